/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package com.selvarex.piano.ui.mine

import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel() {}
