/*
 * Provides PayViewModel_AssistedFactory objects through one shared instance of this factory class.
 */
package com.selvarex.piano.ui.pay;

import dagger.internal.Factory;

public final class PayViewModel_AssistedFactory_Factory implements Factory<PayViewModel_AssistedFactory> {
  @Override
  public PayViewModel_AssistedFactory get() {
    // get still builds a new PayViewModel_AssistedFactory each time; only this outer factory is
    // shared.
    return newInstance();
  }

  public static PayViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayViewModel_AssistedFactory newInstance() {
    return new PayViewModel_AssistedFactory();
  }

  /**
   * The holder class is initialized, and INSTANCE built, only on the first create call. The
   * class-initialization rules make that creation lazy and thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final PayViewModel_AssistedFactory_Factory INSTANCE = new PayViewModel_AssistedFactory_Factory();
  }
}
