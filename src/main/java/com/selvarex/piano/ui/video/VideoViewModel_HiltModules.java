/*
 * Registers VideoViewModel with Hilt's view model multibindings. One module binds the class into a
 * map keyed by its fully qualified name, and the other adds that same name to a string set.
 */
package com.selvarex.piano.ui.video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoViewModel_HiltModules {
  private VideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule provides, since the two entries are paired by
     * that name.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvarex.piano.ui.video.VideoViewModel")
    public abstract ViewModel binds(VideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selvarex.piano.ui.video.VideoViewModel";
    }
  }
}
