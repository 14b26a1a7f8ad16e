package com.selvarex.piano.repository;

import com.selvarex.piano.oss.OSSCloud;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistRepository_Factory implements Factory<PlaylistRepository> {
  private final Provider<OSSCloud> ossCloudProvider;

  public PlaylistRepository_Factory(Provider<OSSCloud> ossCloudProvider) {
    this.ossCloudProvider = ossCloudProvider;
  }

  @Override
  public PlaylistRepository get() {
    // Each get() builds another repository around whatever OSSCloud the provider yields.
    return newInstance(ossCloudProvider.get());
  }

  public static PlaylistRepository_Factory create(Provider<OSSCloud> ossCloudProvider) {
    return new PlaylistRepository_Factory(ossCloudProvider);
  }

  /**
   * The OSSCloud is passed through without a null check.
   */
  public static PlaylistRepository newInstance(OSSCloud ossCloud) {
    return new PlaylistRepository(ossCloud);
  }
}
