/*
 * Supplies the LearnInfo list from ResourcesModule.INSTANCE.provideLearns and rejects a null list
 * with an exception. The factory holds no state, so create() always returns one shared instance.
 */
package com.selvarex.piano.modules;

import com.selvarex.piano.ui.learn.LearnInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ResourcesModule_ProvideLearnsFactory implements Factory<List<LearnInfo>> {
  @Override
  public List<LearnInfo> get() {
    return provideLearns();
  }

  public static ResourcesModule_ProvideLearnsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<LearnInfo> provideLearns() {
    return Preconditions.checkNotNullFromProvides(ResourcesModule.INSTANCE.provideLearns());
  }

  /**
   * The holder defers building the shared factory until create() first touches it, since the JVM
   * initializes nested classes lazily.
   */
  private static final class InstanceHolder {
    private static final ResourcesModule_ProvideLearnsFactory INSTANCE = new ResourcesModule_ProvideLearnsFactory();
  }
}
