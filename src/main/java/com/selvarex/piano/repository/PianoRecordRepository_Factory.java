/*
 * Creates a new PianoRecordRepository on every get(), pulling the Context from its provider at
 * that moment. newInstance lets callers build one directly from a Context they already hold.
 */
package com.selvarex.piano.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PianoRecordRepository_Factory implements Factory<PianoRecordRepository> {
  private final Provider<Context> contextProvider;

  public PianoRecordRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PianoRecordRepository get() {
    return newInstance(contextProvider.get());
  }

  public static PianoRecordRepository_Factory create(Provider<Context> contextProvider) {
    return new PianoRecordRepository_Factory(contextProvider);
  }

  public static PianoRecordRepository newInstance(Context context) {
    return new PianoRecordRepository(context);
  }
}
