/*
 * Fills a LearnFragment's learns field: injectMembers asks the provider for the current list and
 * assigns it directly, so that field must be reachable from this package.
 */
package com.selvarex.piano.ui.learn;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class LearnFragment_MembersInjector implements MembersInjector<LearnFragment> {
  private final Provider<List<LearnInfo>> learnsProvider;

  public LearnFragment_MembersInjector(Provider<List<LearnInfo>> learnsProvider) {
    this.learnsProvider = learnsProvider;
  }

  public static MembersInjector<LearnFragment> create(Provider<List<LearnInfo>> learnsProvider) {
    return new LearnFragment_MembersInjector(learnsProvider);
  }

  @Override
  public void injectMembers(LearnFragment instance) {
    injectLearns(instance, learnsProvider.get());
  }

  /**
   * The static form lets callers assign a list without a provider, and null is not checked here.
   */
  public static void injectLearns(LearnFragment instance, List<LearnInfo> learns) {
    instance.learns = learns;
  }
}
