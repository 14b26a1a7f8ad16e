/*
 * Keeps the pay gate's inputs in memory and fills them from two sources. The preference data store
 * supplies VIP and the usage count, and the backend supplies the pay switch, trial allowance and
 * product list. The init block starts three coroutines at once, so until they finish paySwitch and
 * isVip read false and havingTrialTimes compares against zero. buyProduct sends purchases to
 * WeChat. A finished payment calls obtainVipState, and its stored yes flows back into isVip
 * through the data store collector. Every backend call runs on IO with handler added to its
 * context.
 */
package com.selvarex.piano.backend

import android.app.Application
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.selvarex.piano.R
import com.selvarex.piano.base.BaseViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velrinex.backend.ContrastPay
import com.velrinex.backend.Product
import com.velrinex.backend.constants.MarketChannel
import com.velrinex.backend.reportActive
import com.velrinex.backend.tools.PreferencesKeys
import com.velrinex.backend.tools.dataStore
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mu.KLogger
import mu.KotlinLogging

/**
 * channels is built from values(), so the channel index given to buyProduct follows this
 * declaration order.
 */
enum class PayChannel(val title: String) {
    WECHAT("微信支付")
}

/**
 * The pay gate's state (pay switch, VIP, trial uses), the products and their purchase, and the
 * active report, all through the backend.
 */
class BackendViewModel(private val application: Application) : BaseViewModel() {
    override val logger: KLogger
        get() = KotlinLogging.logger { }

    /**
     * Read once at construction, and every backend call names the app by it.
     */
    private val appId = application.getString(R.string.backend_app_id)
    private val payApi = ContrastPay.payApi

    /**
     * Stays false until the pay switch request answers, and stays false if that request throws.
     */
    var paySwitch = false
        private set
    var isVip = false
        private set
    /**
     * 0 until the switch answers, so havingTrialTimes is false before then, since usage 0 < trial
     * 0 is false.
     */
    private var trialTimes = 0
    private var usageTimes = 0

    val products = MutableStateFlow<List<Product>>(emptyList())
    val channels = PayChannel.values().toList()

    init {
        // Set through the WechatActivity type, so the most recently created BackendViewModel owns
        // the callback.
        WechatActivity.payFinishedCallback = { obtainVipState() }
        viewModelScope.launch(Dispatchers.IO + handler) {
            // Runs for the life of the view model, so later edits from updateUsageTimes or a VIP
            // grant reach the in-memory copies. Missing keys read as false and 0.
            application.dataStore.data.collect {
                isVip = it[PreferencesKeys.IS_VIP] ?: false
                usageTimes = it[PreferencesKeys.USAGE_TIMES] ?: 0
            }
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            // products shares this coroutine, so if paySwitch throws, the product list stays empty
            // as well.
            val switch = payApi.paySwitch(appId)
            trialTimes = switch.trialTimes
            paySwitch = switch.open
            products.emit(payApi.products(appId))
        }
        viewModelScope.launch(Dispatchers.IO + handler) {
            reportActive(appId, uniquelyId(), MarketChannel.OFFICIAL)
        }
    }

    /**
     * With trialTimes 3, usage counts 0, 1 and 2 allow use, and 3 does not.
     */
    fun havingTrialTimes() = usageTimes < trialTimes

    fun updateUsageTimes() {
        viewModelScope.launch(Dispatchers.IO + handler) {
            // The read and the write happen inside one edit, so two quick calls add 2 rather than
            // both writing 1.
            application.dataStore.edit { it[PreferencesKeys.USAGE_TIMES] = (it[PreferencesKeys.USAGE_TIMES] ?: 0) + 1 }
        }
    }

    /** Asks the backend whether this install bought VIP; a yes is kept. */
    fun obtainVipState() {
        viewModelScope.launch(Dispatchers.IO + handler) {
            // Only a yes is written, so a no leaves an earlier true in place.
            if (payApi.vipState(appId, uniquelyId())) {
                application.dataStore.edit { it[PreferencesKeys.IS_VIP] = true }
            }
        }
    }

    /** Orders the product and hands the order to the channel's app to pay. */
    fun buyProduct(channel: Int, product: Int, activity: ComponentActivity) {
        viewModelScope.launch(Dispatchers.IO + handler) {
            // product and channel are indices into products.value and channels. An out-of-range
            // product index throws here, before any order is created.
            val order = payApi.createOrder(appId, uniquelyId(), products.value[product])
            when (channels[channel]) {
                PayChannel.WECHAT -> {
                    val api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID)
                    if (!api.isWXAppInstalled) {
                        // Toast needs the main thread, so the message is shown from there before
                        // the coroutine returns early.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show()
                        }
                        return@launch
                    }
                    api.registerApp(WECHAT_APP_ID)
                    // The order's fields are copied across unchanged, and only appId and
                    // packageValue are set locally.
                    api.sendReq(PayReq().apply {
                        appId = WECHAT_APP_ID
                        partnerId = order.partnerId
                        prepayId = order.prepayId
                        nonceStr = order.nonceStr
                        timeStamp = order.timeStamp
                        packageValue = "Sign=WXPay"
                        sign = order.sign
                    })
                }
            }
        }
    }

    /** This install's id for the backend, made on first use and kept. */
    private suspend fun uniquelyId(): String {
        // An id that is already stored is returned as it is.
        application.dataStore.data.first()[PreferencesKeys.UNIQUELY_ID]?.let { return it }
        val id = UUID.randomUUID().toString()
        // Writes the new id only if none appeared in the meantime, then reads the store again. Two
        // first calls running at once therefore both return the id that was written first, not two
        // different ids.
        application.dataStore.edit { it[PreferencesKeys.UNIQUELY_ID] = it[PreferencesKeys.UNIQUELY_ID] ?: id }
        return application.dataStore.data.first()[PreferencesKeys.UNIQUELY_ID]!!
    }

    private companion object {
        const val WECHAT_APP_ID = "WECHAT_APP_ID"
    }
}
