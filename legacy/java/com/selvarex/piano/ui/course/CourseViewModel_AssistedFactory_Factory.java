/*
 * Builds the CourseViewModel_AssistedFactory and hands over the two providers themselves rather
 * than their values. Because get() never calls the providers, no Context or PlaylistRepository is
 * resolved until the assisted factory's create() runs. Each get() yields a new assisted factory
 * that shares the same providers.
 */
package com.selvarex.piano.ui.course;

import android.content.Context;

import com.selvarex.piano.repository.PlaylistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseViewModel_AssistedFactory_Factory implements Factory<CourseViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public CourseViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public CourseViewModel_AssistedFactory get() {
    return newInstance(contextProvider, playlistRepositoryProvider);
  }

  public static CourseViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new CourseViewModel_AssistedFactory_Factory(contextProvider, playlistRepositoryProvider);
  }

  /**
   * The static path lets callers construct the assisted factory from providers they already hold,
   * without a factory instance.
   */
  public static CourseViewModel_AssistedFactory newInstance(Provider<Context> context,
      Provider<PlaylistRepository> playlistRepository) {
    return new CourseViewModel_AssistedFactory(context, playlistRepository);
  }
}
