/*
 * Dagger factory that produces RecordingViewModel_AssistedFactory objects from two stored
 * providers. get passes the providers themselves, not their values, to newInstance. The context
 * and repository are therefore resolved only when the assisted factory's create method runs. The
 * static methods create and newInstance let other code build this factory or an assisted factory
 * directly.
 */
package com.selvarex.piano.ui.recording;

import android.content.Context;

import com.selvarex.piano.repository.PianoRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingViewModel_AssistedFactory_Factory implements Factory<RecordingViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PianoRecordRepository> pianoRepositoryProvider;

  public RecordingViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<PianoRecordRepository> pianoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.pianoRepositoryProvider = pianoRepositoryProvider;
  }

  @Override
  public RecordingViewModel_AssistedFactory get() {
    // Nothing is cached here, so every call returns a new assisted factory that wraps the same two
    // providers.
    return newInstance(contextProvider, pianoRepositoryProvider);
  }

  public static RecordingViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<PianoRecordRepository> pianoRepositoryProvider) {
    return new RecordingViewModel_AssistedFactory_Factory(contextProvider, pianoRepositoryProvider);
  }

  /**
   * Builds an assisted factory directly from the two providers.
   */
  public static RecordingViewModel_AssistedFactory newInstance(Provider<Context> context,
      Provider<PianoRecordRepository> pianoRepository) {
    return new RecordingViewModel_AssistedFactory(context, pianoRepository);
  }
}
