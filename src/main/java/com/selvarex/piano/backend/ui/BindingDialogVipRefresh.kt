/*
 * Calls the view model's obtainVipState, then hides the binding dialog by setting its shared
 * visibility state to false.
 */
package com.selvarex.piano.backend.ui

import androidx.compose.runtime.MutableState
import com.selvarex.piano.backend.BackendViewModel

internal class BindingDialogVipRefresh(private val viewModel: BackendViewModel
                                      ,private val bindDialogState:MutableState<Boolean>
):()->Unit{
    override fun invoke()
    {
        viewModel.obtainVipState()
        bindDialogState.value=false
    }
}
