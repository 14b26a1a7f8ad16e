/*
 * Supplies a Cloud by pulling a Context from the provider on each get() and passing it to
 * FragmentModule.INSTANCE.provideOSSCloud. The static helper throws instead of returning null.
 */
package com.selvarex.piano.modules;

import android.content.Context;

import com.velrinex.oss.Cloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideOSSCloudFactory implements Factory<Cloud> {
  private final Provider<Context> contextProvider;

  public FragmentModule_ProvideOSSCloudFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cloud get() {
    return provideOSSCloud(contextProvider.get());
  }

  public static FragmentModule_ProvideOSSCloudFactory create(Provider<Context> contextProvider) {
    return new FragmentModule_ProvideOSSCloudFactory(contextProvider);
  }

  /**
   * Nothing is cached here, so each call reaches the module method again and returns whatever it
   * yields.
   */
  public static Cloud provideOSSCloud(Context context) {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideOSSCloud(context));
  }
}
