/*
 * Two Dagger modules register UserViewModel by name: KeyModule adds its fully qualified class name
 * to a string set, and BindsModule places the injected instance in a ViewModel map under a string
 * key. The two strings are identical, so both must change together if the class moves.
 */
package com.selvarex.piano.backend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selvarex.piano.backend.UserViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvarex.piano.backend.UserViewModel")
    public abstract ViewModel binds(UserViewModel vm);
  }
}
