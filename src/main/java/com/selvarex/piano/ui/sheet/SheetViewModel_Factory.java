/*
 * Builds SheetViewModel objects for Dagger through its no-argument constructor, with one shared
 * factory object returned by create().
 */
package com.selvarex.piano.ui.sheet;

import dagger.internal.Factory;

public final class SheetViewModel_Factory implements Factory<SheetViewModel> {
  @Override
  public SheetViewModel get() {
    return newInstance();
  }

  public static SheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SheetViewModel newInstance() {
    return new SheetViewModel();
  }

  /**
   * The holder class loads on the first create() call, so the single factory is built lazily by
   * class initialization without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SheetViewModel_Factory INSTANCE = new SheetViewModel_Factory();
  }
}
