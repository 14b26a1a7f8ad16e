package com.selvarex.piano.repository;

import com.velrinex.oss.Cloud;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistRepository_Factory implements Factory<PlaylistRepository> {
  private final Provider<Cloud> ossCloudProvider;

  public PlaylistRepository_Factory(Provider<Cloud> ossCloudProvider) {
    this.ossCloudProvider = ossCloudProvider;
  }

  @Override
  public PlaylistRepository get() {
    // Each get() builds another repository around whatever Cloud the provider yields.
    return newInstance(ossCloudProvider.get());
  }

  public static PlaylistRepository_Factory create(Provider<Cloud> ossCloudProvider) {
    return new PlaylistRepository_Factory(ossCloudProvider);
  }

  /**
   * The Cloud is passed through without a null check.
   */
  public static PlaylistRepository newInstance(Cloud ossCloud) {
    return new PlaylistRepository(ossCloud);
  }
}
