// Stand-in for the maker's backend service (see ContrastStatistics.kt): the pay switch, products,
// orders and VIP state. Billing is not rebuilt: every order stays unpaid unless a test marks it.
package com.velrinex.backend

import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

data class PaySwitch(val open: Boolean, val trialTimes: Int)

data class Product(val name: String, val desc: String, val currentPrice: Double, val originalPrice: Double)

/** An order with the parameters WeChat needs to pay it. */
data class Order(
    val orderId: String,
    val appId: String,
    val uniquelyId: String,
    val product: Product,
    val partnerId: String,
    val prepayId: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
    @Volatile var paid: Boolean = false
)

object ContrastPay {
    val payApi = PayApi()
}

class PayApi {
    /** Every order made, oldest first. */
    val orders: MutableList<Order> = CopyOnWriteArrayList()

    fun paySwitch(appId: String) = PaySwitch(open = true, trialTimes = TRIAL_TIMES)

    fun products(appId: String) = listOf(
        Product("月度会员", "30天畅享全部课程", 18.0, 30.0),
        Product("年度会员", "365天畅享全部课程", 98.0, 360.0),
        Product("永久会员", "一次购买，永久畅享", 198.0, 598.0),
    )

    fun createOrder(appId: String, uniquelyId: String, product: Product): Order {
        val orderId = UUID.randomUUID().toString().replace("-", "")
        val nonceStr = UUID.randomUUID().toString().replace("-", "")
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        val prepayId = "wx$orderId"
        val sign = md5("$appId$PARTNER_ID$prepayId$nonceStr$timeStamp")
        return Order(orderId, appId, uniquelyId, product, PARTNER_ID, prepayId, nonceStr, timeStamp, sign)
            .also { orders += it }
    }

    fun vipState(appId: String, uniquelyId: String) =
        orders.any { it.appId == appId && it.uniquelyId == uniquelyId && it.paid }

    /** The payment provider's notice that an order was paid; only a test calls it. */
    fun markPaid(orderId: String) {
        orders.first { it.orderId == orderId }.paid = true
    }

    private fun md5(text: String) =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')

    private companion object {
        const val TRIAL_TIMES = 3
        const val PARTNER_ID = "1900000109"
    }
}
