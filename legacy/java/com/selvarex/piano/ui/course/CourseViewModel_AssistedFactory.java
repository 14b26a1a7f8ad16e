/*
 * Builds CourseViewModel instances on request. It resolves a Context and a PlaylistRepository from
 * their providers at each create() call rather than at construction.
 */
package com.selvarex.piano.ui.course;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.selvarex.piano.repository.PlaylistRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CourseViewModel_AssistedFactory implements ViewModelAssistedFactory<CourseViewModel> {
  private final Provider<Context> context;

  private final Provider<PlaylistRepository> playlistRepository;

  @Inject
  CourseViewModel_AssistedFactory(Provider<Context> context,
      Provider<PlaylistRepository> playlistRepository) {
    this.context = context;
    this.playlistRepository = playlistRepository;
  }

  @Override
  public CourseViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle argument is ignored, because the view model takes only the two resolved
    // dependencies.
    return new CourseViewModel(context.get(), playlistRepository.get());
  }
}
