/*
 * Gives the main activity its Hilt activity component and sends default view model creation
 * through Hilt. componentManager lazily creates one ActivityComponentManager per activity
 * instance, and generatedComponent asks it for the component. getDefaultViewModelProviderFactory
 * wraps the activity's own default factory.
 */
package com.selvarex.piano;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Written by hand in the shape the Hilt processor gives (no processor runs in this build). View
 * models made through the default factory come from the activity's Hilt component.
 */
public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile together with the lock gives double-checked creation. The first null test skips the
   * lock once the manager is set, and the second stops two threads that both saw null from making
   * two managers.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from super is the fallback for view models whose key is not in the activity
    // component's key set.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
