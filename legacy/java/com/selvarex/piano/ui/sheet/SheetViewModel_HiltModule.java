/*
 * Binds SheetViewModel_AssistedFactory into a Hilt map of view model assisted factories, under the
 * string naming SheetViewModel's full class path.
 */
package com.selvarex.piano.ui.sheet;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SheetViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selvarex.piano.ui.sheet.SheetViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SheetViewModel_AssistedFactory factory);
}
