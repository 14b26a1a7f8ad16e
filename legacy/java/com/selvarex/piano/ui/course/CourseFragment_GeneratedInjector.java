/*
 * Declares the hook that injects a CourseFragment's members when called.
 */
package com.selvarex.piano.ui.course;

public interface CourseFragment_GeneratedInjector {
  void injectCourseFragment(CourseFragment courseFragment);
}
