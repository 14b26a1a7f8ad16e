/*
 * Holds one optional callback that the activity fires on each resume.
 */
package com.selvarex.piano

class ActivityListener {
    private var onResume: (() -> Unit)? = null

    fun setOnResumeListener(listener: () -> Unit) {
        onResume = listener
    }

    fun onResume() {
        onResume?.invoke()
    }
}
