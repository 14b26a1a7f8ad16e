/*
 * Supplies MusicViewModel_AssistedFactory objects. It keeps the Context provider and passes that
 * provider on unresolved, so no Context is requested until the resulting factory builds a view
 * model.
 */
package com.selvarex.piano.ui.music;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicViewModel_AssistedFactory_Factory implements Factory<MusicViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  public MusicViewModel_AssistedFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MusicViewModel_AssistedFactory get() {
    // Every get builds a new MusicViewModel_AssistedFactory, and nothing is cached here.
    return newInstance(contextProvider);
  }

  public static MusicViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider) {
    return new MusicViewModel_AssistedFactory_Factory(contextProvider);
  }

  public static MusicViewModel_AssistedFactory newInstance(Provider<Context> context) {
    return new MusicViewModel_AssistedFactory(context);
  }
}
