/*
 * Opens MainActivity and checks its home page: each of the five tab titles is displayed, then the
 * home page's start text.
 */
package com.selvarex.piano

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun mainActivityShowsTheHomePageAndItsTabs() {
        for (title in listOf("首页", "必学", "曲谱库", "经典课程", "录音管理")) {
            // assertIsDisplayed fails if no node carries the title, or if more than one does.
            rule.onNodeWithText(title).assertIsDisplayed()
        }
        rule.onNodeWithText("开始弹琴").assertIsDisplayed()
    }
}
