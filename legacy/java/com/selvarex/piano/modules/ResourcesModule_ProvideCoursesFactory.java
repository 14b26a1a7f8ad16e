/*
 * Supplies the CourseInfo list from ResourcesModule.INSTANCE.provideCourses and rejects a null
 * list with an exception. The factory holds no state, so create() always returns one shared
 * instance.
 */
package com.selvarex.piano.modules;

import com.selvarex.piano.ui.course.CourseInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ResourcesModule_ProvideCoursesFactory implements Factory<List<CourseInfo>> {
  @Override
  public List<CourseInfo> get() {
    return provideCourses();
  }

  public static ResourcesModule_ProvideCoursesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<CourseInfo> provideCourses() {
    return Preconditions.checkNotNullFromProvides(ResourcesModule.INSTANCE.provideCourses());
  }

  /**
   * The holder defers building the shared factory until create() first touches it, since the JVM
   * initializes nested classes lazily.
   */
  private static final class InstanceHolder {
    private static final ResourcesModule_ProvideCoursesFactory INSTANCE = new ResourcesModule_ProvideCoursesFactory();
  }
}
