/*
 * Tells ListAdapter that two rows are the same product when their current prices match, and
 * unchanged only when the whole Product is equal.
 */
package com.selvarex.piano.ui.pay

import androidx.recyclerview.widget.DiffUtil
import com.velrinex.defray.service.entites.Product

object ProductDiff : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem.current_price == newItem.current_price
    }

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem == newItem
    }
}
