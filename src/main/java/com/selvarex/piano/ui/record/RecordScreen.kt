/*
 * Shows the saved piano recordings held by RecordViewModel as a list of rows, or a centred message
 * when there are none. The screen collects the model's records flow and asks the model to load
 * them once on entry. Each row's delete button passes its record back to the model, and its play
 * button hands the record's path to the piano action.
 */
package com.selvarex.piano.ui.record

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.R
import com.selvarex.piano.ui.main.brush
import com.selvarex.piano.ui.piano.PianoRecord

@Composable
fun RecordScreen(
    model: RecordViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val actions = LocalMainActions.current
    // The initial empty list means the empty-state message is shown until the flow first emits.
    val records =
        model.records.collectAsState(emptyList<PianoRecord>())

    // The Unit key runs the load only when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.obtainRecords(context = context)
    }

    // Both branches share this full-size modifier with the background brush.
    val mod = Modifier
        .fillMaxSize()
        .background(brush)

    if (records.value.isNotEmpty()) {
        Column(
            modifier = mod,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each lambda captures its own record, so delete and play act on the row that was
            // tapped.
            for (it in records.value) {
                RecordItem(it, onDelete = {
                    model.delete(context, it)
                }, onPlay = { actions.piano(it.path) })
            }
        }
    } else {
        Box(modifier = mod, contentAlignment = Alignment.Center) {
            Text(
                text = "录音文件为空哟，快去录制吧...",
                color = Color.White,
                fontSize = 20.sp
            )
        }
    }


}

@Composable
fun RecordItem(record: PianoRecord, onDelete: () -> Unit, onPlay: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the leftover width, which pushes the delete and play
        // buttons to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(record.name, color = Color.White, fontSize = 18.sp)
            Text(
                record.create,
                Modifier.padding(top = 8.dp),
                color = Color.White,
                fontSize = 12.sp
            )
        }
        IconButton(onClick = onDelete) {
            // An Unspecified tint keeps the drawable's own colours instead of the default icon
            // tint.
            Icon(
                painterResource(R.drawable.ic_delete),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        // Only the play button gets a fixed background colour.
        Button(
            onClick = onPlay,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFF402769)
            )
        ) { Icon(painterResource(R.drawable.ic_play), contentDescription = null) }
    }
}
