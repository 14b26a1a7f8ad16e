/*
 * Exposes the global pay action from this fragment through MobileNavigationDirections.
 */
package com.selvarex.piano.ui.mine

import androidx.navigation.NavDirections
import com.selvarex.piano.MobileNavigationDirections

class PrivacyFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
  }
}
