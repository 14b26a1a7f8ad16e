/*
 * Shows a full-screen, horizontally scrollable row of five course cards over the shared `brush`
 * background. Each card overlays a two-line label on the same image. Tapping a card asks the main
 * actions to open a video whose number comes from the card's position in the list.
 */
package com.selvarex.piano.ui.course

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.R
import com.selvarex.piano.ui.main.brush

@Composable
fun CourseScreen() {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(brush)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Read once here, then captured by every card's click handler.
        val actions = LocalMainActions.current
        // Each label is split over two lines by the newline. The index sets the card's order and
        // also picks the video number.
        listOf("课程\n（一）", "课程\n（二）", "课程\n（三）", "课程\n（四）", "课程\n（五）").forEachIndexed { index, text ->
            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 40.dp)
                    .clickable { actions.video(10 + index) },
            ) {
                val (image, title) = createRefs()
                // This is a packed chain holding only the title, with a horizontal bias of 0.38.
                createHorizontalChain(title, chainStyle = ChainStyle.Packed(0.38f))

                Image(
                    painter = painterResource(R.drawable.aa_jingdiankecheng_01),
                    contentDescription = "Image",
                    modifier = Modifier.constrainAs(image) {
                        // The image is centered on all four sides of the card, and the label is
                        // placed relative to the image rather than to the card.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                )
                Text(
                    text = text,
                    modifier = Modifier.constrainAs(title) {
                        // Linking all four sides to the image centers the label over the image.
                        start.linkTo(image.start)
                        end.linkTo(image.end)
                        top.linkTo(image.top)
                        bottom.linkTo(image.bottom)
                    },
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
