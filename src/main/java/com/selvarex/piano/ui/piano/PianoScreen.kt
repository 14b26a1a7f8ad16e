/*
 * Hosts a native piano keyboard view inside Compose, with back, record, replay and auto-play
 * buttons laid over it and a draggable seek bar below that scrolls the keyboard. Key clicks go
 * from the PianoView listener to viewModel.recordEntity. The record button toggles the view
 * model's recording and, when it stops, opens a dialog whose confirm button saves the take under a
 * name. The play buttons set the view model's autoPlayState; PianoComposeView reacts to that state
 * by starting a play and sets it back to NORMAL when the view reports the end. The seek bar's
 * percentage is kept in pianoProgress and applied through PianoView.scroll on each update.
 */
package com.selvarex.piano.ui.piano

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Stop
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.chengtao.pianoview.entity.Piano
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener
import com.chengtao.pianoview.listener.OnPianoListener
import com.chengtao.pianoview.view.PianoView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selvarex.piano.R
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.ui.piano.AutoPlay.AUTO
import com.selvarex.piano.ui.piano.AutoPlay.NORMAL
import com.selvarex.piano.ui.piano.AutoPlay.RECORD
import kotlin.math.roundToInt

/**
 * A non-blank recordPath makes the screen play that saved recording once on entry; a blank one
 * opens the keyboard for free play.
 */
@Composable
fun PianoScreen(recordPath: String, viewModel: PianoViewModel) {

    val context = LocalContext.current

    val systemUiController = rememberSystemUiController()

    // Scroll position as a percentage from 0 to 100, written only by the seek bar. It starts at 0,
    // but the seek bar centres its thumb and reports 50 once both widths are measured.
    var pianoProgress by remember {
        mutableStateOf(0)
    }

    // NORMAL as the initial value means no play can start before the flow emits.
    val autoPlayState by viewModel.autoPlayState.collectAsState(initial = NORMAL)

    val recordState by viewModel.recordStateFlow.collectAsState(initial = false)

    // Set to true only after a recording is stopped; cleared by the dialog's cancel button or by a
    // successful save.
    var isShowNameInputDialog by remember {
        mutableStateOf(false)
    }

    // SideEffect runs after every successful recomposition, so the navigation bar is hidden again
    // whenever the screen recomposes.
    SideEffect {
        systemUiController.isNavigationBarVisible = false
    }

    // Keyed on recordPath, so the recording is not replayed on recomposition, only when the path
    // itself changes.
    LaunchedEffect(recordPath) {
        if (recordPath.isNotBlank()) {
            viewModel.playRecord(recordPath)
        }
    }

    val mainActions = LocalMainActions.current

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the piano all the height left over after the 30dp seek bar.
        Box(modifier = Modifier.weight(1f)) {
            PianoComposeView(
                modifier = Modifier.fillMaxSize(),
                viewModel = viewModel,
                progress = pianoProgress,
                autoPlay = autoPlayState,
                onAutoPlayEnd = {
                    viewModel.changeAutoPlayState(NORMAL)
                }
            )

            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .background(Color(0x66000000), RoundedCornerShape(bottomEnd = 16.dp))
            ) {
                IconButton(onClick = mainActions.upPress) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowUp,
                        contentDescription = "Go Back",
                        tint = Color.White
                    )
                }

                // The label follows recordState. Stopping does not save anything here; saving
                // waits for a name from the dialog.
                IconButton(onClick = {
                    if (recordState) {
                        viewModel.stopRecording()
                        isShowNameInputDialog = true
                    } else {
                        viewModel.startRecording()
                        Toast.makeText(context, "开始录制...", Toast.LENGTH_SHORT).show()
                    }
                }) {
                    Icon(
                        imageVector = if (recordState) {
                            Icons.Filled.Stop
                        } else {
                            Icons.Filled.FiberManualRecord
                        },
                        contentDescription = "Record",
                        tint = Color.White
                    )
                }

                // PianoComposeView plays viewModel.recordEntities for this state, or shows a toast
                // and falls back to NORMAL when there is nothing to play.
                IconButton(
                    onClick = {
                        viewModel.changeAutoPlayState(RECORD)
                    }
                ) {
                    Icon(
                        imageVector = Icons.Filled.PlayArrow,
                        contentDescription = "playRecord",
                        tint = Color.White
                    )
                }
            }

            // 自动演奏的播放按钮
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(Color(0x66000000), RoundedCornerShape(bottomStart = 16.dp))
            ) {
                // Plays viewModel.autoPlayEntities through the same update path as the recording
                // replay.
                IconButton(onClick = { viewModel.changeAutoPlayState(AUTO) }) {
                    Icon(
                        imageVector = Icons.Filled.PlayCircle,
                        contentDescription = "PianoPlay",
                        tint = Color.White
                    )
                }
            }
        }

        // Each new percentage recomposes PianoComposeView, whose update block then scrolls the
        // keyboard.
        PianoSeekBar(modifier = Modifier.fillMaxWidth()) {
            pianoProgress = it
        }
    }

    if (isShowNameInputDialog) {

        // Remembered inside the if, so the name leaves composition when the dialog closes and
        // starts empty each time the dialog opens again.
        var recordName by remember {
            mutableStateOf("")
        }

        // The empty onDismissRequest keeps an outside tap or the back key from closing the dialog;
        // only the two buttons change isShowNameInputDialog.
        AlertDialog(
            onDismissRequest = {},
            title = {
                Text(text = "请输入录音的名称")
            },
            text = {
                TextField(
                    value = recordName,
                    onValueChange = {
                        recordName = it
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.Black
                    )
                )
            },
            buttons = {
                Row(modifier = Modifier.fillMaxWidth()) {
                    TextButton(onClick = {
                        isShowNameInputDialog = false
                    }) {
                        Text(text = "取消", color = Color.Black)
                    }

                    TextButton(onClick = {
                        if (recordName.isBlank()) {
                            Toast.makeText(context, "名字不能为空...", Toast.LENGTH_SHORT).show()
                        } else {
                            viewModel.saveRecordEntities(context, recordName)
                            isShowNameInputDialog = false
                        }

                    }) {
                        Text(
                            text = "确定",
                            color = Color.Black
                        )
                    }
                }
            }
        )
    }
}

/**
 * The bar image fills a 30dp-high box, and an 80dp thumb slides over it. The thumb's left edge, as
 * a share of its travel range, is reported as a whole percentage.
 */
@Composable
fun PianoSeekBar(modifier: Modifier = Modifier, onSeekChange: (Int) -> Unit) {

    // Width of the whole bar in pixels; together with the thumb width it gives the travel range.
    var maxWidth by remember {
        mutableStateOf(0)
    }

    var spaceWidth by remember {
        mutableStateOf(0)
    }

    // Pixels the thumb can move: bar width minus thumb width. It stays 0 until both sizes are
    // known.
    var canMoveWidth by remember {
        mutableStateOf(0)
    }

    var offsetX by remember {
        mutableStateOf(0f)
    }

    // Waits until both widths are measured, then centres the thumb. For example, with a 1080 px
    // bar and a 240 px thumb, canMoveWidth is 840 and offsetX is 420, which reports 50.
    LaunchedEffect(maxWidth, spaceWidth) {
        if (maxWidth != 0 && spaceWidth != 0) {
            canMoveWidth = maxWidth - spaceWidth
            offsetX = canMoveWidth / 2f
        }
    }

    // Runs on every offset change. The guard avoids dividing by zero before measuring, when no
    // percentage is sent at all. For example, offsetX 210 of 840 sends 25.
    LaunchedEffect(offsetX) {
        if (canMoveWidth != 0) {
            onSeekChange((offsetX / canMoveWidth * 100).roundToInt())
        }
    }

    Box(
        modifier = modifier
            .height(30.dp)
            .onSizeChanged {
                maxWidth = it.width
            }
    ) {
        Image(
            painter = painterResource(id = R.drawable.piano_bar),
            contentDescription = "PianoBar",
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )

        // Adds the drag delta and clamps the result to [0, canMoveWidth]. Before measurement the
        // range is 0, so the thumb stays pinned at the left.
        val dragState = rememberDraggableState() {
            val newOffsetX = offsetX + it
            if (newOffsetX < 0) {
                offsetX = 0f
            } else if (newOffsetX > canMoveWidth) {
                offsetX = canMoveWidth.toFloat()
            } else {
                offsetX = newOffsetX
            }
        }

        // offset comes before background and draggable in the chain, so the coloured area and the
        // touch target move together with the thumb.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .width(80.dp)
                .offset { IntOffset(offsetX.roundToInt(), 0) }
                .background(Color(0x555A1E61))
                .draggable(
                    state = dragState,
                    orientation = Orientation.Horizontal
                )
                .onSizeChanged { size ->
                    spaceWidth = size.width
                }
        )
    }

}

/**
 * factory builds the PianoView and its listeners once. The update block runs again whenever
 * progress or autoPlay changes, and always applies the scroll first.
 */
@Composable
fun PianoComposeView(
    modifier: Modifier,
    viewModel: PianoViewModel,
    progress: Int,
    autoPlay: AutoPlay,
    onAutoPlayEnd: () -> Unit
) {
    AndroidView(
        factory = { context ->
            PianoView(context).apply {
                // Every key click is passed to the view model with its key type, key index and
                // voice index; the voice object itself is not used.
                setPianoListener(object : OnPianoListener {
                    override fun onPianoInitFinish() {

                    }

                    override fun onPianoClick(
                        type: Piano.PianoKeyType,
                        voice: Piano.PianoVoice,
                        keyIndex: Int,
                        voiceIndex: Int
                    ) {
                        viewModel.recordEntity(type, keyIndex, voiceIndex)
                    }
                })
                setAutoPlayListener(object : OnPianoAutoPlayListener {
                    override fun onPianoAutoPlayStart() {

                    }

                    // Resetting to NORMAL also makes the view's tag differ from AUTO or RECORD, so
                    // the next press of a play button starts a new play.
                    override fun onPianoAutoPlayEnd() {
                        onAutoPlayEnd()
                    }
                })
            }
        },
        modifier = modifier,
        update = {
            it.scroll(progress)
            // The seek bar reruns this block too, so a play starts only when the state changes.
            if (it.tag == autoPlay) return@AndroidView
            it.tag = autoPlay

            if (autoPlay == AUTO) {
                // While the state stays AUTO the tag check returns early, so pressing the button
                // again during a play does not restart it.
                it.autoPlay(viewModel.autoPlayEntities)
            } else if (autoPlay == RECORD) {
                if (viewModel.recordEntities.isEmpty()) {
                    Toast.makeText(it.context, "您还未录制演奏...", Toast.LENGTH_SHORT).show()
                    // Nothing plays, so nothing would end the play: go back to NORMAL here.
                    onAutoPlayEnd()
                } else {
                    // Replays the same list the key clicks were recorded into, so only takes kept
                    // by the view model are heard.
                    it.autoPlay(viewModel.recordEntities)
                }
            }
        }
    )
}
