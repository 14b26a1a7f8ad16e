/*
 * Holds the application's component manager. Its supplier builds the singleton component from an
 * ApplicationContextModule that wraps this application, and both accessors hand back that one
 * manager.
 */
package com.selvarex.piano;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Written by hand in the shape the Hilt processor gives (no processor runs in this build). The
 * singleton component is built on first use and then shared.
 */
public abstract class Hilt_MyApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier runs only when the manager asks for the component. Passing
   * Hilt_MyApplication.this means the Application and Context providers in SingletonCImpl both
   * lead back to this object.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMyApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
