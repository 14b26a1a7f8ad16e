/*
 * Fills one sheet row: the name text, the item's bitmap loaded through Coil into the image with
 * 16-pixel rounded corners, and a click handler on the image that reports the item and the clicked
 * view to the listener.
 */
package com.selvarex.piano.ui.sheet

import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.selvarex.piano.databinding.ItemSheetBinding

class SheetViewHolder(
    private val binding: ItemSheetBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun binding(sheetInfo: SheetInfo, sheetPickListener: SheetAdapter.SheetPickListener) {

        binding.name.text = sheetInfo.name

        // Using the sheet path gives each image a distinct transition name, as long as paths
        // differ, for the shared-element navigation in onSheetPicked.
        binding.image.transitionName = sheetInfo.path

        val bitmap = sheetInfo.bitmap
        val imageView = binding.image
        Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).apply {
            data(bitmap)
            target(imageView)
            transformations(RoundedCornersTransformation(16f))
        }.build())

        // The click listener is reassigned on every bind, so a recycled holder reports the item it
        // currently shows, not an earlier one.
        binding.image.setOnClickListener {
            sheetPickListener.onSheetPicked(sheetInfo, it)
        }
    }
}
