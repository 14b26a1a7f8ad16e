/*
 * Dagger factory for SheetViewModel_AssistedFactory that stores a context provider. It passes the
 * provider, not a resolved context, to each assisted factory it builds. The static methods create
 * and newInstance offer direct ways to build this factory or an assisted factory.
 */
package com.selvarex.piano.ui.sheet;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SheetViewModel_AssistedFactory_Factory implements Factory<SheetViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  public SheetViewModel_AssistedFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SheetViewModel_AssistedFactory get() {
    // Nothing is cached here, so each call returns a new assisted factory.
    return newInstance(contextProvider);
  }

  public static SheetViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider) {
    return new SheetViewModel_AssistedFactory_Factory(contextProvider);
  }

  public static SheetViewModel_AssistedFactory newInstance(
      Provider<Context> context) {
    return new SheetViewModel_AssistedFactory(context);
  }
}
