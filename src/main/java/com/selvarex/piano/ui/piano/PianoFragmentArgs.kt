/*
 * Carries the piano screen's optional recording path as navigation arguments, written to and read
 * from a Bundle under the "recordPath" key. A missing key and a stored null both give a null path,
 * which the fragment treats as nothing to replay.
 */
package com.selvarex.piano.ui.piano

import android.os.Bundle
import androidx.navigation.NavArgs

data class PianoFragmentArgs(
    val recordPath: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("recordPath", this.recordPath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PianoFragmentArgs {
            bundle.setClassLoader(PianoFragmentArgs::class.java.classLoader)
            val __recordPath : String?
            if (bundle.containsKey("recordPath")) {
                __recordPath = bundle.getString("recordPath")
            } else {
                __recordPath = null
            }
            return PianoFragmentArgs(__recordPath)
        }
    }
}
