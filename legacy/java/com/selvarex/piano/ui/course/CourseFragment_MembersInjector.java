/*
 * Fills a CourseFragment's courses field: injectMembers asks the provider for the current course
 * list and assigns it directly, so that field must be reachable from this package.
 */
package com.selvarex.piano.ui.course;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
  private final Provider<List<CourseInfo>> coursesProvider;

  public CourseFragment_MembersInjector(Provider<List<CourseInfo>> coursesProvider) {
    this.coursesProvider = coursesProvider;
  }

  public static MembersInjector<CourseFragment> create(Provider<List<CourseInfo>> coursesProvider) {
    return new CourseFragment_MembersInjector(coursesProvider);
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    injectCourses(instance, coursesProvider.get());
  }

  /**
   * The static form lets callers assign a list without a provider, and null is not checked here.
   */
  public static void injectCourses(CourseFragment instance, List<CourseInfo> courses) {
    instance.courses = courses;
  }
}
