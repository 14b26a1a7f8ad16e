/*
 * Forwards a selected channel ordinal unchanged to the supplied change handler.
 */
package com.selvarex.piano.backend.ui

internal class ChannelSelector(private val changeChannel:(Int)->Unit):(Int)->Unit{
    override fun invoke(ordinal:Int)=changeChannel(ordinal)
}
