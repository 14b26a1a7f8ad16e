/*
 * Holds the single required Int argument "action" and converts it to and from a Bundle under that
 * key.
 */
package com.selvarex.piano.ui.mine

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivacyFragmentArgs(
  val action: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("action", this.action)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrivacyFragmentArgs {
      bundle.setClassLoader(PrivacyFragmentArgs::class.java.classLoader)
      val __action : Int
      // The key check matters because getInt returns 0 for a missing key, which would silently
      // select PRIVACY_AGREEMENT.
      if (bundle.containsKey("action")) {
        __action = bundle.getInt("action")
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return PrivacyFragmentArgs(__action)
    }
  }
}
