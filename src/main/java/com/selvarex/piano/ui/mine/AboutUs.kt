/*
 * About page: the launcher icon and the app name with its version, under a TitleBar on the brush
 * background, all centered horizontally.
 */
package com.selvarex.piano.ui.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvarex.piano.R
import com.selvarex.piano.ui.main.brush

@Composable
fun AboutUs() {
    val context = LocalContext.current
    // Reads this app's own installed package with no extra flags, on every composition of the
    // page; only versionName is used.
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    Column(Modifier.fillMaxSize().background(brush), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(stringResource(R.string.hit_about))
        Image(
            painter = painterResource(R.drawable.ic_launcher),
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier.padding(top = 48.dp).size(96.dp)
        )
        // Built as app_name, then " V", then versionName, with no space between V and the version.
        // A null versionName appears as the word null, as Kotlin string concatenation does.
        Text(
            text = stringResource(R.string.app_name) + " V" + info.versionName,
            modifier = Modifier.padding(top = 16.dp),
            color = Color.White
        )
    }
}
