/*
 * Password-reset form: account and new password live in remembered state and go to
 * viewModel.forget on submit. AccountForm then shows the progress or failure that call reports,
 * and runs upPress once it succeeds.
 */
package com.selvarex.piano.backend.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.backend.UserViewModel

/** Sets a new password for an account and goes back up to log in with it. */
@Composable
fun ForgetScreen(viewModel: UserViewModel) {
    val actions = LocalMainActions.current
    var account by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    AccountForm("忘记密码", viewModel, onSuccess = actions.upPress) {
        AccountField("账号", account) { account = it }
        AccountField("新密码", password, secret = true) { password = it }
        SubmitButton("重置密码") { viewModel.forget(account, password) }
    }
}
