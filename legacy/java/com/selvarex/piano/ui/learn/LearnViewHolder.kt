/*
 * Fills one learn row from a LearnInfo by setting its title, detail and image. Only the image
 * forwards taps, passing that item to the listener.
 */
package com.selvarex.piano.ui.learn

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.piano.databinding.ItemLearnBinding

class LearnViewHolder(private val binding: ItemLearnBinding) : RecyclerView.ViewHolder(binding.root) {

    fun binding(
        learnInfo: LearnInfo,
        learnPickListener: LearnAdapter.LearnPickListener
    ) {
        binding.apply {
            title.text = learnInfo.title
            detail.text = learnInfo.detail
            image.setImageResource(learnInfo.drawableRes)
            image.setOnClickListener { learnPickListener.onLearnPicked(learnInfo) }
        }
    }
}
