/*
 * Carries the title and URL array to PlayFragment. It writes them to a Bundle under the keys title
 * and urls and reads them back with checks.
 */
package com.selvarex.piano.ui.play

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayFragmentArgs(
  val title: String,
  val urls: Array<String>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putStringArray("urls", this.urls)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayFragmentArgs {
      // Makes the bundle's contents load with this class's class loader.
      bundle.classLoader = PlayFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __urls : Array<String>?
      if (bundle.containsKey("urls")) {
        __urls = bundle.getStringArray("urls")
        if (__urls == null) {
          throw IllegalArgumentException("Argument \"urls\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"urls\" is missing and does not have an android:defaultValue")
      }
      return PlayFragmentArgs(__title, __urls)
    }
  }
}
