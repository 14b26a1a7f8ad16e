/*
 * Dagger factory for the string that KeyModule contributes; it has no dependencies, so create()
 * always returns one shared instance, and get() returns KeyModule.provide() after a non-null
 * check.
 */
package com.selvarex.piano.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BackendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(BackendViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays creating INSTANCE until create() first touches it, by the JVM's lazy class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final BackendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
