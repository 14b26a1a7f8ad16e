/*
 * Builds MusicViewModel objects for Dagger from an ExoPlayer and a DataSource.Factory, each taken
 * from its own Provider. get() asks both providers on every call, while newInstance() takes
 * ready-made values and skips the providers.
 */
package com.selvarex.piano.ui.music;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicViewModel_Factory implements Factory<MusicViewModel> {
  private final Provider<ExoPlayer> playerProvider;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  public MusicViewModel_Factory(Provider<ExoPlayer> playerProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider) {
    this.playerProvider = playerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public MusicViewModel get() {
    // The player is fetched before the data source factory. Whether either object is shared
    // between view models depends on how those providers are scoped.
    return newInstance(playerProvider.get(), dataSourceFactoryProvider.get());
  }

  public static MusicViewModel_Factory create(Provider<ExoPlayer> playerProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider) {
    // Each call returns a new factory, since it must hold the providers it is given.
    return new MusicViewModel_Factory(playerProvider, dataSourceFactoryProvider);
  }

  public static MusicViewModel newInstance(ExoPlayer player,
      DataSource.Factory dataSourceFactory) {
    return new MusicViewModel(player, dataSourceFactory);
  }
}
