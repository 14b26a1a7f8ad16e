/*
 * Binds RecordingViewModel_AssistedFactory into a Hilt map of view model assisted factories, keyed
 * by the string naming RecordingViewModel's full class path.
 */
package com.selvarex.piano.ui.recording;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RecordingViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selvarex.piano.ui.recording.RecordingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(RecordingViewModel_AssistedFactory factory);
}
