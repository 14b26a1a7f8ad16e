/*
 * Registers LearnViewModel_AssistedFactory in a string-keyed map of view-model factories under the
 * view model's fully qualified class name, so a lookup by that name finds it.
 */
package com.selvarex.piano.ui.learn;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LearnViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selvarex.piano.ui.learn.LearnViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      LearnViewModel_AssistedFactory factory);
}
