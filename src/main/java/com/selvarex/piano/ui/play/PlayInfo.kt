/*
 * One play list row: its shown name and the path passed to obtainUrls.
 */
package com.selvarex.piano.ui.play

data class PlayInfo(val name: String, val path: String)
