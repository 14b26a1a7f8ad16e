/*
 * Fills one record row with its name and creation text, and wires its play and delete buttons to
 * the given listener.
 */
package com.selvarex.piano.ui.recording

import androidx.recyclerview.widget.RecyclerView

import com.selvarex.piano.databinding.ItemPianoRecordBinding
import com.selvarex.piano.ui.piano.PianoRecord

class RecordViewHolder(private val binding: ItemPianoRecordBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun binding(record: PianoRecord, recordPickListener: RecordAdapter.RecordPickListener) {
        binding.name.text = record.name
        binding.timestamp.text = record.create
        // Each bind replaces the earlier listeners, so a tap carries the record bound last.
        binding.playButton.setOnClickListener {
            recordPickListener.onRecordPlay(record)
        }
        binding.delete.setOnClickListener {
            recordPickListener.onRecordDelete(record)
        }
    }
}
