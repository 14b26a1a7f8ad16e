/*
 * Builds the account page: a transparent top bar, a column of tappable feature rows, and login,
 * logout and account-deletion controls drawn over a shared gradient background. MineScreen owns
 * two booleans held in remember, one per dialog, and passes lambdas down to FeatureItem,
 * ClearDialog and DeleteAccountDialog, which keep no state of their own. Login state and deletion
 * progress come from flows on UserViewModel collected with collectAsState. Navigation goes through
 * callbacks read from LocalMainActions.
 */
package com.selvarex.piano.ui.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Shield
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.selvarex.piano.R
import com.selvarex.piano.backend.UserViewModel
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.theme.brightColor
import com.selvarex.piano.theme.themeColor
import com.selvarex.piano.ui.main.brush

@Composable
fun MineScreen(viewModel: UserViewModel) {
    val actions = LocalMainActions.current
    val context = LocalContext.current
    // Set to true only by the cache-clearing branch and reset only by the ClearDialog confirm
    // button.
    val showDialogState = remember { mutableStateOf(false) }
    // Set to true by the delete-account button; set back to false by cancel, by dismissal, or by
    // the effect below once deletion reports success.
    val deleteAccountDialogState = remember { mutableStateOf(false) }
    // List order sets the on-screen row order, and the string id doubles as the key the click
    // handler matches on, so each id here needs a branch in the when below.
    val features = listOf(
        R.string.hit_clear to Icons.Filled.Delete,
        R.string.title_feed_back to Icons.Filled.Forum,
        R.string.hit_about to Icons.Filled.Person,
        R.string.hit_privacy to Icons.Filled.Shield,
    )

    Scaffold(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().background(brush)) {
            TopAppBar(
                title = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .composed {
                        // Keep the bar below the status bar
                        padding(
                            rememberInsetsPaddingValues(
                                insets = LocalWindowInsets.current.statusBars,
                                applyTop = true
                            )
                        )
                    },
                navigationIcon = {
                    IconButton(onClick = actions.upPress) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                    }
                },
                backgroundColor = Color.Transparent,
                elevation = 0.dp
            )
            // Page content
            features.forEach {
                FeatureItem(hit = it.first, imageVector = it.second) {
                    // Matches on the resource id rather than on position, so reordering the list
                    // does not change what a row does; an id with no branch would make its row do
                    // nothing.
                    when (it.first) {
                        R.string.hit_privacy -> {
                            actions.privacy(PRIVACY_POLICY)
                        }
                        R.string.hit_clear -> {
                            // Removes each entry directly under cacheDir, recursing into folders,
                            // but keeps cacheDir itself; if listFiles returns null nothing is
                            // deleted.
                            context.cacheDir.listFiles()?.forEach { file -> file.deleteRecursively() }
                            // Deletion results are not checked, so the dialog opens after every
                            // tap on this row.
                            showDialogState.value = true
                        }
                        R.string.hit_about -> {
                            actions.aboutUs()
                        }
                        R.string.title_feed_back -> {
                            actions.feedBack()
                        }
                    }
                }
                // A 0.5dp divider; the horizontal padding comes before background, so the grey
                // line stops 16dp short of each edge.
                Spacer(Modifier.height(0.5f.dp).fillMaxWidth().padding(horizontal = 16.dp).background(Color.LightGray))
            }
            // login and logout
            val isLogin by viewModel.obtainLoginState().collectAsState(initial = false)
            // The same button toggles behaviour on isLogin: logged in it calls logout on the view
            // model, otherwise it navigates to login.
            Button(
                onClick = {
                    if (isLogin) {
                        viewModel.logout()
                    } else {
                        actions.login()
                    }
                },
                modifier = Modifier
                    .height(80.dp)
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = brightColor
                )
            ) {
                Text(text = if (isLogin) "退出登录" else "登录", color = Color.White)
            }
            // The delete-account button exists only while logged in, so deletion cannot be started
            // from the logged-out state.
            if (isLogin) {
                Button(
                    onClick = {
                        deleteAccountDialogState.value = true
                    },
                    modifier = Modifier.fillMaxWidth()
                        .height(80.dp).padding(horizontal = 16.dp).padding(top = 32.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFFF75E85)
                    )
                ) {
                    Text(text = "注销账号", color = Color.White)
                }
            }
        }
    }
    // Drawn outside the Scaffold, so the dialog sits above the whole page.
    ClearDialog(showDialogState.value) {
        showDialogState.value = false
    }

    val deleteState by viewModel.deleteAccountState.collectAsState(false)

    // Keyed on deleteState, so it reruns only when that value changes; a true value closes the
    // confirmation dialog, and a false value leaves it alone.
    LaunchedEffect(deleteState) {
        if (deleteState) {
            deleteAccountDialogState.value = false
        }
    }

    if (deleteAccountDialogState.value) {
        // Confirming only starts deleteAccount and does not close the dialog itself; it stays open
        // until deleteAccountState turns true or the user cancels.
        DeleteAccountDialog({ deleteAccountDialogState.value = false }) {
            viewModel.deleteAccount()
        }
    }
}

@Composable
fun FeatureItem(
    hit: Int,
    imageVector: ImageVector,
    onClick: () -> Unit
) {
    // The whole row is the click target, so a tap on the icon, the label or the chevron all call
    // the same onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // Its 16dp padding on every side gives the row its height: a 24dp icon plus 32dp makes a
        // 56dp row.
        Icon(
            imageVector = imageVector,
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier.padding(16.dp),
            tint = Color.White
        )
        // Centred on its own because the Row aligns children to the top.
        Text(
            text = stringResource(hit),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp), color = Color.White
        )
        // Takes up all leftover width so the chevron is pushed to the far right.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_baseline_chevron_right_24),
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 16.dp),
            tint = Color.White
        )
    }
}

@Composable
fun ClearDialog(showDialog: Boolean, confirm: () -> Unit) {
    // With showDialog false nothing is drawn, so closing the dialog is just the caller setting its
    // flag to false.
    if (showDialog)
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(
                    onClick = confirm
                ) {
                    Text("确认", color = Color.White)
                }
            },
            text = { Text("清理缓存成功") },
            backgroundColor = themeColor
        )
}


@Composable
fun DeleteAccountDialog(onDismiss: () -> Unit, onDelete: () -> Unit) {
    // The cancel button and outside dismissal share onDismiss, so both close the dialog the same
    // way.
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Row(
                Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(onClick = onDismiss) {
                    Text("取消")
                }

                // Calls onDelete with no extra confirmation step; this dialog is itself the only
                // confirmation.
                TextButton(onClick = onDelete) {
                    Text("注销")
                }
            }
        },
        text = { Text("注销后账号将无法恢复，确定注销吗？") }
    )
}
