/*
 * Builds PolicyViewModel objects for Dagger through its no-argument constructor, with one shared
 * factory object returned by create().
 */
package com.selvarex.piano.ui.dialog;

import dagger.internal.Factory;

public final class PolicyViewModel_Factory implements Factory<PolicyViewModel> {
  @Override
  public PolicyViewModel get() {
    // Each call makes a fresh view model; nothing is cached here.
    return newInstance();
  }

  public static PolicyViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PolicyViewModel newInstance() {
    return new PolicyViewModel();
  }

  private static final class InstanceHolder {
    private static final PolicyViewModel_Factory INSTANCE = new PolicyViewModel_Factory();
  }
}
