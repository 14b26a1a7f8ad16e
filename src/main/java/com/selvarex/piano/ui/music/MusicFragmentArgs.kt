/*
 * Carries the music screen's single required argument, assetPath, to and from a Bundle under the
 * key "assetPath".
 */
package com.selvarex.piano.ui.music

import android.os.Bundle
import androidx.navigation.NavArgs

data class MusicFragmentArgs(
  val assetPath: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("assetPath", this.assetPath)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MusicFragmentArgs {
      // The class loader is set before reading so that bundle contents unparcel with this app's
      // classes.
      bundle.setClassLoader(MusicFragmentArgs::class.java.classLoader)
      val __assetPath : String?
      if (bundle.containsKey("assetPath")) {
        __assetPath = bundle.getString("assetPath")
        // A key that is present but holds null is rejected just like a missing key, since
        // assetPath is non-null.
        if (__assetPath == null) {
          throw IllegalArgumentException("Argument \"assetPath\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assetPath\" is missing and does not have an android:defaultValue")
      }
      return MusicFragmentArgs(__assetPath)
    }
  }
}
