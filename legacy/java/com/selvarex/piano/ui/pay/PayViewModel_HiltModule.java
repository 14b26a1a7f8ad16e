/*
 * Binds PayViewModel_AssistedFactory into a string-keyed map of ViewModel factories. The key is
 * PayViewModel's fully qualified class name, so a lookup by that name finds this factory.
 */
package com.selvarex.piano.ui.pay;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PayViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selvarex.piano.ui.pay.PayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PayViewModel_AssistedFactory factory);
}
