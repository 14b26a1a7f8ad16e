/*
 * Holds one stored composable body per navigation destination, each run inside an
 * AnimatedVisibilityScope with the NavBackStackEntry of its route. The simple bodies only show a
 * screen, and some of them hand it a UserViewModel obtained through hiltViewModel. The others
 * first read a route argument from the entry's arguments Bundle under a MainDestinations key,
 * using a default when the key is absent. They then pass that value, together with a view model
 * from hiltViewModel, to their screen.
 */
package com.selvarex.piano

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.selvarex.piano.backend.UserViewModel
import com.selvarex.piano.backend.ui.ForgetScreen
import com.selvarex.piano.backend.ui.LoginScreen
import com.selvarex.piano.backend.ui.RegisterScreen
import com.selvarex.piano.ui.home.HomeScreen
import com.selvarex.piano.ui.mine.AboutUs
import com.selvarex.piano.ui.mine.FeedBackScreen
import com.selvarex.piano.ui.mine.MineScreen
import com.selvarex.piano.ui.mine.PRIVACY_POLICY
import com.selvarex.piano.ui.mine.PrivacyScreen
import com.selvarex.piano.ui.music.MusicScreen
import com.selvarex.piano.ui.music.MusicViewModel
import com.selvarex.piano.ui.piano.PianoScreen
import com.selvarex.piano.ui.piano.PianoViewModel
import com.selvarex.piano.ui.video.VideoScreen
import com.selvarex.piano.ui.video.VideoViewModel

@OptIn(ExperimentalAnimationApi::class)
@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$NavGraphKt` {
  /**
   * hiltViewModel is called inside each body, so MineScreen, LoginScreen, RegisterScreen and
   * ForgetScreen each get a UserViewModel scoped to their own back stack entry rather than one
   * shared instance.
   */
  internal val `lambda-1`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    MineScreen(hiltViewModel<UserViewModel>())
  }

  internal val `lambda-2`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
      FeedBackScreen()
  }

  internal val `lambda-3`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
      AboutUs()
  }

  /**
   * requireNotNull throws IllegalArgumentException only when the entry has no arguments Bundle at
   * all; a missing or null PRIVACY_KEY value falls back to PRIVACY_POLICY.
   */
  internal val `lambda-4`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
      val arguments = requireNotNull(backStackEntry.arguments)
      val type: String = arguments.getString(MainDestinations.PRIVACY_KEY, PRIVACY_POLICY)
      PrivacyScreen(type)
  }

  internal val `lambda-5`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
      LoginScreen(hiltViewModel<UserViewModel>())
  }

  internal val `lambda-6`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
      RegisterScreen(hiltViewModel<UserViewModel>())
  }

  internal val `lambda-7`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
      ForgetScreen(hiltViewModel<UserViewModel>())
  }

  internal val `lambda-8`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
      HomeScreen()
  }

  internal val `lambda-9`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
      val playId = requireNotNull(backStackEntry.arguments).getInt(MainDestinations.PLAY_ID_KEY, 0)

      val viewModel: VideoViewModel = hiltViewModel()

      VideoScreen(playId, viewModel)
  }

  internal val `lambda-10`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { backStackEntry ->
      val arguments = requireNotNull(backStackEntry.arguments)
      val musicPath: String = arguments.getString(MainDestinations.MUSIC_PATH_KEY, "")
      val viewModel: MusicViewModel = hiltViewModel()
      MusicScreen(
        musicPath,
        viewModel
      )
    }

  internal val `lambda-11`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
      val arguments = requireNotNull(navBackStackEntry.arguments)
      val path: String = arguments.getString(MainDestinations.PIANO_RECORD_KEY, "")
      val viewModel: PianoViewModel = hiltViewModel()
      PianoScreen(
        path,
        viewModel
      )
    }
}
