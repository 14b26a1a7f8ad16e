/*
 * Dagger factory for the list of AutoPlayEntity items from ViewModelModules.providePianoAutoMusic.
 * It has no dependencies, so create() hands out one shared instance, while get() calls the module
 * method again each time.
 */
package com.selvarex.piano.modules;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ViewModelModules_ProvidePianoAutoMusicFactory implements Factory<List<AutoPlayEntity>> {
  @Override
  public List<AutoPlayEntity> get() {
    return providePianoAutoMusic();
  }

  public static ViewModelModules_ProvidePianoAutoMusicFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<AutoPlayEntity> providePianoAutoMusic() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ViewModelModules.INSTANCE.providePianoAutoMusic());
  }

  /**
   * The JVM builds INSTANCE only when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final ViewModelModules_ProvidePianoAutoMusicFactory INSTANCE = new ViewModelModules_ProvidePianoAutoMusicFactory();
  }
}
