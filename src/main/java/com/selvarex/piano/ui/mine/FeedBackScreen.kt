/*
 * Feedback form with two timed dialogs. Submitting empties the field and starts a coroutine that
 * sets committing, waits, then swaps it for committed. Each flag shows its own dialog, so the
 * progress dialog gives way to the success dialog, which stays until the user closes it.
 */
package com.selvarex.piano.ui.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvarex.piano.R
import com.selvarex.piano.theme.brightColor
import com.selvarex.piano.ui.main.brush
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FeedBackScreen() {
    // The scope is tied to this composition: leaving the screen during the wait cancels the
    // coroutine, and the success dialog never appears.
    val scope = rememberCoroutineScope()
    var feedback by remember { mutableStateOf("") }
    var committing by remember { mutableStateOf(false) }
    var committed by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(brush)) {
        TitleBar(stringResource(R.string.title_feed_back))
        // The fixed 200 dp height comes before the padding, so the field itself is 200 dp minus 16
        // dp on each side, 168 dp tall.
        TextField(
            value = feedback,
            onValueChange = { feedback = it },
            modifier = Modifier.fillMaxWidth().height(200.dp).padding(16.dp),
            placeholder = { Text("请输入您的意见或建议") },
            colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
        )
        // The text is not checked, so an empty field goes through the same two dialogs.
        Button(
            onClick = {
                // The field is cleared at once; the result shows after two seconds.
                feedback = ""
                scope.launch {
                    committing = true
                    delay(2_000)
                    committing = false
                    committed = true
                }
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = brightColor)
        ) {
            Text("提交", color = Color.White)
        }
    }
    if (committing) {
        // With no buttons and an empty onDismissRequest, back and outside taps do nothing; only
        // the coroutine clearing committing ends it.
        AlertDialog(
            onDismissRequest = {},
            buttons = {},
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator()
                    Text("提交中...", Modifier.padding(start = 16.dp))
                }
            }
        )
    }
    if (committed) {
        // Both the button and a dismiss clear committed, and that is the only way this dialog
        // closes.
        AlertDialog(
            onDismissRequest = { committed = false },
            confirmButton = { TextButton(onClick = { committed = false }) { Text("确认") } },
            text = { Text("提交成功") }
        )
    }
}
