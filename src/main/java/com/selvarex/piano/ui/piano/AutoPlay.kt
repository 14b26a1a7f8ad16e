/*
 * Lists three piano modes: normal playing, automatic playback and recording.
 */
package com.selvarex.piano.ui.piano

enum class AutoPlay {
    NORMAL, AUTO, RECORD
}
