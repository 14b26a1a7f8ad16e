/*
 * Builds a MusicViewModel from a Context provider and ignores the SavedStateHandle it is given.
 */
package com.selvarex.piano.ui.music;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MusicViewModel_AssistedFactory implements ViewModelAssistedFactory<MusicViewModel> {
  private final Provider<Context> context;

  @Inject
  MusicViewModel_AssistedFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public MusicViewModel create(SavedStateHandle arg0) {
    // The Context is taken from the provider on each create call, not when this factory is
    // constructed.
    return new MusicViewModel(context.get());
  }
}
