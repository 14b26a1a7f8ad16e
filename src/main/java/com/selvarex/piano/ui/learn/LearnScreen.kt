/*
 * Shows a sideways-scrolling row of ten lesson cards over the shared gradient brush. Each card has
 * a numbered title, a cover image and a caption. Tapping an image hands that lesson's zero-based
 * position to the video action from LocalMainActions, so whoever provides that composition local
 * decides where the tap leads.
 */
package com.selvarex.piano.ui.learn

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvarex.piano.R
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.ui.main.brush

// --------------------------------------------------------------------
// 学习界面
// --------------------------------------------------------------------
@Composable
fun LearnScreen () {
    // Ten padded columns can be wider than the screen, so the row scrolls horizontally;
    // rememberScrollState keeps the offset across recompositions.
    Row (Modifier
        .fillMaxSize()
        .background(brush = brush)
        .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A drawable's position in this list is its lesson index, used for both the title and the
        // video call, so reordering it changes which video each image opens.
        val imageResources = listOf(
            R.drawable.aa_bixue_01,
            R.drawable.aa_bixue_02,
            R.drawable.aa_bixue_03,
            R.drawable.aa_bixue_04,
            R.drawable.aa_bixue_05,
            R.drawable.aa_bixue_06,
            R.drawable.aa_bixue_07,
            R.drawable.aa_bixue_08,
            R.drawable.aa_bixue_09,
            R.drawable.aa_bixue_10)

        // 课程数字的所有形式
        val numberIndex = listOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

        // This must be read here in composable scope, because the clickable lambda below is not
        // composable and cannot read a composition local.
        val mainActions = LocalMainActions.current

        imageResources.forEachIndexed { index, image ->
            Column (
                modifier = Modifier
                    .fillMaxHeight() // 列高度填满
                    .padding(horizontal = 40.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // numberIndex is read by the same position, so it needs at least as many entries
                // as imageResources; index 2 gives "第三课".
                Text (text = "第${numberIndex[index]}课", fontSize = 14.sp, color = Color.White)
                Image(
                    painter = painterResource(id = image),
                    contentDescription = "Image",
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .clickable {
                            // The index is zero-based, so the first image sends 0 and the tenth
                            // sends 9.
                            mainActions.video(index)
                        }

                )
                // Every card shows this same caption.
                Text(text = "你好，钢琴初级请多指教", color = Color.White)
            }
        }
    }
}
