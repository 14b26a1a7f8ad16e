/*
 * Supplies the fixed message that BindingDialogOpen passes to the logger.
 */
package com.selvarex.piano.backend.ui

internal object BindingDialogLogMessage:()->Any{

    override fun invoke():Any="activityHandler"
}
