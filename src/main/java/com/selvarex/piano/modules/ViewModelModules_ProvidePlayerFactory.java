/*
 * Dagger factory for ExoPlayer: get() fetches a Context from the stored provider and passes it to
 * ViewModelModules.providePlayer, calling that method again on every get() unless the binding is
 * scoped elsewhere.
 */
package com.selvarex.piano.modules;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModules_ProvidePlayerFactory implements Factory<ExoPlayer> {
  private final Provider<Context> contextProvider;

  public ViewModelModules_ProvidePlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayer get() {
    return providePlayer(contextProvider.get());
  }

  public static ViewModelModules_ProvidePlayerFactory create(Provider<Context> contextProvider) {
    return new ViewModelModules_ProvidePlayerFactory(contextProvider);
  }

  public static ExoPlayer providePlayer(Context context) {
    // checkNotNullFromProvides throws NullPointerException if providePlayer returns null.
    return Preconditions.checkNotNullFromProvides(ViewModelModules.INSTANCE.providePlayer(context));
  }
}
