/*
 * Dagger factory for UserViewModel: get() reads the Application from the stored provider on each
 * call and hands it to newInstance, so every call builds a new view model.
 */
package com.selvarex.piano.backend;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<Application> applicationProvider;

  public UserViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static UserViewModel_Factory create(Provider<Application> applicationProvider) {
    return new UserViewModel_Factory(applicationProvider);
  }

  /**
   * Static entry point for callers that already hold an Application and need no provider.
   */
  public static UserViewModel newInstance(Application application) {
    return new UserViewModel(application);
  }
}
