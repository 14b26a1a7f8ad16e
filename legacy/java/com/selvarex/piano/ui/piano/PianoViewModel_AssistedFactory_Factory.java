/*
 * Produces PianoViewModel_AssistedFactory objects from two stored providers, one for a Context and
 * one for a PianoRecordRepository. The providers are handed on unresolved, so neither dependency
 * is requested until the resulting factory creates a view model. The static create and newInstance
 * methods let callers build this class or the assisted factory without an instance of this class.
 */
package com.selvarex.piano.ui.piano;

import android.content.Context;

import com.selvarex.piano.repository.PianoRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PianoViewModel_AssistedFactory_Factory implements Factory<PianoViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PianoRecordRepository> pianoRepositoryProvider;

  public PianoViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<PianoRecordRepository> pianoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.pianoRepositoryProvider = pianoRepositoryProvider;
  }

  @Override
  public PianoViewModel_AssistedFactory get() {
    // A new assisted factory is made on every get, and it is given the same two provider objects
    // each time.
    return newInstance(contextProvider, pianoRepositoryProvider);
  }

  public static PianoViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider,
      Provider<PianoRecordRepository> pianoRepositoryProvider) {
    return new PianoViewModel_AssistedFactory_Factory(contextProvider, pianoRepositoryProvider);
  }

  public static PianoViewModel_AssistedFactory newInstance(Provider<Context> context,
      Provider<PianoRecordRepository> pianoRepository) {
    return new PianoViewModel_AssistedFactory(context, pianoRepository);
  }
}
