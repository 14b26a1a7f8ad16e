package com.selvarex.piano.backend.ui

private object BindingDialogLogMessage:()->Any{

    override fun invoke():Any="activityHandler"
}
