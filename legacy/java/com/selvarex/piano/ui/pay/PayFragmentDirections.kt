/*
 * Builds the navigation actions that leave the pay screen. The global action to this screen is
 * delegated to MobileNavigationDirections, and the privacy action carries a single Int.
 */
package com.selvarex.piano.ui.pay

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvarex.piano.MobileNavigationDirections
import com.selvarex.piano.R

public class PayFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalPayFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalPayFragment()

    public fun actionPayFragmentToPrivacyFragment(action: Int): NavDirections =
        ActionPayFragmentToPrivacyFragment(action)

    private data class ActionPayFragmentToPrivacyFragment(
      public val action: Int
    ) : NavDirections {
      public override val actionId: Int = R.id.action_payFragment_to_privacyFragment

      // Builds a new Bundle on every read and stores the Int under the key "action", so the target
      // screen must read it by that name.
      public override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putInt("action", this.action)
          return result
        }
    }
  }
}
