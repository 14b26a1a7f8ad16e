/*
 * Turns navigation targets into click callbacks bound to one NavHostController, building routes
 * from MainDestinations constants with an argument as a path segment or a query parameter. The
 * video, music and piano callbacks go through routeWitchVip, which checks the pay switch, VIP flag
 * and trial check on BackendViewModel and may open the pay screen instead of the requested route.
 */
package com.selvarex.piano

import androidx.navigation.NavHostController
import com.selvarex.piano.backend.BackendViewModel

class MainActions(navController: NavHostController, backendViewModel: BackendViewModel) {
    val upPress: () -> Unit = {
        navController.navigateUp()
    }

    val mine: () -> Unit = {
        navController.navigate(MainDestinations.MINE)
    }

    val feedBack: () -> Unit = {
        navController.navigate(MainDestinations.FEED_BACK)
    }

    val aboutUs: () -> Unit = {
        navController.navigate(MainDestinations.ABOUT_US)
    }

    /**
     * The type becomes a path segment, so privacy("user") navigates to "privacy/user".
     */
    val privacy: (String) -> Unit = { type ->
        navController.navigate("${MainDestinations.PRIVACY_ROUTE}/$type")
    }

    private val pay: () -> Unit = {
        navController.navigate(MainDestinations.PAY)
    }

    val login: () -> Unit = {
        navController.navigate(MainDestinations.LOGIN)
    }

    val register: () -> Unit = {
        navController.navigate(MainDestinations.REGISTER)
    }

    val forget: () -> Unit = {
        navController.navigate(MainDestinations.FORGET)
    }

    // Opens the pay screen when paying is on and the user is neither VIP nor has trial uses left;
    // otherwise runs the action and counts the usage while paying is on.
    val routeWitchVip: ((() -> Unit)) -> Unit = { action ->
        if (backendViewModel.paySwitch && !backendViewModel.isVip && !backendViewModel.havingTrialTimes()) {
            pay.invoke()
        } else {
            action.invoke()
            // Usage is counted only after the action has run and only while the pay switch is on,
            // so with paying off the usage count is never updated.
            if (backendViewModel.paySwitch) {
                backendViewModel.updateUsageTimes()
            }
        }
    }

    val video: (Int) -> Unit = { playId ->
        routeWitchVip {
            navController.navigate("${MainDestinations.PLAY}/$playId")
        }
    }

    val music: (String) -> Unit = { music ->
        routeWitchVip {
            navController.navigate("${MainDestinations.MUSIC}/$music")
        }
    }

    val piano: (String) -> Unit = { path ->
        routeWitchVip {
            // The path travels as a query argument, for example "piano?piano_record_key=a.mid".
            navController.navigate("${MainDestinations.PIANO}?${MainDestinations.PIANO_RECORD_KEY}=$path")
        }
    }
}
