/*
 * Shows a video player that requests a play list for playId, plays the entry at the selected
 * index, and can overlay a column of episode buttons on the right edge. The player view comes from
 * a view binding and is handed to the view model; its more button toggles the overlay, and hiding
 * the player controls closes it. Tapping an episode changes playIndex, which reruns the playback
 * effect. Leaving the composition pauses the view model.
 */
package com.selvarex.piano.ui.video

import android.view.View
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.google.android.exoplayer2.ui.PlayerControlView
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.R
import com.selvarex.piano.databinding.PlayerViewBinding
import com.selvarex.piano.logger

@Composable
fun VideoScreen(playId: Int, viewModel: VideoViewModel) {
    val actions = LocalMainActions.current
    val playList by viewModel.playListFlow.collectAsState(emptyList())
    // Starts at 0, so the first entry plays as soon as a non-empty list arrives.
    var playIndex by remember { mutableStateOf(0) }

    // Keyed on Unit, so the list is requested once per entry into the composition rather than on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.obtainPlayList(playId)
    }

    // Reruns whenever the list or index changes; getOrNull skips playback while the list is still
    // the empty initial value or the index is past its end.
    LaunchedEffect(playList, playIndex) {
        playList.getOrNull(playIndex)?.let { viewModel.play(it) }
    }

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Written from the view listeners below; because it is Compose state, each toggle
        // recomposes the overlay.
        var moreState by remember { mutableStateOf(false) }
        logger.info { moreState }

        // The trailing block is the update callback, so it binds the player view and sets the
        // listeners again each time it runs, replacing the earlier ones.
        AndroidViewBinding(PlayerViewBinding::inflate, Modifier.fillMaxSize()) {

            viewModel.bindPlayerView(playerView)

            val more = playerView.findViewById<ImageView>(R.id.more)
            more.setOnClickListener {
                moreState = !moreState
            }

            // Hide the episode list together with the player controls
            playerView.setControllerVisibilityListener(PlayerControlView.VisibilityListener {
                if (it == View.GONE) {
                    moreState = false
                }
            })

            playerView.findViewById<ImageView>(R.id.back).setOnClickListener {
                actions.upPress()
            }
        }


        AnimatedVisibility(
            moreState,
            Modifier
                .align(Alignment.CenterEnd)
                .fillMaxWidth(0.2F),
            enter = slideInHorizontally {
                // The offset is the full width, so the panel enters from the right edge and leaves
                // the same way.
                it
            },
            exit = slideOutHorizontally {
                it
            }
        ) {
            Column(
                Modifier.fillMaxSize().background(Color(0x55000000)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceAround
            ) {
                // Draws one button per entry, and only the button at playIndex gets a white
                // border.
                playList.forEachIndexed { index, _ ->
                    val colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0x55000000),
                        contentColor = Color.White,
                    )
                    Button(onClick = { playIndex = index }, border = if (playIndex == index) BorderStroke(
                        1.dp,
                        Color.White
                    ) else null, colors = colors
                    ) {
                        // Numbering is one-based, so index 0 is labelled 1.
                        Text("第${index + 1}集")
                    }
                }
            }
        }
    }

    // Runs once when the screen leaves composition, so playback does not continue after navigating
    // away.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.pause()
        }
    }
}
