/*
 * Creates a PayViewModel that takes no dependencies. The SavedStateHandle passed to create is not
 * used, and each call returns a new view model.
 */
package com.selvarex.piano.ui.pay;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class PayViewModel_AssistedFactory implements ViewModelAssistedFactory<PayViewModel> {
  @Inject
  PayViewModel_AssistedFactory() {
  }

  @Override
  public PayViewModel create(SavedStateHandle arg0) {
    return new PayViewModel();
  }
}
