/*
 * Checks the Mine page entries through the UI: about, feedback with its timed submission, the
 * privacy text, and clearing the cache folder. openMine runs after the rules, so each test starts
 * on Mine with a launched activity and a fresh store.
 */
package com.selvarex.piano.ui.mine

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.selvarex.piano.FreshInstall
import com.selvarex.piano.MainActivity
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun openMine() {
        rule.onNodeWithContentDescription("User").performClick()
        rule.waitForIdle()
    }

    @Test
    fun aboutShowsTheNameAndVersion() {
        rule.onNodeWithText("关于我们").performClick()
        rule.onNodeWithText("Piano V1.0.0").assertIsDisplayed()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("清理缓存").assertIsDisplayed()
    }

    @Test
    fun feedbackIsCommittedAfterTwoSeconds() {
        rule.onNodeWithText("意见反馈").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("很好用")
        // Time now moves only by advanceTimeBy, so the states in between can be seen.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("提交").performClick()
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText("提交中...").assertIsDisplayed()
        // The field's text values are its placeholder and its now empty input.
        rule.onNode(hasSetTextAction()).assertTextEquals("请输入您的意见或建议", "")
        // Brings the total to 2,100 ms, just past the two seconds the submission takes.
        rule.mainClock.advanceTimeBy(1_100)
        rule.onNodeWithText("提交成功").assertIsDisplayed()
        assert(rule.onAllNodesWithText("提交中...").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("确认").performClick()
        // Gives the dialog time to close.
        rule.mainClock.advanceTimeBy(100)
        assert(rule.onAllNodesWithText("提交成功").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun privacyShowsThePolicyWithTheAppName() {
        rule.onNodeWithText("隐私协议").performClick()
        rule.onNodeWithText("Piano 隐私协议", substring = true).assertIsDisplayed()
        // No text still shows the raw resource name, so the app name was filled in.
        assert(rule.onAllNodesWithText("app_name", substring = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun clearCacheEmptiesTheCacheFolderConfirmsAndCloses() {
        // A file inside a subfolder, so the check covers nested folders too.
        val cached = File(rule.activity.cacheDir, "covers/cover.png").apply { parentFile!!.mkdirs(); writeText("cover") }
        rule.onNodeWithText("清理缓存").performClick()
        // Checked right after the click: by then the clearing has removed the subfolder as well as
        // the file.
        assertFalse(cached.exists() || cached.parentFile!!.exists())
        rule.onNodeWithText("清理缓存成功").assertIsDisplayed()
        rule.onNodeWithText("确认").performClick()
        rule.waitForIdle()
        assert(rule.onAllNodesWithText("清理缓存成功").fetchSemanticsNodes().isEmpty())
    }
}
