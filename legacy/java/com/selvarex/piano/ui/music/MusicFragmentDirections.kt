/*
 * Exposes the app-wide pay action from this screen by delegating to MobileNavigationDirections.
 */
package com.selvarex.piano.ui.music

import androidx.navigation.NavDirections
import com.selvarex.piano.MobileNavigationDirections

class MusicFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
  }
}
