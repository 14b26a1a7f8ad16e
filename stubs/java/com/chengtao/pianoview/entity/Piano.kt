// Stand-in for the piano keyboard library, which no registry serves: only the members this app
// calls, written for it. See README, "Stand-ins".
package com.chengtao.pianoview.entity

object Piano {
    enum class PianoKeyType { BLACK, WHITE }

    /** The note of a key: a black key sounds the sharp of the white key on its left. */
    enum class PianoVoice { DO, RE, MI, FA, SO, LA, SI }
}
