/*
 * Sets a PianoFragment's autoEntities list from a provider. It does this either through
 * injectMembers or directly through the static injectAutoEntities helper.
 */
package com.selvarex.piano.ui.piano;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PianoFragment_MembersInjector implements MembersInjector<PianoFragment> {
  private final Provider<List<AutoPlayEntity>> autoEntitiesProvider;

  public PianoFragment_MembersInjector(Provider<List<AutoPlayEntity>> autoEntitiesProvider) {
    this.autoEntitiesProvider = autoEntitiesProvider;
  }

  public static MembersInjector<PianoFragment> create(
      Provider<List<AutoPlayEntity>> autoEntitiesProvider) {
    return new PianoFragment_MembersInjector(autoEntitiesProvider);
  }

  @Override
  public void injectMembers(PianoFragment instance) {
    // The provider is read on every injection, so the fragment holds whatever list the provider
    // returns at that moment. The field is written from this class, so it cannot be private.
    injectAutoEntities(instance, autoEntitiesProvider.get());
  }

  public static void injectAutoEntities(PianoFragment instance,
      List<AutoPlayEntity> autoEntities) {
    instance.autoEntities = autoEntities;
  }
}
