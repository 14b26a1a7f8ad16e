/*
 * Builds a PianoViewModel from a Context provider and a PianoRecordRepository provider, and
 * ignores the SavedStateHandle it is given.
 */
package com.selvarex.piano.ui.piano;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.selvarex.piano.repository.PianoRecordRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PianoViewModel_AssistedFactory implements ViewModelAssistedFactory<PianoViewModel> {
  private final Provider<Context> context;

  private final Provider<PianoRecordRepository> pianoRepository;

  @Inject
  PianoViewModel_AssistedFactory(Provider<Context> context,
      Provider<PianoRecordRepository> pianoRepository) {
    this.context = context;
    this.pianoRepository = pianoRepository;
  }

  @Override
  public PianoViewModel create(SavedStateHandle arg0) {
    // Both providers are read here, on each create call, rather than in the constructor. The
    // Context and repository are therefore resolved only when a view model is actually built.
    return new PianoViewModel(context.get(), pianoRepository.get());
  }
}
