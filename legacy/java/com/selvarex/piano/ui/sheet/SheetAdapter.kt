/*
 * Shows SheetInfo items in a RecyclerView. Each row is inflated into a SheetViewHolder, and each
 * bind passes that row's item together with the single listener given at construction, so picks go
 * back to the adapter's owner.
 */
package com.selvarex.piano.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.piano.databinding.ItemSheetBinding

class SheetAdapter(private val sheetPickListener: SheetPickListener) :
    ListAdapter<SheetInfo, SheetViewHolder>(SheetDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SheetViewHolder {
        val binding =
            ItemSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SheetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SheetViewHolder, position: Int) {
        val sheetInfo = getItem(position)
        holder.binding(sheetInfo, sheetPickListener)
    }

    /**
     * Receives the tapped image view along with the item, so the receiver can use it as a shared
     * element.
     */
    interface SheetPickListener {
        fun onSheetPicked(sheetInfo: SheetInfo, view: View)
    }
}
