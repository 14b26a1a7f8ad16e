/*
 * Fills one playlist row with an entry's name and selection state, and routes its taps to a
 * callback.
 */
package com.selvarex.piano.ui.play

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.piano.databinding.ItemPlayListBinding

class PlayListViewHolder(private val binding: ItemPlayListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun binding(playInfo: PlayInfo, selected: Boolean, onPicked: () -> Unit) {
        binding.position.text = playInfo.name
        binding.position.isSelected = selected
        // Each rebind replaces the listener, so a recycled row invokes only its latest callback.
        binding.position.setOnClickListener {
            onPicked.invoke()
        }
    }
}
