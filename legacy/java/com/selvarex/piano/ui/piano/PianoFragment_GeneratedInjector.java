/*
 * Declares the single entry point for injecting dependencies into a PianoFragment.
 */
package com.selvarex.piano.ui.piano;

public interface PianoFragment_GeneratedInjector {
  void injectPianoFragment(PianoFragment pianoFragment);
}
