// Stand-in for the piano keyboard library (see Piano.kt).
package com.chengtao.pianoview.listener

import com.chengtao.pianoview.entity.Piano

interface OnPianoListener {
    fun onPianoInitFinish()

    fun onPianoClick(type: Piano.PianoKeyType, voice: Piano.PianoVoice, group: Int, positionOfGroup: Int)
}
