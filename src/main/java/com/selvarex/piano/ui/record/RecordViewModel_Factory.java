/*
 * Supplies RecordViewModel to the dependency graph with no inputs. get() defers to the static
 * newInstance(), which calls the no-argument constructor, and create() returns the one factory
 * object from the nested holder instead of building another.
 */
package com.selvarex.piano.ui.record;

import dagger.internal.Factory;

/**
 * Stateless factory: every get() builds a new RecordViewModel, and all callers share the one
 * factory instance.
 */
public final class RecordViewModel_Factory implements Factory<RecordViewModel> {
  @Override
  public RecordViewModel get() {
    return newInstance();
  }

  public static RecordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecordViewModel newInstance() {
    return new RecordViewModel();
  }

  /**
   * Holder idiom: the shared factory is built on the first create() call, with thread-safe class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final RecordViewModel_Factory INSTANCE = new RecordViewModel_Factory();
  }
}
