/*
 * Dagger factory that supplies ExoPlayer's DataSource.Factory by passing a Context from the stored
 * provider to ViewModelModules.provideDataSourceFactory. Each get() call fetches the Context and
 * calls the module method again, so any reuse of the result depends on that method or on the
 * binding's scope.
 */
package com.selvarex.piano.modules;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModules_ProvideDataSourceFactoryFactory implements Factory<DataSource.Factory> {
  private final Provider<Context> contextProvider;

  public ViewModelModules_ProvideDataSourceFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataSource.Factory get() {
    return provideDataSourceFactory(contextProvider.get());
  }

  public static ViewModelModules_ProvideDataSourceFactoryFactory create(
      Provider<Context> contextProvider) {
    return new ViewModelModules_ProvideDataSourceFactoryFactory(contextProvider);
  }

  public static DataSource.Factory provideDataSourceFactory(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ViewModelModules.INSTANCE.provideDataSourceFactory(context));
  }
}
