/*
 * No-op callback for pay screen actions that need no response.
 */
package com.selvarex.piano.backend.ui

internal object PayScreenEmpty:()->Unit{
    override fun invoke(){}
}
