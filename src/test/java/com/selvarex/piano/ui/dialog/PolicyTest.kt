/*
 * Checks the first-start policy dialog through the UI. It appears on a fresh install, and a tap on
 * the user agreement phrase inside its message opens that agreement. Confirming keeps it away
 * after a restart, while cancelling hides it only for the current run.
 */
package com.selvarex.piano.ui.dialog

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import com.selvarex.piano.FreshInstall
import com.selvarex.piano.MainActivity
import com.selvarex.piano.R
import com.selvarex.piano.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// Real text layout, to find where the phrase is.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PolicyTest {
    /**
     * Starts unconfirmed so the dialog shows on launch.
     */
    @get:Rule(order = 0)
    val fresh = FreshInstall(policyConfirmed = false)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val title = "用户协议和隐私政策"

    private fun dialogShown() = rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty()

    /** A new start of the app, with the data of the one before. */
    private fun restart() {
        // The store survives the closed scenario because FreshInstall runs only before the test,
        // not before this second launch.
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText("开始弹琴")
        // The pause lets the store read finish off the main thread before the screen is checked.
        Thread.sleep(500)
        rule.waitForIdle()
    }

    @Test
    fun theFirstStartAsksUntilConfirmedAndItsPhraseOpensTheUserAgreement() {
        rule.waitForText(title)
        val message = rule.activity.getString(R.string.dialog)
        val phrase = rule.onNodeWithText(message)
        val layout = mutableListOf<TextLayoutResult>()
        // The action fills the list with the message's text layout.
        phrase.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
        // Where the text lays out the user agreement's phrase.
        val first = message.indexOf("《用户协议》")
        val text = layout.single()
        // Scans one pixel column at a time along the middle of the layout and takes the first
        // point whose character offset falls inside the phrase. Example: with the phrase at index
        // 10, offsets 11 to 14 qualify, which are the four characters between the brackets.
        val at = (0 until text.size.width).map { Offset(it + 0.5f, text.size.height / 2f) }
            .first { text.getOffsetForPosition(it) in first + 1 until first + 5 }
        phrase.performTouchInput { click(at) }
        rule.waitForIdle()
        rule.onNodeWithText("用户协议").assertIsDisplayed()
        rule.onNodeWithText("Piano 用户协议", substring = true).assertIsDisplayed()

        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForText(title)
        rule.onNodeWithText("同意").performClick()
        rule.waitUntil(5_000) { !dialogShown() }

        restart()
        assert(!dialogShown())
    }

    @Test
    fun cancelClosesItForThisRunOnly() {
        rule.waitForText(title)
        rule.onNodeWithText("取消").performClick()
        // Leaving for Mine and coming back shows the home page without the dialog in the same run.
        rule.onNodeWithContentDescription("User").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForText("开始弹琴")
        assert(!dialogShown())

        restart()
        // Cancelling stored nothing, so the next start asks again.
        rule.waitForText(title)
    }
}
