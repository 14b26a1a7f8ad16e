/*
 * Shows the available sheets as a horizontally scrolling row of thumbnails and opens one when
 * tapped. SheetScreen collects the list from SheetViewModel.obtainSheets and renders one SheetItem
 * per entry. Each item's click hands that sheet's path to the shared actions.
 */
package com.selvarex.piano.ui.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.ui.main.brush

@Composable
fun SheetScreen(model: SheetViewModel = hiltViewModel()) {
    // Android context that obtainSheets needs to build the list.
    val context = LocalContext.current
    // Actions come from a composition local provided higher in the tree, not from the view model.
    val actions = LocalMainActions.current
    // horizontalScroll lets the row grow wider than the screen; items sit left to right, centred
    // vertically.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(brush)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row stays empty until the flow first emits, because collecting starts from
        // emptyList(); each later emission recomposes the row.
        val sheetInfos = model.obtainSheets(context).collectAsState(emptyList())
        sheetInfos.value.forEach { sheetInfo ->
            SheetItem(sheetInfo) {
                // Only the path is passed on, not the bitmap or name.
                actions.music(sheetInfo.path)
            }
        }
    }
}

/**
 * Puts the thumbnail above its name, and the whole column, including the 40dp left gap, reacts to
 * a tap.
 */
@Composable
fun SheetItem(sheetInfo: SheetInfo, onClick: () -> Unit) =
    Column(
        modifier = Modifier
            .padding(start = 40.dp)
            .clickable {
                onClick()
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Crop fills the fixed 160x220dp box and trims overflow, so thumbnails of any aspect ratio
        // stay the same size.
        Image(
            bitmap = sheetInfo.bitmap.asImageBitmap(),
            contentDescription = "Image",
            modifier = Modifier
                .size(160.dp, 220.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        // White text so the name reads on the screen's brush background.
        Text(text = sheetInfo.name, modifier = Modifier.padding(top = 16.dp), color = Color.White, fontSize = 12.sp)
    }
