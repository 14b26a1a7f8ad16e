/*
 * Builds a SheetViewModel from a context obtained through a Provider. The context is resolved only
 * when create is called.
 */
package com.selvarex.piano.ui.sheet;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SheetViewModel_AssistedFactory implements ViewModelAssistedFactory<SheetViewModel> {
  private final Provider<Context> context;

  @Inject
  SheetViewModel_AssistedFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public SheetViewModel create(SavedStateHandle savedStateHandle) {
    // Every call builds a new view model and fetches the context from the provider again.
    return new SheetViewModel(context.get());
  }
}
