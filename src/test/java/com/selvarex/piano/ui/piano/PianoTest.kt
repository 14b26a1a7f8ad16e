/*
 * Drives the piano screens under Robolectric, stepping the main looper's clock so that waits are
 * exact milliseconds. Keys are pressed by touch events sent straight to the PianoView. Each
 * sounded key is read back from the log lines tagged "PianoView" as "TYPE group position", with an
 * "auto play" line when a play begins. record and save go through the Record button and the name
 * dialog, saved records are read back as Gson JSON from the record folder, and listen steps the
 * clock to measure the gaps between the keys of a play.
 */
package com.selvarex.piano.ui.piano

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import com.chengtao.pianoview.view.PianoView
import com.google.gson.Gson
import com.selvarex.piano.FreshInstall
import com.selvarex.piano.MainActivity
import com.selvarex.piano.advance
import com.selvarex.piano.find
import com.selvarex.piano.waitForText
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PianoTest {
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val piano get() = checkNotNull(rule.activity.window.decorView.find<PianoView>())

    /**
     * Empty when the record folder does not exist yet, since listFiles then gives null.
     */
    private val records get() = File(rule.activity.dataDir, "record").listFiles().orEmpty().toList()

    /**
     * ShadowLog keeps every log line, so this lists the sounded keys in the order they were
     * logged.
     */
    private fun sounded() = ShadowLog.getLogsForTag("PianoView").map { it.msg }

    private fun openPiano() {
        rule.onNodeWithText("开始弹琴").performClick()
        rule.waitForIdle()
    }

    /** Touches the keyboard at a share of its width, low enough for a white key; the key sounded. */
    private fun press(share: Float): String {
        val view = piano
        val x = view.width * share
        // Nine tenths of the height stays below the shorter black keys, so the touch lands on a
        // white key.
        val y = view.height * 0.9f
        val now = SystemClock.uptimeMillis()
        // Down and up at the same instant make one tap, which sounds and logs one key.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        return sounded().last()
    }

    /** Records keys at the given shares of the width, each after its wait; returns the keys. */
    private fun record(vararg presses: Pair<Float, Long>): List<String> {
        // The first click starts recording; the second stops it and brings up the name dialog.
        rule.onNodeWithContentDescription("Record").performClick()
        rule.waitForIdle()
        val keys = presses.map { (share, wait) ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
            press(share)
        }
        rule.onNodeWithContentDescription("Record").performClick()
        rule.waitForIdle()
        return keys
    }

    private fun save(name: String) {
        rule.onNode(hasSetTextAction()).performTextInput(name)
        rule.onNodeWithText("确定").performClick()
        rule.waitForIdle()
    }

    /**
     * Steps the clock a millisecond at a time until an auto play has sounded n keys; each key with
     * the ms since the previous one (the first: since the play began).
     */
    private fun listen(n: Int): List<Pair<String, Long>> {
        // Log lines from before the call are ignored. The play's "auto play" line must be the
        // first new line, so keys are read from index before + 1.
        val before = sounded().size
        var last = -1L
        val heard = mutableListOf<Pair<String, Long>>()
        // Bounds the wait; if fewer than n keys sound within these steps, the keys heard so far
        // are returned.
        repeat(60_000) {
            // Since repeat is inline, this return leaves listen itself.
            if (heard.size == n) return heard
            if (last < 0) {
                // The play begins in a frame, once a record has loaded on another thread.
                Thread.sleep(1)
                rule.waitForIdle()
                // The clock reading when the play began is the base for the first key's gap.
                if (sounded().drop(before).any { it.startsWith("auto play") }) last = SystemClock.uptimeMillis()
            } else {
                // One ms per step, so each gap is measured to the millisecond: a key posted 250 ms
                // after the start shows as 250.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
                // Skips the lines already taken: the earlier lines, the auto play line and the
                // keys heard so far. With before 5 and two keys heard, reading starts at index 8.
                for (key in sounded().drop(before + 1 + heard.size)) {
                    heard += key to SystemClock.uptimeMillis() - last
                    last = SystemClock.uptimeMillis()
                }
            }
        }
        return heard
    }

    @Test
    fun recordingKeepsThePressesWithTheirDelaysUnderAName() {
        openPiano()
        // Pressed before recording starts, so it must not appear among the saved keys.
        press(0.1f)
        val keys = record(0.1f to 400L, 0.3f to 300L, 0.5f to 500L)
        assertEquals("开始录制...", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("请输入录音的名称").assertIsDisplayed()
        // Confirming with an empty name only shows a toast; the dialog stays open.
        rule.onNodeWithText("确定").performClick()
        assertEquals("名字不能为空...", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("请输入录音的名称").assertIsDisplayed()
        save("a")

        val saved = Gson().fromJson(records.single().readText(), PianoRecord::class.java)
        assertEquals("a", saved.name)
        assertEquals(records.single().absolutePath, saved.path)
        assertTrue(saved.create.matches(Regex("\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        // The saved keys, written in the log's format, match the pressed keys in order.
        assertEquals(keys, saved.keys.map { "${it.type} ${it.group} ${it.position}" })
        // Each break time is the wait before its press, the first counted from when recording
        // began.
        assertEquals(listOf(400L, 300L, 500L), saved.keys.map { it.breakTime })

        record(0.2f to 100L)
        // Cancel closes the dialog without writing a second file.
        rule.onNodeWithText("取消").performClick()
        rule.onAllNodesWithText("请输入录音的名称").assertCountEquals(0)
        assertEquals(1, records.size)
    }

    @Test
    fun playRecordReplaysTheKeysOrToastsWhenThereAreNone() {
        openPiano()
        rule.onNodeWithContentDescription("playRecord").performClick()
        rule.waitForIdle()
        assertEquals("您还未录制演奏...", ShadowToast.getTextOfLatestToast())

        val keys = record(0.6f to 250L, 0.2f to 700L)
        // After a cancel, playRecord still replays this recording, so cancel only skips saving it.
        rule.onNodeWithText("取消").performClick()
        rule.onNodeWithContentDescription("playRecord").performClick()
        // Each key pairs with the wait it was recorded after.
        assertEquals(keys.zip(listOf(250L, 700L)), listen(2))
    }

    @Test
    fun autoPlayPlaysTheTuneAndEndsInNormal() {
        val tune = com.selvarex.piano.modules.ViewModelModules.providePianoAutoMusic()
        openPiano()
        rule.onNodeWithContentDescription("PianoPlay").performClick()
        // The tune's keys sound in order, each gap equal to its breakTime.
        assertEquals(tune.map { "${it.type} ${it.group} ${it.position}" to it.breakTime }, listen(tune.size))
        rule.advance(1_000)
        // Back in NORMAL, the button plays the tune again, and moving the bar meanwhile doesn't
        // start it over.
        rule.onNodeWithContentDescription("PianoPlay").performClick()
        listen(1)
        rule.onNodeWithContentDescription("PianoBar").performTouchInput { swipe(center, centerRight) }
        // Lets the second play run past its full length.
        rule.advance(tune.sumOf { it.breakTime } + 1_000)
        // Exactly two plays began, so the swipe did not start a third. The next check shows that
        // every key of the tune sounded after the second play's start line.
        assertEquals(2, sounded().count { it.startsWith("auto play") })
        assertEquals(tune.size, sounded().takeLastWhile { !it.startsWith("auto play") }.size)
    }

    @Test
    fun theBarScrollsTheKeyboardAndTheArrowGoesBack() {
        openPiano()
        rule.advance(100)
        val start = piano.scrollX
        rule.onNodeWithContentDescription("PianoBar").performTouchInput { swipe(center, centerRight) }
        rule.advance(100)
        // Swiping the bar to the right scrolls the keyboard to the right.
        assertTrue(piano.scrollX > start)
        rule.onNodeWithContentDescription("Go Back").performClick()
        rule.onNodeWithText("开始弹琴").assertIsDisplayed()
    }

    @Test
    fun theRecordingsPageListsPlaysAndDeletesRecords() {
        rule.onNodeWithText("录音管理").performClick()
        rule.waitForText("录音文件为空哟，快去录制吧...")
        rule.onNodeWithText("首页").performClick()
        rule.waitForIdle()

        openPiano()
        val a = record(0.1f to 300L, 0.4f to 200L, 0.7f to 600L)
        save("a")
        record(0.2f to 100L, 0.3f to 100L)
        save("b")
        rule.onNodeWithContentDescription("Go Back").performClick()
        rule.onNodeWithText("录音管理").performClick()
        rule.waitForText("b")
        // Maps each record's name to its file by reading its JSON, since the test goes by name and
        // not by file name.
        val byName = records.associateBy { Gson().fromJson(it.readText(), PianoRecord::class.java).name }
        for (name in listOf("a", "b")) {
            val saved = Gson().fromJson(byName.getValue(name).readText(), PianoRecord::class.java)
            rule.onNodeWithText(name).assertIsDisplayed()
            // onFirst is used because both records may share one creation time at minute precision
            // and so show the same text.
            rule.onAllNodesWithText(saved.create).onFirst().assertIsDisplayed()
        }

        rowButton("b", 0).performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("b").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("a").assertIsDisplayed()
        // Deleting b removes its file, leaving only a's.
        assertEquals(listOf(byName.getValue("a")), records)

        rowButton("a", 1).performClick()
        assertEquals(a.zip(listOf(300L, 200L, 600L)), listen(3))
    }

    /** The delete (0) or play (1) button in the row of the named record. */
    private fun rowButton(name: String, which: Int): SemanticsNodeInteraction {
        val row = rule.onNodeWithText(name).fetchSemanticsNode().boundsInRoot
        val buttons = rule.onAllNodes(hasClickAction())
        val nodes = buttons.fetchSemanticsNodes()
        // A clickable node is in the row when its vertical span overlaps the name's. With the name
        // at 100..140, a button at 110..130 counts (110 < 140 and 130 > 100).
        val inRow = nodes.indices.filter { nodes[it].boundsInRoot.top < row.bottom && nodes[it].boundsInRoot.bottom > row.top }
        // Ordered left to right, so which picks a button by its place in the row.
        return buttons[inRow.sortedBy { nodes[it].boundsInRoot.left }[which]]
    }
}
