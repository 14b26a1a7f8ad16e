/*
 * Declares the single entry point for injecting dependencies into a PrivacyFragment.
 */
package com.selvarex.piano.ui.mine;

public interface PrivacyFragment_GeneratedInjector {
  void injectPrivacyFragment(PrivacyFragment privacyFragment);
}
