/*
 * Dagger's provider for MainViewModel, whose constructor takes no arguments: create() returns the
 * one shared factory, and its get() delegates to newInstance().
 */
package com.selvarex.piano.ui.main;

import dagger.internal.Factory;

/**
 * Stateless factory: every get() builds a new MainViewModel, and all callers share the one
 * factory instance.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  @Override
  public MainViewModel get() {
    return newInstance();
  }

  public static MainViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so a new MainViewModel can be built without going through a factory instance.
   */
  public static MainViewModel newInstance() {
    return new MainViewModel();
  }

  /**
   * Holder idiom: the shared factory is built on the first create() call, with thread-safe class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final MainViewModel_Factory INSTANCE = new MainViewModel_Factory();
  }
}
