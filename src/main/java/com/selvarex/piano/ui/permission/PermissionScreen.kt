/*
 * Wraps content that needs runtime permissions. Accompanist's multiple-permission state tracks the
 * whole list, and PermissionsRequired picks one of three slots from it: the content, the request
 * card, or the empty slot. The result of the card's request flows back through that same state,
 * which picks the slot again.
 */
package com.selvarex.piano.ui.permission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionsRequired
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * The opt-in is needed because the Accompanist permissions API is marked experimental.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionRequest(permissions: List<String>, content: @Composable () -> Unit) {
    var doNotShowRational by rememberSaveable { mutableStateOf(false) }
    // One state covers the whole list. The content is shown only when every permission in it is
    // granted.
    val permissionState = rememberMultiplePermissionsState(permissions = permissions)
    var openExplain by remember { mutableStateOf(false) }
    // The request card is shown while the permissions can still be requested. Once they can no
    // longer be requested, the empty slot below is used and nothing is drawn.
    PermissionsRequired(
        multiplePermissionsState = permissionState,
        permissionsNotGrantedContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(
                        color = Color(0xFF292929),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card holding this text is inset 16 dp from the screen sides by the first
                // padding, drawn with rounded corners by background, and padded 16 dp inside by
                // the second padding.
                Text(
                    text = "音频编辑需要用到文件存取权限，请允许App使用该权限。",
                    color = Color.White,
                    fontSize = 16.sp
                )
                // The button after this gap is aligned to End, which overrides the column's Start
                // alignment and puts it at the card's right edge.
                Spacer(modifier = Modifier.height(16.dp))
                // This requests every permission in the list at once. The result updates
                // permissionState, which recomposes this block.
                TextButton(
                    modifier = Modifier.align(Alignment.End),
                    onClick = { permissionState.launchMultiplePermissionRequest() }
                ) {
                    Text(text = "去授权")
                }
            }
        },
        permissionsNotAvailableContent = {
            // do nothing!
        },
    ) {
        // Composed only while every permission in the list is granted; when that answer changes,
        // the card and the content swap places.
        content()
    }

}
