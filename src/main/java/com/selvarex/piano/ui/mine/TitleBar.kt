/*
 * Shared top bar: a white title and back arrow on a transparent, flat app bar, pushed below the
 * status bar by its inset.
 */
package com.selvarex.piano.ui.mine

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.selvarex.piano.LocalMainActions

/**
 * The bar of the screens opened from Mine, as MineScreen draws its own: below the status bar, with
 * a back arrow to upPress.
 */
@Composable
fun TitleBar(title: String) {
    val actions = LocalMainActions.current
    // The transparent background and zero elevation let the screen's own background show behind
    // the bar, with no shadow under it.
    TopAppBar(
        title = { Text(title, color = Color.White) },
        modifier = Modifier
            .fillMaxWidth()
            .composed {
                // composed lets this modifier read LocalWindowInsets and remember its padding
                // values where it is applied. applyTop alone pads only the top, by the status
                // bar's height.
                padding(rememberInsetsPaddingValues(insets = LocalWindowInsets.current.statusBars, applyTop = true))
            },
        navigationIcon = {
            IconButton(onClick = actions.upPress) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    )
}
