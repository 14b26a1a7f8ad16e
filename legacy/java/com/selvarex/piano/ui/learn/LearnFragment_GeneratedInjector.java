/*
 * Declares the hook that injects a LearnFragment's members when called.
 */
package com.selvarex.piano.ui.learn;

public interface LearnFragment_GeneratedInjector {
  void injectLearnFragment(LearnFragment learnFragment);
}
