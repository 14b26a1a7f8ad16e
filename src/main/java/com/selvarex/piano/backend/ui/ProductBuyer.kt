/*
 * Buys the product at the given ordinal through the view model, using the channel and activity
 * fixed at construction.
 */
package com.selvarex.piano.backend.ui

import androidx.activity.ComponentActivity
import com.selvarex.piano.backend.BackendViewModel

internal class ProductBuyer(private val viewModel: BackendViewModel,private val pickedChannel:Int,private val activity:ComponentActivity):(Int)->Unit{
    override fun invoke(ordinal:Int)=viewModel.buyProduct(pickedChannel,ordinal,activity)
}
