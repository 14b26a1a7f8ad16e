/*
 * Logs, then shows the binding dialog by setting its shared visibility state to true.
 */
package com.selvarex.piano.backend.ui

import androidx.compose.runtime.MutableState
import com.selvarex.piano.logger

internal class BindingDialogOpen(private val bindDialogState:MutableState<Boolean>):()->Unit{
    override fun invoke()
    {
        logger.info(BindingDialogLogMessage)
        bindDialogState.value=true
    }
}
