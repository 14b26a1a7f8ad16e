/*
 * Supplies a SimpleExoPlayer by fetching a Context from its provider on every get() and handing it
 * to FragmentModule.INSTANCE.providePlayer. A null result from that method raises an exception
 * instead of being returned.
 */
package com.selvarex.piano.modules;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidePlayerFactory implements Factory<SimpleExoPlayer> {
  private final Provider<Context> contextProvider;

  public FragmentModule_ProvidePlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleExoPlayer get() {
    // No instance is kept, so each get() asks the module for a player again.
    return providePlayer(contextProvider.get());
  }

  public static FragmentModule_ProvidePlayerFactory create(Provider<Context> contextProvider) {
    return new FragmentModule_ProvidePlayerFactory(contextProvider);
  }

  public static SimpleExoPlayer providePlayer(Context context) {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.providePlayer(context));
  }
}
