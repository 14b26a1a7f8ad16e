/*
 * Fills one product row from a Product: name, current price, struck-through original price and
 * description, plus the selected state of the content layout. Tapping the row only calls the
 * supplied callback; the caller decides selection.
 */
package com.selvarex.piano.ui.pay

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.velrinex.defray.service.entites.Product
import com.selvarex.piano.databinding.ItemProductBinding

class ProductViewHolder(private val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root) {

    fun binding(
        product: Product,
        picked: Boolean,
        onPicked: () -> Unit,
    ) {
        binding.name.text = product.name
        binding.currentPrice.text = product.current_price.toString()
        binding.originalPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.originalPrice.text = "原价${product.original_price}"
        binding.descHit.text = product.desc
        binding.contentLayout.isSelected = picked
        // The listener is replaced on every bind, so a recycled holder calls only the callback
        // from its latest bind.
        binding.root.setOnClickListener { onPicked.invoke() }
    }
}
