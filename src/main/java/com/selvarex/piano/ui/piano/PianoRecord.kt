/*
 * Groups a record's name, path and creation string with its AutoPlayEntity key list.
 */
package com.selvarex.piano.ui.piano

import com.chengtao.pianoview.entity.AutoPlayEntity

data class PianoRecord(
    val name: String,
    val path: String,
    val create: String,
    val keys: List<AutoPlayEntity>
)
