/*
 * Holds ready-made composable content for the piano screen: three white icons (back, play, music
 * note) with content descriptions, two RowScope text labels reading cancel and save, and a white
 * prompt asking for a save name. Each lambda is stored in an object property, so every access
 * returns the same instance.
 */
package com.selvarex.piano.ui.piano

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Cached composable lambda instances used by the piano screen.
 */
internal object `ComposableSingletons$PianoScreenKt` {

    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack,
            contentDescription = "Back",
            tint = Color.White,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            Icons.Filled.PlayArrow,
            contentDescription = "Play",
            tint = Color.White,
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            Icons.Filled.MusicNote,
            contentDescription = "Music",
            tint = Color.White,
        )
    }

    /**
     * The RowScope receiver lets this fit a row-shaped content slot; its light gray contrasts with
     * the black save label in lambda_5.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color = Color.LightGray,
        )
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = "保存",
            color = Color.Black,
        )
    }

    /**
     * Unlike lambda_4 and lambda_5, this has no RowScope receiver, so it fits a plain content
     * slot.
     */
    internal val lambda_6: @Composable () -> Unit = {
        Text("请输入保存名称.", color = Color.White)
    }
}
