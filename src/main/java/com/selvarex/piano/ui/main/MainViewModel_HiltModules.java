/*
 * Registers MainViewModel with Dagger under one class-name string, once as a ViewModel map entry
 * keyed by that string and once as a plain string added to a set of keys.
 */
package com.selvarex.piano.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvarex.piano.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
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
      return "com.selvarex.piano.ui.main.MainViewModel";
    }
  }
}
