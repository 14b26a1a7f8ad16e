/*
 * Compares LearnInfo items for ListAdapter: a matching title marks the same item, and data-class
 * equality across all fields decides whether a row is rebound.
 */
package com.selvarex.piano.ui.learn

import androidx.recyclerview.widget.DiffUtil

object LearnDiff : DiffUtil.ItemCallback<LearnInfo>() {

    override fun areItemsTheSame(
        oldItem: LearnInfo,
        newItem: LearnInfo
    ): Boolean = oldItem.title == newItem.title


    override fun areContentsTheSame(
        oldItem: LearnInfo,
        newItem: LearnInfo
    ): Boolean = oldItem == newItem
}
