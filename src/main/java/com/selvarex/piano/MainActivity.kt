/*
 * Hosts the Compose UI in a single activity and shares one ActivityListener with it. onCreate sets
 * a window background drawable, lets content draw behind the system bars and provides the listener
 * through LocalActivityListener. onResume forwards each resume to that listener, so composables
 * can register a reaction to it.
 */
package com.selvarex.piano

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import mu.KotlinLogging

val logger = KotlinLogging.logger {}

/**
 * Reading this without a provider fails at once with this error rather than falling back to a
 * default listener.
 */
val LocalActivityListener =
    staticCompositionLocalOf<ActivityListener> { error("Has no LocalActivityListener") }

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private val activityHandler = ActivityListener()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.drawable.background_color)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            CompositionLocalProvider(
                LocalActivityListener provides activityHandler,
                content = `ComposableSingletons$MainActivityKt`.`lambda-3`
            )
        }
    }

    override fun onResume() {
        super.onResume()
        activityHandler.onResume()
    }
}
