/*
 * Declares the single entry point for injecting dependencies into a MainFragment.
 */
package com.selvarex.piano.ui.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
