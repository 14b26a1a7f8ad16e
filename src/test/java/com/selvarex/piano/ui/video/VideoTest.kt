/*
 * Checks video lessons and courses under Robolectric. Opening one plays its first episode from a
 * signed URL on a local storage service. The player's episode list switches episodes, hiding the
 * controls hides the list, and the back button leaves the screen and pauses playback. The two
 * outer rules, with lower order values, wrap the activity rule, so they are set up before
 * MainActivity launches and torn down after it.
 */
package com.selvarex.piano.ui.video

import android.widget.ImageView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.exoplayer2.ui.PlayerView
import com.selvarex.piano.FreshInstall
import com.selvarex.piano.MainActivity
import com.selvarex.piano.R
import com.selvarex.piano.StorageStandIn
import com.selvarex.piano.find
import com.selvarex.piano.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val storage = StorageStandIn()

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private val playerView get() = checkNotNull(rule.activity.window.decorView.find<PlayerView>())

    private fun playing(): String {
        // A URI exists only once the player has a media item, which can come after the screen
        // opens; this waits up to 10 s for it.
        rule.waitUntil(10_000) { rule.activity.window.decorView.find<PlayerView>()?.player?.currentMediaItem != null }
        return playerView.player?.currentMediaItem?.localConfiguration?.uri.toString()
    }

    /** The signed URL of an episode in the storage stand-in. */
    private fun assertSigned(folder: String, episode: String, url: String) {
        val prefix = "http://127.0.0.1:9321/piano/contrast_piano/$folder/$episode?"
        // Decoding first lets the percent-encoded folder name compare as plain text. The query is
        // cut off, so only host and path are compared here and the signature is checked
        // separately.
        assertEquals(prefix, android.net.Uri.decode(url).substringBefore('?') + "?")
        assert(url.contains("Signature=")) { url }
    }

    @Test
    fun aLessonPlaysItsFirstEpisodeAndSwitchesBetweenItsFive() {
        rule.onNodeWithText("必学").performClick()
        rule.waitForText("第一课")
        rule.onAllNodesWithContentDescription("Image").onFirst().performClick()
        assertSigned("小汤1汤普森简易钢琴教程第1册", "01.mp4", playing())

        // PlayerView is a classic View, so its buttons are clicked on the UI thread.
        rule.runOnUiThread { playerView.findViewById<ImageView>(R.id.more).performClick() }
        rule.waitForText("第1集")
        // Each node whose text contains 集 is one episode entry, so this counts the entries.
        assertEquals(5, rule.onAllNodesWithText("集", substring = true).fetchSemanticsNodes().size)
        rule.onNodeWithText("第2集").performClick()
        rule.waitUntil(10_000) { playing().contains("02.mp4") }
        assertSigned("小汤1汤普森简易钢琴教程第1册", "02.mp4", playing())

        // Hiding the player controls also takes the episode list away.
        rule.runOnUiThread { playerView.hideController() }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("第1集").fetchSemanticsNodes().isEmpty() }

        // Held before leaving, since the playerView getter throws once the screen is gone.
        val player = checkNotNull(playerView.player)
        rule.runOnUiThread { playerView.findViewById<ImageView>(R.id.back).performClick() }
        rule.waitForIdle()
        rule.onNodeWithText("必学").assertIsDisplayed()
        assertFalse(player.playWhenReady)
    }

    @Test
    fun aCoursePlaysItsTenEpisodes() {
        rule.onNodeWithText("经典课程").performClick()
        rule.waitForText("课程\n（二）")
        rule.onNodeWithText("课程\n（二）").performClick()
        // The second course starts at episode 11 in its own folder.
        assertSigned("小汤2普森简易钢琴教程第2册", "11.mp4", playing())
        rule.runOnUiThread { playerView.findViewById<ImageView>(R.id.more).performClick() }
        rule.waitForText("第10集")
        assertEquals(10, rule.onAllNodesWithText("集", substring = true).fetchSemanticsNodes().size)
    }
}
