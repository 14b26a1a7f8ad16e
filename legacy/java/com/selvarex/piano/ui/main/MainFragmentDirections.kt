/*
 * Builds the navigation requests that leave the main screen, each pairing a destination's action
 * id with the arguments that destination reads. Callers reach them only through the companion
 * factories, which hide four private data classes behind the NavDirections interface. The Mine
 * screen, which takes no arguments, uses ActionOnlyNavDirections, and the pay route comes from the
 * graph-wide MobileNavigationDirections.
 */
package com.selvarex.piano.ui.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvarex.piano.MobileNavigationDirections
import com.selvarex.piano.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class MainFragmentDirections private constructor() {
  private data class ActionNavigationMainToPlayFragment(
    val title: String,
    val urls: Array<String>
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_main_to_playFragment

    /**
     * Each read of arguments builds a new Bundle rather than reusing a cached one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putStringArray("urls", this.urls)
        return result
      }
  }

  private data class ActionNavigationMainToMusicFragment(
    val assetPath: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_main_to_musicFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("assetPath", this.assetPath)
        return result
      }
  }

  private data class ActionNavigationMainToPianoFragment(
    val recordPath: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_main_to_pianoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null recordPath is still written, so the Bundle always holds the "recordPath" key,
        // with a null value when no recording is given.
        result.putString("recordPath", this.recordPath)
        return result
      }
  }

  private data class ActionNavigationMainToPrivacyFragment(
    val action: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_main_to_privacyFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("action", this.action)
        return result
      }
  }

  companion object {
    fun actionNavigationMainToPlayFragment(title: String, urls: Array<String>): NavDirections =
        ActionNavigationMainToPlayFragment(title, urls)

    fun actionNavigationMainToMusicFragment(assetPath: String): NavDirections =
        ActionNavigationMainToMusicFragment(assetPath)

    fun actionNavigationMainToPianoFragment(recordPath: String? = null): NavDirections =
        ActionNavigationMainToPianoFragment(recordPath)

    /**
     * The Mine destination takes no arguments, so a bare action id is enough.
     */
    fun actionNavigationMainToMineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_main_to_mineFragment)

    fun actionNavigationMainToPrivacyFragment(action: Int): NavDirections =
        ActionNavigationMainToPrivacyFragment(action)

    /**
     * Reuses the global pay action instead of defining a pay action specific to the main screen.
     */
    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment(
        )
  }
}
