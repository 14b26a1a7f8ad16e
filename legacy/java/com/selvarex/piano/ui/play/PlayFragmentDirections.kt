/*
 * Exposes the shared global action through this screen's directions class by delegating to
 * MobileNavigationDirections.
 */
package com.selvarex.piano.ui.play

import androidx.navigation.NavDirections
import com.selvarex.piano.MobileNavigationDirections

class PlayFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
  }
}
