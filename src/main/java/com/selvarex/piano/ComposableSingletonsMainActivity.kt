/*
 * Holds three stored composable lambdas that nest outward: `lambda-3` provides window insets
 * around `lambda-2`, which applies ComposeTheme around `lambda-1`, which shows NavGraph.
 */
package com.selvarex.piano

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import com.selvarex.piano.theme.ComposeTheme

@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$MainActivityKt` {
  internal val `lambda-1`: @Composable () -> Unit = { NavGraph() }

  internal val `lambda-2`: @Composable () -> Unit = {
      ComposeTheme(`lambda-1`)
  }

  internal val `lambda-3`: @Composable () -> Unit = {
    ProvideWindowInsets(content = `lambda-2`)
  }
}
