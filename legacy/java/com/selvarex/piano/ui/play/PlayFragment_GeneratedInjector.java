/*
 * Declares the single entry point for injecting dependencies into a PlayFragment.
 */
package com.selvarex.piano.ui.play;

public interface PlayFragment_GeneratedInjector {
  void injectPlayFragment(PlayFragment playFragment);
}
