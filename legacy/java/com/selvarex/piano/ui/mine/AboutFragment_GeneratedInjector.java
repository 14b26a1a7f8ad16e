/*
 * Declares the single entry point for injecting dependencies into an AboutFragment.
 */
package com.selvarex.piano.ui.mine;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
