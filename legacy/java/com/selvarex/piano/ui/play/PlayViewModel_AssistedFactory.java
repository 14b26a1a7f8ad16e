/*
 * Builds a PlayViewModel from a PlaylistRepository provider and ignores the SavedStateHandle it is
 * given.
 */
package com.selvarex.piano.ui.play;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.selvarex.piano.repository.PlaylistRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PlayViewModel_AssistedFactory implements ViewModelAssistedFactory<PlayViewModel> {
  private final Provider<PlaylistRepository> playlistRepository;

  @Inject
  PlayViewModel_AssistedFactory(Provider<PlaylistRepository> playlistRepository) {
    this.playlistRepository = playlistRepository;
  }

  @Override
  public PlayViewModel create(SavedStateHandle arg0) {
    // The repository is taken from the provider on each create call, so it is resolved only when a
    // view model is built.
    return new PlayViewModel(playlistRepository.get());
  }
}
