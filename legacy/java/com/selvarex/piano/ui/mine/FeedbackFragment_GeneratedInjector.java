/*
 * Declares the single entry point for injecting dependencies into a FeedbackFragment.
 */
package com.selvarex.piano.ui.mine;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
