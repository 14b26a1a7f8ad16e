/*
 * Fills a MusicFragment's player and dataSourceFactory fields from two providers. injectMembers
 * sets both fields in one call, and the static helpers can set either field alone. The helpers
 * assign the fields directly from this class, so those fields cannot be private in MusicFragment.
 */
package com.selvarex.piano.ui.music;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicFragment_MembersInjector implements MembersInjector<MusicFragment> {
  private final Provider<SimpleExoPlayer> playerProvider;

  private final Provider<DefaultDataSourceFactory> dataSourceFactoryProvider;

  public MusicFragment_MembersInjector(Provider<SimpleExoPlayer> playerProvider,
      Provider<DefaultDataSourceFactory> dataSourceFactoryProvider) {
    this.playerProvider = playerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  public static MembersInjector<MusicFragment> create(
      Provider<SimpleExoPlayer> playerProvider,
      Provider<DefaultDataSourceFactory> dataSourceFactoryProvider) {
    return new MusicFragment_MembersInjector(playerProvider, dataSourceFactoryProvider);
  }

  @Override
  public void injectMembers(MusicFragment instance) {
    // Each call asks each provider once and sets the player before the data source factory.
    // Whether two fragments share a player depends on how the provider is bound, not on this
    // class.
    injectPlayer(instance, playerProvider.get());
    injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
  }

  public static void injectPlayer(MusicFragment instance, SimpleExoPlayer player) {
    instance.player = player;
  }

  public static void injectDataSourceFactory(MusicFragment instance,
      DefaultDataSourceFactory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }
}
