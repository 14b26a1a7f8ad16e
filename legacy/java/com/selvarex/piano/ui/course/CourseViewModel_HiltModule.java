/*
 * Registers CourseViewModel_AssistedFactory in a string-keyed map of view-model factories under
 * the view model's fully qualified class name, so a lookup by that name finds this factory.
 */
package com.selvarex.piano.ui.course;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CourseViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selvarex.piano.ui.course.CourseViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      CourseViewModel_AssistedFactory factory);
}
