/*
 * Purchase screen. Products are collected from BackendViewModel, channels are read from it, and
 * the picks are kept as indexes in remembered state. Paying first sets a resume listener built
 * from bindDialogState, then runs ProductBuyer for the picked channel and product. The refresh
 * dialog shows whenever bindDialogState is true, and its buttons get the same state object.
 */
package com.selvarex.piano.backend.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvarex.piano.LocalActivityListener
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.backend.BackendViewModel
import com.selvarex.piano.theme.brightColor
import com.selvarex.piano.ui.main.brush
import com.selvarex.piano.ui.mine.PURCHASE_NOTICE
import com.selvarex.piano.ui.mine.TitleBar
import com.velrinex.backend.Product

/**
 * The products and pay channels; paying hands the order to the channel's app, and when the
 * activity resumes from it a dialog offers to refresh the VIP state.
 */
@Composable
fun PayScreen(viewModel: BackendViewModel) {
    val actions = LocalMainActions.current
    val activity = LocalContext.current as ComponentActivity
    val activityListener = LocalActivityListener.current
    val products by viewModel.products.collectAsState()
    // Both picks are indexes into products and channels and start at 0, the first entry; nothing
    // clamps them when a list is shorter.
    var pickedProduct by remember { mutableStateOf(0) }
    var pickedChannel by remember { mutableStateOf(0) }
    // Kept as a MutableState rather than a delegated var, so the state object itself can be handed
    // to the BindingDialog helpers.
    val bindDialogState = remember { mutableStateOf(false) }
    // Recreated on each recomposition around a lambda that writes pickedChannel. The row and its
    // radio button both call it with the row's index.
    val selectChannel = ChannelSelector { pickedChannel = it }

    Column(Modifier.fillMaxSize().background(brush)) {
        TitleBar("开通会员")
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Every item has weight 1f, so the products share the row's width equally after the 16
            // dp gaps.
            products.forEachIndexed { index, product ->
                ProductItem(product, index == pickedProduct, Modifier.weight(1f)) { pickedProduct = index }
            }
        }
        viewModel.channels.forEachIndexed { index, channel ->
            Row(
                Modifier.fillMaxWidth().clickable { selectChannel(index) }.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = index == pickedChannel,
                    onClick = { selectChannel(index) },
                    colors = RadioButtonDefaults.colors(selectedColor = Color.White, unselectedColor = Color.LightGray)
                )
                Text(channel.title, color = Color.White)
            }
        }
        // Example: pickedProduct 0 and a first product whose currentPrice is 30 give " ￥30", which
        // the button label appends. With no product at that index the suffix is empty.
        val price = products.getOrNull(pickedProduct)?.let { " ￥${it.currentPrice}" }.orEmpty()
        // With no products the button gets PayScreenEmpty, so no listener is set and ProductBuyer
        // is not called.
        Button(
            onClick = if (products.isEmpty()) PayScreenEmpty else {
                {
                    // The listener is set before ProductBuyer runs, so it is already in place when
                    // the activity is left for the channel's app and later resumes.
                    activityListener.setOnResumeListener(BindingDialogOpen(bindDialogState))
                    // The ProductBuyer is built with the channel index picked at click time and
                    // invoked with the product index.
                    ProductBuyer(viewModel, pickedChannel, activity)(pickedProduct)
                }
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = brightColor)
        ) {
            Text("立即支付$price", color = Color.White)
        }
        TextButton(onClick = { actions.privacy(PURCHASE_NOTICE) }, Modifier.align(Alignment.CenterHorizontally)) {
            Text("购买须知", color = Color.White)
        }
    }

    if (bindDialogState.value) {
        AlertDialog(
            onDismissRequest = BindingDialogEmpty,
            text = { Text("支付完成后，请刷新会员状态") },
            confirmButton = { TextButton(onClick = BindingDialogVipRefresh(viewModel, bindDialogState)) { Text("刷新会员状态") } },
            dismissButton = { TextButton(onClick = BindingDialogClose(bindDialogState)) { Text("关闭") } }
        )
    }
}

@Composable
private fun ProductItem(product: Product, picked: Boolean, modifier: Modifier, onPicked: () -> Unit) {
    // Border, then clickable, then padding: the tap area is the whole bordered card, padding
    // included. A picked item gets a 2 dp white border, the others a 1 dp gray one.
    Column(
        modifier
            .border(BorderStroke(if (picked) 2.dp else 1.dp, if (picked) Color.White else Color.Gray), RoundedCornerShape(8.dp))
            .clickable(onClick = onPicked)
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(product.name, color = Color.White)
        Text("￥${product.currentPrice}", color = Color.White, fontSize = 20.sp)
        Text("原价${product.originalPrice}", color = Color.LightGray, textDecoration = TextDecoration.LineThrough)
        Text(product.desc, color = Color.LightGray, fontSize = 12.sp)
    }
}
