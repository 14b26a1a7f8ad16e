/*
 * Dagger factory for OSSCloud: get() takes a Context from the stored provider and passes it to
 * ViewModelModules.provideOssCloud. The module method runs again on each get() call, and any
 * caching is left to it or to the binding's scope.
 */
package com.selvarex.piano.modules;

import android.content.Context;

import com.selvarex.piano.oss.OSSCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModules_ProvideOssCloudFactory implements Factory<OSSCloud> {
  private final Provider<Context> contextProvider;

  public ViewModelModules_ProvideOssCloudFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OSSCloud get() {
    return provideOssCloud(contextProvider.get());
  }

  public static ViewModelModules_ProvideOssCloudFactory create(Provider<Context> contextProvider) {
    return new ViewModelModules_ProvideOssCloudFactory(contextProvider);
  }

  public static OSSCloud provideOssCloud(Context context) {
    // Throws NullPointerException if provideOssCloud returns null.
    return Preconditions.checkNotNullFromProvides(ViewModelModules.INSTANCE.provideOssCloud(context));
  }
}
