/*
 * Lists products and keeps one picked position, starting at the first item. Tapping a row moves
 * the pick there and rebinds both the old and the new row. Every bind of the picked row reports
 * its product to the listener.
 */
package com.selvarex.piano.ui.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.velrinex.defray.service.entites.Product
import com.selvarex.piano.databinding.ItemProductBinding

class ProductAdapter(private val listener: ProductListener) :
    ListAdapter<Product, ProductViewHolder>(ProductDiff) {
    private var picked = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = getItem(position)
        holder.binding(product, picked == position) {
            val outerPicked = picked
            picked = position
            // 刷新之前和当前的选中项
            notifyItemChanged(outerPicked)
            notifyItemChanged(picked)
        }
        if (picked == position) {
            listener.onProductPicked(product)
        }
    }

    /**
     * getItem throws on an empty list, which is why the fragment checks itemCount before calling
     * this.
     */
    fun obtainProduct(): Product = getItem(picked)

    interface ProductListener {
        fun onProductPicked(product: Product)
    }
}
