// Stand-in for the piano keyboard library (see Piano.kt).
package com.chengtao.pianoview.listener

interface OnPianoAutoPlayListener {
    fun onPianoAutoPlayStart()

    fun onPianoAutoPlayEnd()
}
