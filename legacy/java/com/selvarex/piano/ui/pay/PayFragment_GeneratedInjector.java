/*
 * Declares the single entry point for injecting dependencies into a PayFragment.
 */
package com.selvarex.piano.ui.pay;

public interface PayFragment_GeneratedInjector {
  void injectPayFragment(PayFragment payFragment);
}
