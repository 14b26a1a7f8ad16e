/*
 * Builds PianoViewModel objects for Dagger, passing in a list of AutoPlayEntity values fetched
 * from a Provider each time get() runs.
 */
package com.selvarex.piano.ui.piano;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class PianoViewModel_Factory implements Factory<PianoViewModel> {
  private final Provider<List<AutoPlayEntity>> autosProvider;

  public PianoViewModel_Factory(Provider<List<AutoPlayEntity>> autosProvider) {
    this.autosProvider = autosProvider;
  }

  @Override
  public PianoViewModel get() {
    return newInstance(autosProvider.get());
  }

  public static PianoViewModel_Factory create(Provider<List<AutoPlayEntity>> autosProvider) {
    // Unlike the factories without dependencies, each call returns a new factory, because it must
    // hold the provider it is given.
    return new PianoViewModel_Factory(autosProvider);
  }

  public static PianoViewModel newInstance(List<AutoPlayEntity> autos) {
    return new PianoViewModel(autos);
  }
}
