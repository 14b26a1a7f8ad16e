package com.selvarex.piano.backend.ui

import androidx.appcompat.app.AppCompatActivity
import com.selvarex.piano.backend.BackendViewModel

private class ProductBuyer(private val viewModel: BackendViewModel,private val pickedChannel:Int,private val activity:AppCompatActivity):(Int)->Unit{
    override fun invoke(ordinal:Int)=viewModel.buyProduct(pickedChannel,ordinal,activity)
}
