/*
 * Turns a list of LearnInfo into item rows by inflating ItemLearnBinding for each row and passing
 * the item and the shared listener to LearnViewHolder. ListAdapter uses LearnDiff to work out
 * changes when a new list is submitted.
 */
package com.selvarex.piano.ui.learn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.piano.databinding.ItemLearnBinding

class LearnAdapter(
    private val learnPickListener: LearnPickListener
) : ListAdapter<LearnInfo, LearnViewHolder>(
    LearnDiff
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnViewHolder = LearnViewHolder(
            ItemLearnBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: LearnViewHolder, position: Int) {
        holder.binding(getItem(position), learnPickListener)
    }

    /**
     * Implemented by the host fragment, which receives the tapped item.
     */
    interface LearnPickListener {
        fun onLearnPicked(learnInfo: LearnInfo)
    }
}
