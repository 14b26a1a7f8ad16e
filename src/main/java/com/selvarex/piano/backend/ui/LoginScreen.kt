/*
 * Login screen plus the frame the account screens share. Each screen keeps its field text in
 * remembered state and passes it to a UserViewModel call from SubmitButton. The outcome is left to
 * AccountForm, which reads the view model's processState: Processing draws a spinner, Fail shows
 * its message, and Success runs the screen's onSuccess once. AccountField and SubmitButton give
 * the fields and the button one look across the screens.
 */
package com.selvarex.piano.backend.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.backend.UserViewModel
import com.selvarex.piano.theme.brightColor
import com.selvarex.piano.ui.main.brush
import com.selvarex.piano.ui.mine.TitleBar

/**
 * Success goes back one screen with upPress; the row under the button opens the register and
 * forget screens.
 */
@Composable
fun LoginScreen(viewModel: UserViewModel) {
    val actions = LocalMainActions.current
    var account by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    AccountForm("登录", viewModel, onSuccess = actions.upPress) {
        AccountField("账号", account) { account = it }
        AccountField("密码", password, secret = true) { password = it }
        SubmitButton("登录") { viewModel.login(account, password) }
        // The weighted Spacer takes all free width, pushing the register link to the left edge and
        // the forget link to the right.
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = actions.register) { Text("注册账号", color = Color.White) }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = actions.forget) { Text("忘记密码", color = Color.White) }
        }
    }
}

/**
 * The frame of the account screens: their bar, their fields, and how the submit went. A success is
 * taken back to Normal as it is acted on, so that it is acted on once.
 */
@Composable
internal fun AccountForm(
    title: String,
    viewModel: UserViewModel,
    onSuccess: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    val state by viewModel.processState.collectAsState()
    // Keyed on state, the effect runs again for each new value, including the Normal it writes
    // itself, where it does nothing. Because the reset comes before onSuccess, a form composed
    // again later finds Normal instead of a stale Success and does not navigate at once.
    LaunchedEffect(state) {
        if (state is ProcessState.Success) {
            // The write goes to the same flow that collectAsState reads, so the form recomposes
            // with Normal.
            viewModel.processState.value = ProcessState.Normal
            onSuccess()
        }
    }
    Column(Modifier.fillMaxSize().background(brush)) {
        TitleBar(title)
        Column(Modifier.padding(horizontal = 32.dp)) {
            content()
            // Normal and Success add nothing under the fields. Processing puts a spinner below
            // them and Fail puts the failure message there, each 16 dp down.
            when (val processState = state) {
                is ProcessState.Processing -> CircularProgressIndicator(Modifier.padding(top = 16.dp), color = Color.White)
                is ProcessState.Fail -> Text(processState.message, Modifier.padding(top = 16.dp), color = Color(0xFFFFC2D1))
                else -> Unit
            }
        }
    }
}

@Composable
internal fun AccountField(label: String, value: String, secret: Boolean = false, onValueChange: (String) -> Unit) {
    // The text is hoisted: the field shows only value, so the caller's onValueChange must store
    // the new text or typing is lost. secret only masks what is drawn; value keeps the real
    // characters.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
        colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
    )
}

@Composable
internal fun SubmitButton(text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = brightColor)
    ) {
        Text(text, color = Color.White)
    }
}
