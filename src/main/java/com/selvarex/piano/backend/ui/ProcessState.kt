/*
 * Stages of a process; only the failure case carries a message.
 */
package com.selvarex.piano.backend.ui

sealed class ProcessState{

    object Normal:ProcessState()

    object Processing:ProcessState()

    object Success:ProcessState()

    class Fail(val message:String):ProcessState()
}
