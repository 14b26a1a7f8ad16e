/*
 * Builds VideoViewModel instances for Dagger by holding three providers and, whenever get is
 * called, asking each one for its value and passing the three values to the VideoViewModel
 * constructor. create and the constructor only store the providers, so no dependency is resolved
 * until get runs.
 */
package com.selvarex.piano.ui.video;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.selvarex.piano.oss.OSSCloud;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<OSSCloud> ossCloudProvider;

  private final Provider<ExoPlayer> playerProvider;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  public VideoViewModel_Factory(Provider<OSSCloud> ossCloudProvider,
      Provider<ExoPlayer> playerProvider, Provider<DataSource.Factory> dataSourceFactoryProvider) {
    this.ossCloudProvider = ossCloudProvider;
    this.playerProvider = playerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public VideoViewModel get() {
    // Every call draws from all three providers in this order and returns a new view model.
    // Whether the player or data source factory is shared between view models depends on how those
    // providers are scoped.
    return newInstance(ossCloudProvider.get(), playerProvider.get(), dataSourceFactoryProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<OSSCloud> ossCloudProvider,
      Provider<ExoPlayer> playerProvider, Provider<DataSource.Factory> dataSourceFactoryProvider) {
    return new VideoViewModel_Factory(ossCloudProvider, playerProvider, dataSourceFactoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies construct the view model without going through
   * the providers.
   */
  public static VideoViewModel newInstance(OSSCloud ossCloud, ExoPlayer player,
      DataSource.Factory dataSourceFactory) {
    return new VideoViewModel(ossCloud, player, dataSourceFactory);
  }
}
