/*
 * Backs the video screen. It maps a playlist id to episode paths through PlaylistRepository and
 * plays a chosen path in the injected ExoPlayer. obtainPlayList loads on the IO dispatcher and
 * publishes the paths in playListFlow. play turns a path into a URL, replaces the player's source
 * and starts it, and bindPlayerView attaches that same player to a view.
 */
package com.selvarex.piano.ui.video

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.selvarex.piano.base.BaseViewModel
import com.selvarex.piano.oss.OSSCloud
import com.selvarex.piano.repository.PlaylistRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mu.KLogger
import mu.KotlinLogging

class VideoViewModel @Inject constructor(
    ossCloud: OSSCloud,
    private val player: ExoPlayer,
    private val dataSourceFactory: DataSource.Factory
) : BaseViewModel() {
    override val logger: KLogger
        get() = KotlinLogging.logger { }

    private val playlistRepository = PlaylistRepository(ossCloud)

    /** The episodes' storage paths, in order. */
    val playListFlow = MutableStateFlow<List<String>>(emptyList())

    /** Ids 0..9 are the lessons, 10 and up the courses. */
    fun obtainPlayList(playId: Int) {
        viewModelScope.launch(Dispatchers.IO + handler) {
            // Example: playId 3 reads lessons[3] and playId 12 reads courses[2]. An id past either
            // list throws inside the coroutine, whose context carries handler, and playListFlow
            // keeps its last value.
            val urls = if (playId < 10) {
                playlistRepository.obtainLearnList()[playId].urls
            } else {
                playlistRepository.obtainCourseList()[playId - 10].urls
            }
            playListFlow.emit(urls)
        }
    }

    fun play(path: String) {
        val url = playlistRepository.obtainPlayUrl(path)
        logger.info { url }
        player.setMediaSource(
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        )
        player.prepare()
        player.playWhenReady = true
    }

    fun bindPlayerView(playerView: PlayerView) {
        playerView.player = player
    }

    fun pause() {
        // This only stops playback. The source and position stay, so setting playWhenReady again
        // resumes.
        player.playWhenReady = false
    }
}
