/*
 * Supplies PolicyDialog objects to Dagger: get builds a new dialog on every call, while create
 * returns one shared factory held in a nested class.
 */
package com.selvarex.piano.ui.policy;

import dagger.internal.Factory;

public final class PolicyDialog_Factory implements Factory<PolicyDialog> {
  @Override
  public PolicyDialog get() {
    return newInstance();
  }

  public static PolicyDialog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PolicyDialog newInstance() {
    return new PolicyDialog();
  }

  /**
   * The holder class is first loaded when create runs, so the JVM builds the shared factory once,
   * at that point.
   */
  private static final class InstanceHolder {
    private static final PolicyDialog_Factory INSTANCE = new PolicyDialog_Factory();
  }
}
