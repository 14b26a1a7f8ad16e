/*
 * Supplies PlayViewModel_AssistedFactory objects. It keeps the PlaylistRepository provider and
 * passes it on unresolved, so the repository is not requested until the resulting factory creates
 * a view model.
 */
package com.selvarex.piano.ui.play;

import com.selvarex.piano.repository.PlaylistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayViewModel_AssistedFactory_Factory implements Factory<PlayViewModel_AssistedFactory> {
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public PlayViewModel_AssistedFactory_Factory(
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public PlayViewModel_AssistedFactory get() {
    // Every get builds a new PlayViewModel_AssistedFactory around the same provider, and nothing
    // is cached.
    return newInstance(playlistRepositoryProvider);
  }

  public static PlayViewModel_AssistedFactory_Factory create(
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new PlayViewModel_AssistedFactory_Factory(playlistRepositoryProvider);
  }

  public static PlayViewModel_AssistedFactory newInstance(
      Provider<PlaylistRepository> playlistRepository) {
    return new PlayViewModel_AssistedFactory(playlistRepository);
  }
}
