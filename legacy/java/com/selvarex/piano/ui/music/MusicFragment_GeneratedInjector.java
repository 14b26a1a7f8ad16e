/*
 * Declares the single entry point for injecting dependencies into a MusicFragment.
 */
package com.selvarex.piano.ui.music;

public interface MusicFragment_GeneratedInjector {
  void injectMusicFragment(MusicFragment musicFragment);
}
