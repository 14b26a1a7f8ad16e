/*
 * Draws the landing screen: a full-screen gradient backdrop with a piano image pinned to the right
 * edge, and a column in the upper left holding a title image, a tagline and a start button. The
 * button reaches navigation through the LocalMainActions composition local, so MainScreen must be
 * composed where those actions are provided. The injected view model is never read here.
 */
package com.selvarex.piano.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvarex.piano.R
import com.selvarex.piano.LocalMainActions

/**
 * A linear gradient given no offsets runs from the top-left to the bottom-right corner of the area
 * it fills.
 */
val brush = Brush.linearGradient(listOf(Color(0xFF402769), Color(0xFF5A1E61)))

@Composable
fun MainScreen(model: MainViewModel = hiltViewModel()) {
    val actions = LocalMainActions.current
    Box(Modifier.fillMaxSize().background(brush), contentAlignment = Alignment.TopStart) {
        // Declared before the Column so the text and button draw on top wherever they overlap the
        // image. FillHeight scales the image to the box height and keeps its aspect ratio.
        Image(
            painter = painterResource(R.drawable.aa_gangqing_home),
            contentDescription = "Piano",
            modifier = Modifier.fillMaxHeight().align(Alignment.CenterEnd).padding(top = 16.dp, end = 16.dp),
            contentScale = ContentScale.FillHeight
        )
        // The padding offsets are added to the box's TopStart alignment, placing the column 54dp
        // in from the left and 108dp down from the top.
        Column(
            modifier = Modifier.padding(start = 54.dp, top = 108.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(R.drawable.aa_wenzi),
                contentDescription = "Text"
            )
            Text(text = "轻松学钢琴，陪你实现小目标", modifier = Modifier.padding(top = 16.dp), color = Color.White, fontSize = 18.sp)
            // Padding comes before the border, so the white outline wraps the button itself and
            // not the 24dp gap above it. The border uses the same rounded shape as the button so
            // it follows its corners.
            Button(
                onClick = { actions.piano("") },
                modifier = Modifier.padding(top = 24.dp).border(2.dp, Color.White, RoundedCornerShape(24.dp)),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF5A1E61))
            ) {
                Text("开始弹琴", color = Color.White)
            }
        }
    }
}
