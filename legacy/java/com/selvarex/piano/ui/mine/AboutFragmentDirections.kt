/*
 * Gives this screen the global pay action by delegating to MobileNavigationDirections, and it
 * cannot be instantiated.
 */
package com.selvarex.piano.ui.mine

import androidx.navigation.NavDirections
import com.selvarex.piano.MobileNavigationDirections

class AboutFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalPayFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalPayFragment()
  }
}
