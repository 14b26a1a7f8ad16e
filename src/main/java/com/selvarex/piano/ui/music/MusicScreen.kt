/*
 * Plays one music item and shows its artwork spinning next to a player control view. The artwork
 * bitmap comes from a flow on the view model and is collected as state, so the screen recomposes
 * when it arrives. Playback starts once when the screen enters composition and pauses when it
 * leaves. The artwork half appears only after a non-null bitmap is emitted; the controls half is
 * always shown.
 */
package com.selvarex.piano.ui.music

import android.widget.TextView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.R
import com.selvarex.piano.databinding.MusicPlayerControlViewBinding

@Composable
fun MusicScreen(music:String, viewModel:MusicViewModel) {
    val context = LocalContext.current
    // The flow is remembered per music value so recompositions keep collecting the same flow
    // instead of restarting it; the initial null hides the artwork until the first emission.
    val bitmap = remember(music) { viewModel.bitmapFlow(context, music) }.collectAsState(null).value
    // Keyed on Unit, so play runs once per entry into composition and is not re-run if music
    // changes while the screen stays composed.
    LaunchedEffect(key1 = Unit) {
        viewModel.play(music)
    }
    Row(Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        if (bitmap != null) {
            val (isRotate,setRotate) = remember {
                mutableStateOf(false)
            }
            // The first target, 360f, becomes the start value with no animation; when the effect
            // below flips the target to 0f, the infinite spec keeps animating 360 to 0 over 10
            // seconds and restarting, which is one full turn every 10 s.
            val angle: Float by animateFloatAsState(
                targetValue = if (isRotate) 0f else 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 10000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                )
            )
            LaunchedEffect(key1 = Unit) {
                setRotate(true)
            }
            val actions = LocalMainActions.current

            // Both halves use weight 1f, so with artwork present each gets half the row; without
            // it the controls fill the whole width.
            Box(Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.TopStart) {
                IconButton(onClick = actions.upPress) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                }
                Image(bitmap = bitmap.asImageBitmap(),
                    contentDescription = "Image",
                    modifier =Modifier.fillMaxSize()
                        .padding(32.dp)
                        .clip(CircleShape)
                        .rotate(angle)
                )
            }
        }

        // The update block runs on each recomposition, rebinding the control view and resetting
        // the title; split(".").first() turns "song.mp3" into "song" but "a.b.mp3" into "a".
        AndroidViewBinding(factory = MusicPlayerControlViewBinding::inflate,
            Modifier.weight(1f),
            update = {
            viewModel.bindControllerView(this.playerControlView)
            // Title shows the file name without its extension
            this.playerControlView.findViewById<TextView>(R.id.title).text = music.split(".").first()
            }
        )
    }

    // Pausing on dispose stops playback when the screen leaves composition, matching the one-time
    // play above.
    DisposableEffect(key1 = Unit) {
        onDispose {
            viewModel.pause()
        }
    }
}
