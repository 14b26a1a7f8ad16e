/*
 * Builds the NavDirections that leave the mine screen. Feedback and about carry only an action id,
 * while privacy also carries an Int. The global pay action is delegated to
 * MobileNavigationDirections.
 */
package com.selvarex.piano.ui.mine

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvarex.piano.MobileNavigationDirections
import com.selvarex.piano.R

class MineFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same action are equal.
   */
  private data class ActionMineFragmentToPrivacyFragment(
    public val action: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mineFragment_to_privacyFragment

    /**
     * Builds a fresh Bundle on each read. For example, action 3 gives a bundle whose
     * getInt("action") returns 3.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("action", this.action)
        return result
      }
  }

  companion object {
    public fun actionMineFragmentToFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mineFragment_to_feedbackFragment)

    public fun actionMineFragmentToPrivacyFragment(action: Int): NavDirections =
        ActionMineFragmentToPrivacyFragment(action)

    public fun actionMineFragmentToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mineFragment_to_aboutFragment)

    public fun actionGlobalPayFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalPayFragment()
  }
}
