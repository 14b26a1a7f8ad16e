/*
 * No-op callback used where a binding dialog action does nothing.
 */
package com.selvarex.piano.backend.ui

internal object BindingDialogEmpty:()->Unit

{
    override fun invoke()
    {
    }
}
