/*
 * Shows PlayInfo rows with a single selection and diffs submitted lists through PlayListDiff. Each
 * bind tells the holder whether its row is selected and gives it a click callback. That callback
 * reports a newly picked row to the listener and redraws both the old and the new row.
 */
package com.selvarex.piano.ui.play

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.piano.databinding.ItemPlayListBinding

class PlayListAdapter(private val listener: PlayListPickListener) :
    ListAdapter<PlayInfo, PlayListViewHolder>(PlayListDiff) {

    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder {
        return PlayListViewHolder(
            ItemPlayListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PlayListViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding(
            item,
            position == selectedPosition
        ) {
            // With row 0 selected, tapping row 2 reports row 2 and then rebinds rows 0 and 2;
            // tapping the row that is already selected does nothing.
            if (position != selectedPosition) {
                listener.onPlayListPick(item)
                val oldSelectedPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(oldSelectedPosition)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    interface PlayListPickListener {
        fun onPlayListPick(playInfo: PlayInfo)
    }
}
