/*
 * The app's two colors and its MaterialTheme: themeColor serves as both primary shades, and
 * brightColor serves as secondary and as the fill of the account and pay buttons.
 */
package com.selvarex.piano.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val themeColor = Color(0xFF402769)

val brightColor = Color(0xFF7B3FE4)

@Composable
fun ComposeTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(primary = themeColor, primaryVariant = themeColor, secondary = brightColor),
        content = content
    )
}
