/*
 * Binds PianoViewModel_AssistedFactory into a string-keyed map of ViewModel factories. The key is
 * PianoViewModel's fully qualified class name, so a lookup by that name finds this factory.
 */
package com.selvarex.piano.ui.piano;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PianoViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selvarex.piano.ui.piano.PianoViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PianoViewModel_AssistedFactory factory);
}
