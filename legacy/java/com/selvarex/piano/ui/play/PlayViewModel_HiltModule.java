/*
 * Binds PlayViewModel_AssistedFactory into a string-keyed map of ViewModel factories. The key is
 * PlayViewModel's fully qualified class name, so a lookup by that name finds this factory.
 */
package com.selvarex.piano.ui.play;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PlayViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selvarex.piano.ui.play.PlayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PlayViewModel_AssistedFactory factory);
}
