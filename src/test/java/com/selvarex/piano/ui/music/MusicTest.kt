/*
 * Drives the sheet music flow under Robolectric: the list shows every piece with its cover,
 * opening one puts it in the player controls and starts it, and going back pauses it.
 * ShadowCoverRetriever replaces MediaMetadataRetriever for this class and reads covers straight
 * out of the MP3 bytes. It also records every instance that got a data source, so that once the
 * music screen shows its cover the test can check that each retriever was released and its file
 * closed.
 */
package com.selvarex.piano.ui.music

import android.media.MediaMetadataRetriever
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.exoplayer2.ui.PlayerControlView
import com.selvarex.piano.FreshInstall
import com.selvarex.piano.MainActivity
import com.selvarex.piano.R
import com.selvarex.piano.find
import com.selvarex.piano.waitForText
import java.io.FileDescriptor
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/**
 * Robolectric decodes no media, so a device's cover reading stands in here: the picture of the
 * ID3v2 APIC frame of the data source.
 */
@Implements(MediaMetadataRetriever::class)
class ShadowCoverRetriever : ShadowMediaMetadataRetriever() {
    private var data = ByteArray(0)
    private var source: FileDescriptor? = null
    private var released = false

    @Implementation
    override fun setDataSource(fd: FileDescriptor, offset: Long, length: Long) {
        // A positional channel read of length bytes from offset, which leaves the channel's own
        // position unchanged; bytes the read does not fill stay zero.
        data = ByteBuffer.allocate(length.toInt()).also { FileInputStream(fd).channel.read(it, offset) }.array()
        source = fd
        read += this
    }

    @Implementation
    protected fun release() {
        released = true
    }

    @Implementation
    protected fun getEmbeddedPicture(): ByteArray? {
        // Data without the ID3v2 marker and a full 10-byte header has no cover here.
        if (data.size < 10 || String(data, 0, 3) != "ID3") return null
        // Reads four bytes big-endian from at, taking bits bits of each. With 7 (sync-safe), 00 00
        // 02 01 gives 2*128+1 = 257; with 8, the same bytes give 513.
        fun size(at: Int, bits: Int) = (0..3).fold(0) { value, i -> (value shl bits) or (data[at + i].toInt() and 0xFF) }
        // The header's size excludes its own 10 bytes, so the frames lie between offset 10 and
        // end.
        val end = 10 + size(6, 7)
        var at = 10
        while (at + 10 <= end) {
            // ID3v2.4 (version byte 4 or more) stores frame sizes sync-safe and v2.3 as plain
            // 32-bit; neither counts the 10-byte frame header.
            val frame = size(at + 4, if (data[3] >= 4) 7 else 8)
            // A zero size means the padding after the last frame, so the tag holds no APIC frame.
            if (frame <= 0) return null
            if (String(data, at, 4, Charsets.ISO_8859_1) == "APIC") {
                // The frame body opens at at+10 with a text-encoding byte, so the MIME type starts
                // at at+11 and runs to a zero byte.
                var p = at + 11
                while (data[p] != 0.toByte()) p++
                p += 2
                // The step of 2 passed the MIME's zero byte and the picture-type byte; the
                // description ends at the next zero, and the picture fills the rest of the frame.
                // For a frame at 10 of size 20 with MIME image/png: the MIME is at 21..29, its
                // zero at 30, the type byte at 31, an empty description's zero at 32, and the
                // picture at 33..39.
                while (data[p] != 0.toByte()) p++
                return data.copyOfRange(p + 1, at + 10 + frame)
            }
            at += 10 + frame
        }
        return null
    }

    companion object {
        /**
         * Shared by every retriever and only ever added to, so the test clears it before the run
         * it checks.
         */
        val read = CopyOnWriteArrayList<ShadowCoverRetriever>()

        /** Whether each retriever that read a file was released, and the file closed. */
        fun allLetGo() = read.isNotEmpty() && read.all { it.released && it.source?.valid() == false }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCoverRetriever::class])
class MusicTest {
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun sheetsListThePiecesWithCoversAndOpenOneInTheMusicScreen() {
        ShadowCoverRetriever.read.clear()
        rule.onNodeWithText("曲谱库").performClick()
        rule.waitForText("两只老虎")
        // Each piece shows with its cover.
        for (name in listOf("两只老虎", "小星星", "欢乐颂")) {
            rule.onNode(hasText(name) and hasContentDescription("Image")).assertExists()
        }

        rule.onNodeWithText("小星星").performClick()
        rule.waitUntil(5_000) { rule.activity.window.decorView.find<PlayerControlView>() != null }
        val controls = checkNotNull(rule.activity.window.decorView.find<PlayerControlView>())
        assertEquals("小星星", controls.findViewById<TextView>(R.id.title).text.toString())
        val player = checkNotNull(controls.player)
        assertEquals("asset:///music/小星星.mp3", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.playWhenReady)
        // The one Image without a click action is the cover on the music screen; once it shows,
        // every retriever must already be released with its file closed.
        rule.waitUntil(5_000) { rule.onAllNodes(hasContentDescription("Image") and !hasClickAction()).fetchSemanticsNodes().size == 1 }
        assertTrue(ShadowCoverRetriever.allLetGo())

        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitUntil(10_000) { runCatching { rule.onNodeWithText("小星星").assertIsDisplayed() }.isSuccess }
        // Going back pauses the player the screen held.
        assertFalse(player.playWhenReady)
    }
}
