/*
 * Dagger factory for BackendViewModel: get() asks the stored Application provider for its current
 * value and passes it to newInstance, so each get() call constructs a new view model.
 */
package com.selvarex.piano.backend;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendViewModel_Factory implements Factory<BackendViewModel> {
  private final Provider<Application> applicationProvider;

  public BackendViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BackendViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static BackendViewModel_Factory create(Provider<Application> applicationProvider) {
    return new BackendViewModel_Factory(applicationProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold an Application.
   */
  public static BackendViewModel newInstance(Application application) {
    return new BackendViewModel(application);
  }
}
