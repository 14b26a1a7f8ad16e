package com.selvarex.piano.backend.ui

private object BindingDialogEmpty:()->Unit

{
    override fun invoke()
    {
    }
}
