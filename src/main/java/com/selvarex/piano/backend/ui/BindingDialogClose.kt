/*
 * Callback that hides the binding dialog by clearing its shared visibility state.
 */
package com.selvarex.piano.backend.ui

import androidx.compose.runtime.MutableState

internal class BindingDialogClose(private val bindDialogState:MutableState<Boolean>):()->Unit{
    override fun invoke()
    {
        bindDialogState.value=false
    }
}
