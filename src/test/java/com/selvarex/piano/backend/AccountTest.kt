/*
 * Drives the account screens through the UI against the backend the app talks to: registering with
 * its error cases, logging out and in, deleting, and resetting a forgotten password. fill and
 * submit tell text fields apart from buttons that carry the same text. delete waits for the
 * confirm dialog to close.
 */
package com.selvarex.piano.backend

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.selvarex.piano.FreshInstall
import com.selvarex.piano.MainActivity
import com.selvarex.piano.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * FreshInstall runs before the activity starts, so the app reads a cleared store with no
     * logged-in account.
     */
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A field matches by the label text shown in it, and only nodes that accept text qualify.
     */
    private fun fill(label: String, text: String) =
        rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    private fun submit(text: String) {
        // Excluding text fields keeps a button from matching a field that shows the same word as
        // its label.
        rule.onNode(hasText(text) and hasClickAction() and !hasSetTextAction()).performClick()
    }

    private fun login(account: String, password: String) {
        rule.onNodeWithText("登录").performClick()
        rule.waitForIdle()
        fill("账号", account)
        fill("密码", password)
        submit("登录")
    }

    @Test
    fun registerLogOutLogInAndDeleteTheAccount() {
        rule.onNodeWithContentDescription("User").performClick()
        rule.onNodeWithText("登录").performClick()
        rule.onNodeWithText("注册账号").performClick()
        fill("账号", "alice")
        submit("注册")
        // With only the account filled in, registering shows an error instead of sending.
        rule.waitForText("请填写完整")
        fill("密码", "secret")
        fill("确认密码", "secreT")
        submit("注册")
        rule.waitForText("两次输入的密码不一致")
        // Replacing rather than appending, since typing would add to the wrong text already there.
        rule.onNode(hasSetTextAction() and hasText("确认密码")).performTextReplacement("secret")
        submit("注册")

        // Registered and logged in: back on Mine.
        rule.waitForText("退出登录")
        rule.onNodeWithText("注销账号").assertIsDisplayed()
        rule.onNodeWithText("退出登录").performClick()
        rule.waitForText("登录")

        login("alice", "wrong")
        rule.waitForText("账号或密码错误")
        rule.onNode(hasSetTextAction() and hasText("密码")).performTextReplacement("secret")
        submit("登录")
        rule.waitForText("退出登录")
        rule.onNodeWithText("注销账号").assertIsDisplayed()

        delete()
        login("alice", "secret")
        // Logging in to the deleted account fails and leaves the login screen up, whose register
        // link starts the second account.
        rule.waitForText("账号或密码错误")

        // A second account in the same run: its deletion closes the dialog too.
        rule.onNodeWithText("注册账号").performClick()
        fill("账号", "bob")
        fill("密码", "secret")
        fill("确认密码", "secret")
        submit("注册")
        rule.waitForText("退出登录")
        delete()
        login("bob", "secret")
        rule.waitForText("账号或密码错误")
    }

    private fun delete() {
        rule.onNodeWithText("注销账号").performClick()
        rule.onNodeWithText("注销").performClick()
        rule.waitForText("登录")
        // The confirm text must be gone as well, not just the login button back.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("注销后账号将无法恢复，确定注销吗？").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun forgetSetsANewPassword() {
        // Creates the account straight through the backend's API, so only the reset runs through
        // the UI.
        com.velrinex.backend.ContrastAccount.accountApi.register("forgetful", "old")
        rule.onNodeWithContentDescription("User").performClick()
        rule.onNodeWithText("登录").performClick()
        rule.onNodeWithText("忘记密码").performClick()
        fill("账号", "forgetful")
        fill("新密码", "new")
        submit("重置密码")
        // A successful reset returns to the login screen, recognised by its register link.
        rule.waitForText("注册账号")
        fill("账号", "forgetful")
        fill("密码", "new")
        submit("登录")
        rule.waitForText("退出登录")
    }
}
