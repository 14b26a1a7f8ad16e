/*
 * Builds a RecordingViewModel from a context and a PianoRecordRepository. Each is pulled from its
 * Provider when create runs, not when this factory is constructed.
 */
package com.selvarex.piano.ui.recording;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.selvarex.piano.repository.PianoRecordRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RecordingViewModel_AssistedFactory implements ViewModelAssistedFactory<RecordingViewModel> {
  private final Provider<Context> context;

  private final Provider<PianoRecordRepository> pianoRepository;

  @Inject
  RecordingViewModel_AssistedFactory(Provider<Context> context,
      Provider<PianoRecordRepository> pianoRepository) {
    this.context = context;
    this.pianoRepository = pianoRepository;
  }

  @Override
  public RecordingViewModel create(SavedStateHandle savedStateHandle) {
    // Each call builds a new view model and asks both providers again, so their bindings decide
    // whether instances are shared.
    return new RecordingViewModel(context.get(), pianoRepository.get());
  }
}
