/*
 * Keeps two composable lambdas as single shared fields: a white person icon, and page content that
 * maps a pager's page index to a screen.
 */
package com.selvarex.piano.ui.home

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.pager.PagerScope
import com.selvarex.piano.ui.course.CourseScreen
import com.selvarex.piano.ui.learn.LearnScreen
import com.selvarex.piano.ui.main.MainScreen
import com.selvarex.piano.ui.record.RecordScreen
import com.selvarex.piano.ui.sheet.SheetScreen

internal object `ComposableSingletons$HomeScreenKt` {

    /**
     * Tint is fixed to white, whatever the surrounding content color is.
     */
    @JvmField
    internal val lambda_1: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Person, contentDescription = "User", tint = Color.White)
    }

    // Pager page content: one screen per page index, nothing for unknown indices
    @JvmField
    internal val lambda_2: @Composable PagerScope.(Int) -> Unit = { page ->
        when (page) {
            // Indices 0 to 4 map in order to five screens, so a pager of five pages reaches them
            // all.
            0 -> MainScreen()
            1 -> LearnScreen()
            2 -> SheetScreen()
            3 -> CourseScreen()
            4 -> RecordScreen()
        }
    }

}
