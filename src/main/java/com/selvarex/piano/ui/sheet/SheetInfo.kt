/*
 * Groups a sheet's name and path with an in-memory Bitmap.
 */
package com.selvarex.piano.ui.sheet

import android.graphics.Bitmap

data class SheetInfo(val name: String, val path: String, val bitmap: Bitmap)
