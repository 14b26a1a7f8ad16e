/*
 * Declares one method that takes a SheetFragment so its dependencies can be injected into it.
 */
package com.selvarex.piano.ui.sheet;

public interface SheetFragment_GeneratedInjector {
  void injectSheetFragment(SheetFragment sheetFragment);
}
