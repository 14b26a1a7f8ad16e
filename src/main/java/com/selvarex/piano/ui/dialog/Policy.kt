/*
 * First-start policy dialog. It shows while the stored confirmation read through PolicyViewModel
 * is false and this run has not cancelled it. Agreeing writes the confirmation, and tapping a
 * marked phrase navigates to the matching privacy page by its type string.
 */
package com.selvarex.piano.ui.dialog

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.R
import com.selvarex.piano.ui.mine.PRIVACY_POLICY
import com.selvarex.piano.ui.mine.USER_AGREEMENT

/**
 * The first-start dialog: shown on each start until confirmed once. Its two marked phrases open the
 * user agreement and the privacy policy.
 */
@Composable
fun Policy(viewModel: PolicyViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val actions = LocalMainActions.current
    // Starts as confirmed, so the dialog does not flash before the stored answer is read.
    val confirmed by remember { viewModel.obtainConfirmed(context) }.collectAsState(true)
    // Both flags are state. confirmed comes from collectAsState over a remembered Flow, so it is
    // not re-subscribed each recomposition, and cancelled comes from mutableStateOf. A stored
    // confirmation or a cancel therefore recomposes this and returns before anything is drawn.
    if (confirmed || viewModel.cancelled) return

    val message = stringResource(R.string.dialog)
    val text = buildAnnotatedString {
        append(message)
        // The phrases' places in R.string.dialog, end exclusive.
        for ((type, range) in listOf(USER_AGREEMENT to 17..22, PRIVACY_POLICY to 24..29)) {
            // range.last + 1 turns the inclusive range into the exclusive end these calls take:
            // 17..22 covers characters 17 through 22 as start 17, end 23. Rewording
            // R.string.dialog means moving these numbers too.
            addStyle(SpanStyle(color = Color.Blue), range.first, range.last + 1)
            // The annotation's item is the type string that actions.privacy receives. A tap at
            // offset 18 finds USER_AGREEMENT and opens that page; a tap outside both ranges finds
            // nothing and does nothing.
            addStringAnnotation(POLICY_TAG, type, range.first, range.last + 1)
        }
    }
    // onDismissRequest does nothing, so back and outside taps leave the dialog open; only its two
    // buttons end it.
    AlertDialog(
        onDismissRequest = {},
        title = { Text("用户协议和隐私政策") },
        text = {
            ClickableText(text) { offset ->
                text.getStringAnnotations(POLICY_TAG, offset, offset).firstOrNull()?.let { actions.privacy(it.item) }
            }
        },
        confirmButton = { TextButton(onClick = { viewModel.confirm(context) }) { Text("同意") } },
        dismissButton = { TextButton(onClick = { viewModel.cancelled = true }) { Text("取消") } }
    )
}

private const val POLICY_TAG = "policy"
