// Stand-in for the piano keyboard library (see Piano.kt).
package com.chengtao.pianoview.entity

/**
 * One key to press: its type, its group (octave), its position in the group (white 0..6, black
 * 0..4), and the wait in ms since the previous press. Gson writes and reads it in record files.
 */
data class AutoPlayEntity(
    val type: Piano.PianoKeyType,
    val group: Int,
    val position: Int,
    val breakTime: Long
)
