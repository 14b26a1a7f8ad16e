/*
 * Declares the single entry point for injecting dependencies into a MineFragment.
 */
package com.selvarex.piano.ui.mine;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
