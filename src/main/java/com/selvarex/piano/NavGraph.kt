/*
 * Sets up the app's navigation with one NavController, one BackendViewModel, and a MainActions
 * built from both, which every route reads through LocalMainActions. The NavHost maps each route
 * string to its screen and starts at HOME. Routes with arguments declare their types and defaults
 * so each screen can read them from its back stack entry.
 */
package com.selvarex.piano

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.selvarex.piano.MainDestinations.MUSIC
import com.selvarex.piano.MainDestinations.MUSIC_PATH_KEY
import com.selvarex.piano.MainDestinations.PIANO
import com.selvarex.piano.MainDestinations.PIANO_RECORD_KEY
import com.selvarex.piano.MainDestinations.PLAY
import com.selvarex.piano.MainDestinations.PLAY_ID_KEY
import com.selvarex.piano.MainDestinations.PRIVACY_KEY
import com.selvarex.piano.MainDestinations.PRIVACY_ROUTE
import com.selvarex.piano.backend.BackendViewModel
import com.selvarex.piano.backend.ui.PayScreen
import com.selvarex.piano.ui.mine.PRIVACY_POLICY

/**
 * Has no default, so reading it without a provider throws.
 */
val LocalMainActions = staticCompositionLocalOf<MainActions> { error("Has no LocalMainActions") }

@Composable
fun NavGraph() {
    val navController = rememberNavController()
    // Owned by the activity, so the pay gate keeps its state across routes.
    val backendViewModel: BackendViewModel = hiltViewModel()
    // Keyed on navController, so MainActions is rebuilt only when the controller changes, not on
    // every recomposition. backendViewModel is captured along with it.
    val actions = remember(navController) { MainActions(navController, backendViewModel) }
    val routes = `ComposableSingletons$NavGraphKt`
    // A static local does not track its readers, so a new actions value would recompose everything
    // inside. The remember above keeps actions stable.
    CompositionLocalProvider(LocalMainActions provides actions) {
        NavHost(navController = navController, startDestination = MainDestinations.HOME) {
            composable(MainDestinations.HOME, content = routes.`lambda-8`)
            composable(MainDestinations.MINE, content = routes.`lambda-1`)
            composable(MainDestinations.FEED_BACK, content = routes.`lambda-2`)
            composable(MainDestinations.ABOUT_US, content = routes.`lambda-3`)
            // The privacy segment is a string path argument, and it defaults to PRIVACY_POLICY.
            composable(
                "$PRIVACY_ROUTE/{$PRIVACY_KEY}",
                arguments = listOf(navArgument(PRIVACY_KEY) { defaultValue = PRIVACY_POLICY }),
                content = routes.`lambda-4`
            )
            composable(MainDestinations.LOGIN, content = routes.`lambda-5`)
            composable(MainDestinations.REGISTER, content = routes.`lambda-6`)
            composable(MainDestinations.FORGET, content = routes.`lambda-7`)
            // The id is parsed as an Int, so a segment that is not numeric does not match this
            // route.
            composable(
                "$PLAY/{$PLAY_ID_KEY}",
                arguments = listOf(navArgument(PLAY_ID_KEY) { type = NavType.IntType }),
                content = routes.`lambda-9`
            )
            // No argument list is given, so the segment is read as a plain string. A path with
            // slashes must be encoded to fit one segment.
            composable("$MUSIC/{$MUSIC_PATH_KEY}", content = routes.`lambda-10`)
            // A query-style argument, so PIANO with no query matches too, and the record key then
            // reads as the empty default.
            composable(
                "$PIANO?$PIANO_RECORD_KEY={$PIANO_RECORD_KEY}",
                arguments = listOf(navArgument(PIANO_RECORD_KEY) { defaultValue = "" }),
                content = routes.`lambda-11`
            )
            // Passes in the shared instance. A hiltViewModel() call inside the route would be
            // scoped to that back stack entry and give a separate BackendViewModel.
            composable(MainDestinations.PAY) { PayScreen(backendViewModel) }
        }
    }
}
