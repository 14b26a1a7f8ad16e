/*
 * Stages of a binding operation: idle, in progress, succeeded, failed.
 */
package com.selvarex.piano.backend.ui

sealed class BindState{

    object Normal:BindState()

    object Binding:BindState()

    object Success:BindState()

    object Fail:BindState()
}
