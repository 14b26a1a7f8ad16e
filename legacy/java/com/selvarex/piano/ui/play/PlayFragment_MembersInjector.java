/*
 * Fills a PlayFragment's player and dataSourceFactory fields from two providers. injectMembers
 * sets both fields in one call, and the static helpers can set either field alone. The helpers
 * assign the fields directly from this class, so those fields cannot be private in PlayFragment.
 */
package com.selvarex.piano.ui.play;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayFragment_MembersInjector implements MembersInjector<PlayFragment> {
  private final Provider<SimpleExoPlayer> playerProvider;

  private final Provider<DefaultDataSourceFactory> dataSourceFactoryProvider;

  public PlayFragment_MembersInjector(Provider<SimpleExoPlayer> playerProvider,
      Provider<DefaultDataSourceFactory> dataSourceFactoryProvider) {
    this.playerProvider = playerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  public static MembersInjector<PlayFragment> create(
      Provider<SimpleExoPlayer> playerProvider,
      Provider<DefaultDataSourceFactory> dataSourceFactoryProvider) {
    return new PlayFragment_MembersInjector(playerProvider, dataSourceFactoryProvider);
  }

  @Override
  public void injectMembers(PlayFragment instance) {
    // Each call asks each provider once and sets the player before the data source factory.
    // Whether fragments share a player depends on the provider's binding, not on this class.
    injectPlayer(instance, playerProvider.get());
    injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
  }

  public static void injectPlayer(PlayFragment instance, SimpleExoPlayer player) {
    instance.player = player;
  }

  public static void injectDataSourceFactory(PlayFragment instance,
      DefaultDataSourceFactory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }
}
