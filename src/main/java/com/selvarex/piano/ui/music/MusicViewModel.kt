/*
 * Plays music files bundled under the app's "music/" assets folder through one injected ExoPlayer,
 * and reads their embedded cover art. A control view bound here shares that player, so its buttons
 * act on whatever play last loaded. Each play call replaces the current source, while pause keeps
 * it prepared.
 */
package com.selvarex.piano.ui.music

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DataSource
import com.selvarex.piano.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import mu.KLogger
import mu.KotlinLogging

class MusicViewModel @Inject constructor(
    private val player: ExoPlayer,
    private val dataSourceFactory: DataSource.Factory
) : BaseViewModel() {
    /**
     * The getter calls KotlinLogging.logger on every access instead of keeping one instance.
     */
    override val logger: KLogger
        get() = KotlinLogging.logger { }

    // Emits the cover art embedded in the asset file, if the file can be opened.
    fun bitmapFlow(context: Context, path: String): Flow<Bitmap> = flow {
        val retriever = MediaMetadataRetriever()
        // A failed open becomes null, so a missing asset ends the flow with nothing emitted rather
        // than throwing.
        val afd: AssetFileDescriptor? = try {
            context.assets.openFd("music/$path")
        } catch (t: Throwable) {
            null
        }
        try {
            if (afd != null) {
                retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // A file without a cover has no picture, and then nothing is emitted.
                val artByteArray = retriever.embeddedPicture
                if (artByteArray != null) {
                    emit(BitmapFactory.decodeByteArray(artByteArray, 0, artByteArray.size))
                }
            }
        } finally {
            // Runs even when setDataSource throws or the collector cancels, so the descriptor and
            // retriever are always freed.
            afd?.close()
            retriever.release()
        }
    }


    fun bindControllerView(playerControlView: PlayerControlView) {
        playerControlView.player = player
    }

    fun play(music: String) {
        logger.info { music }
        // Uses the same music/ prefix as bitmapFlow, so one asset name serves both calls.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse("asset:///music/$music")))

        player.setMediaSource(mediaSource)
        player.prepare()
        player.playWhenReady = true
    }

    fun pause() {
        player.playWhenReady = false
    }
}
