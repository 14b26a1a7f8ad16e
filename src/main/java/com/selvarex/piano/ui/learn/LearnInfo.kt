/*
 * Holds one learn item's display data and play urls, which are empty by default.
 */
package com.selvarex.piano.ui.learn

import androidx.annotation.DrawableRes

data class LearnInfo(
    val title: String,
    @DrawableRes val drawableRes: Int,
    val detail: String,
    val urls: List<String> = emptyList()
)
