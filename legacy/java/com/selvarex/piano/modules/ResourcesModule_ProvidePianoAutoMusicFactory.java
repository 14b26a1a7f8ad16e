/*
 * Supplies the AutoPlayEntity list from ResourcesModule.INSTANCE.providePianoAutoMusic and throws
 * if that method returns null. The factory holds no state, so create() always returns one shared
 * instance.
 */
package com.selvarex.piano.modules;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ResourcesModule_ProvidePianoAutoMusicFactory implements Factory<List<AutoPlayEntity>> {
  @Override
  public List<AutoPlayEntity> get() {
    return providePianoAutoMusic();
  }

  public static ResourcesModule_ProvidePianoAutoMusicFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<AutoPlayEntity> providePianoAutoMusic() {
    return Preconditions.checkNotNullFromProvides(ResourcesModule.INSTANCE.providePianoAutoMusic());
  }

  /**
   * The holder defers building the shared factory until create() first touches it, since the JVM
   * initializes nested classes lazily.
   */
  private static final class InstanceHolder {
    private static final ResourcesModule_ProvidePianoAutoMusicFactory INSTANCE = new ResourcesModule_ProvidePianoAutoMusicFactory();
  }
}
