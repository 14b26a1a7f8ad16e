/*
 * Binds MusicViewModel_AssistedFactory into a string-keyed map of ViewModel factories. The key is
 * MusicViewModel's fully qualified class name, so a lookup by that name finds this factory.
 */
package com.selvarex.piano.ui.music;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MusicViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selvarex.piano.ui.music.MusicViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MusicViewModel_AssistedFactory factory);
}
