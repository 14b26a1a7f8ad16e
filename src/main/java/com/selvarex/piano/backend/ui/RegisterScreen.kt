/*
 * Registration form: account, password and confirmation live in remembered state, and all three go
 * to viewModel.register. AccountForm shows the progress or failure that call reports.
 */
package com.selvarex.piano.backend.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.backend.UserViewModel

/**
 * Registering logs the new account in and goes back past the login screen, the only way here.
 */
@Composable
fun RegisterScreen(viewModel: UserViewModel) {
    val actions = LocalMainActions.current
    var account by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    // Two upPress calls: the first leaves this screen and the second leaves the login screen it
    // was opened from, so a success lands where a login would have returned.
    AccountForm("注册", viewModel, onSuccess = {
        actions.upPress()
        actions.upPress()
    }) {
        AccountField("账号", account) { account = it }
        AccountField("密码", password, secret = true) { password = it }
        AccountField("确认密码", confirm, secret = true) { confirm = it }
        SubmitButton("注册") { viewModel.register(account, password, confirm) }
    }
}
