/*
 * Registers PolicyViewModel with Dagger under one class-name string, once as a ViewModel map entry
 * keyed by that string and once as a plain string added to a set of keys.
 */
package com.selvarex.piano.ui.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PolicyViewModel_HiltModules {
  private PolicyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvarex.piano.ui.dialog.PolicyViewModel")
    public abstract ViewModel binds(PolicyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey literal above exactly, or the set entry and the map key stop
      // pairing up.
      return "com.selvarex.piano.ui.dialog.PolicyViewModel";
    }
  }
}
