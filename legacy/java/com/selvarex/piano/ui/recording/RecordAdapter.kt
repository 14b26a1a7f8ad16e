/*
 * Feeds piano records to a RecyclerView: ListAdapter diffs each submitted list through RecordDiff,
 * and every row is a RecordViewHolder that forwards play and delete taps to the listener passed
 * in.
 */
package com.selvarex.piano.ui.recording

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.selvarex.piano.databinding.ItemPianoRecordBinding
import com.selvarex.piano.ui.piano.PianoRecord

class RecordAdapter(
    private val listener: RecordPickListener
) : ListAdapter<PianoRecord, RecordViewHolder>(RecordDiff) {
    interface RecordPickListener {
        fun onRecordPlay(pianoRecord: PianoRecord)

        fun onRecordDelete(pianoRecord: PianoRecord)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        return RecordViewHolder(
            ItemPianoRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        // Each bind resets both click listeners, so a recycled row reports the record it now
        // shows.
        holder.binding(getItem(position), listener)
    }
}
