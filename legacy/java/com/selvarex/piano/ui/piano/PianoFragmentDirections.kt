/*
 * Exposes the global pay-screen action from the piano screen by delegating to
 * MobileNavigationDirections; it cannot be instantiated.
 */
package com.selvarex.piano.ui.piano

import androidx.navigation.NavDirections
import com.selvarex.piano.MobileNavigationDirections

class PianoFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
    }
}
