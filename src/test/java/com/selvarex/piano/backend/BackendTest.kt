/*
 * Tests the paid gate and the backend reports with the real activity, a cleared store and a local
 * storage server. Each feature opened from the home page counts one use while paying is on, and
 * after three uses the gate shows the pay screen. Paying cannot finish here. So the tests either
 * feed WeChat's pay result to the app's entry activity or mark the order paid on the backend. They
 * then check that refreshing turns the account VIP and opens the piano.
 */
package com.selvarex.piano.backend

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso
import com.selvarex.piano.FreshInstall
import com.selvarex.piano.MainActivity
import com.selvarex.piano.R
import com.selvarex.piano.StorageStandIn
import com.selvarex.piano.waitForText
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.velrinex.backend.ContrastPay
import com.velrinex.backend.Order
import com.velrinex.backend.ContrastStatistics
import com.velrinex.backend.constants.MarketChannel
import com.velrinex.backend.tools.PreferencesKeys
import com.velrinex.backend.tools.dataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.selvarex.piano.ui.music.ShadowCoverRetriever
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCoverRetriever::class])
class BackendTest {
    /**
     * Order matters: the store is cleared and the storage server is up before MainActivity
     * launches and starts reading both.
     */
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val storage = StorageStandIn()

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * ViewModelProvider on the activity returns the instance already stored for it, not a new one,
     * once it has been created.
     */
    private val backend get() = ViewModelProvider(rule.activity)[BackendViewModel::class.java]

    /**
     * Null until the app has written its install id.
     */
    private fun uniquelyId() = runBlocking { rule.activity.dataStore.data.first()[PreferencesKeys.UNIQUELY_ID] }

    /** Opens piano, music or video from the home pages; true if it opened rather than the pay screen. */
    private fun open(feature: String): Boolean {
        when (feature) {
            "piano" -> rule.onNodeWithText("开始弹琴").performClick()
            "music" -> {
                rule.onNodeWithText("曲谱库").performClick()
                // The piece list comes from storage, so the test waits for the piece before
                // clicking it.
                rule.waitForText("小星星")
                rule.onNodeWithText("小星星").performClick()
            }
            else -> {
                rule.onNodeWithText("经典课程").performClick()
                rule.onNodeWithText("课程\n（一）").performClick()
            }
        }
        rule.waitForIdle()
        // The pay screen is recognised by its text, read before going back, and that decides the
        // result.
        val paying = rule.onAllNodesWithText("开通会员").fetchSemanticsNodes().isNotEmpty()
        Espresso.pressBack()
        rule.onNodeWithText("首页").performClick()
        rule.waitForIdle()
        return !paying
    }

    /** Pays for the picked product: there is no WeChat here, so nothing is paid. */
    private fun pay() {
        // Cleared so a toast from an earlier pay cannot end the wait.
        ShadowToast.reset()
        rule.onNodeWithText("立即支付", substring = true).performClick()
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() == "请先安装微信"
        }
    }

    private fun uses(count: Int) {
        rule.waitUntil(5_000) {
            // Example: after the first and second use the trial remains, and at count 3
            // havingTrialTimes turns false. So both sides match only when the count and the trial
            // state are right together.
            runBlocking { rule.activity.dataStore.data.first()[PreferencesKeys.USAGE_TIMES] } == count && !backend.havingTrialTimes() == (count >= 3)
        }
    }

    @Test
    fun usesAreCountedUntilTheTrialIsSpentThenEachFeatureOpensThePayScreen() {
        // Uses are counted only while paying is on, so the test waits for the switch first.
        rule.waitUntil(5_000) { backend.paySwitch }
        listOf("piano", "music", "video").forEachIndexed { index, feature ->
            assert(open(feature)) { feature }
            uses(index + 1)
        }
        for (feature in listOf("piano", "music", "video")) assertFalse(feature, open(feature))
    }

    /** With the trial spent, the piano opens the pay screen; buys the product there, unpaid. */
    private fun buyOnceTheTrialIsSpent(product: String): Order {
        rule.waitUntil(5_000) { backend.paySwitch }
        // Sets the used count to the limit directly instead of opening three features.
        runBlocking { rule.activity.dataStore.edit { it[PreferencesKeys.USAGE_TIMES] = 3 } }
        rule.waitUntil(5_000) { !backend.havingTrialTimes() }
        rule.onNodeWithText("开始弹琴").performClick()
        rule.waitForText("开通会员")
        rule.waitForText(product)
        rule.onNodeWithText(product).performClick()
        pay()
        // The pay attempt has already created the order on the backend, even though WeChat is
        // absent. The newest order must belong to this install, be for the picked product, and be
        // unpaid.
        val order = ContrastPay.payApi.orders.last()
        assertEquals(uniquelyId() to product, order.uniquelyId to order.product.name)
        assertFalse(order.paid)
        return order
    }

    /** Back in the app, the pay screen offers to refresh the VIP state; once VIP, the piano opens. */
    private fun refreshTheVipStateAndPlay() {
        // Stepping back through STARTED to RESUMED plays a return to the app, which shows the
        // refresh offer.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForText("刷新会员状态")
        rule.onNodeWithText("刷新会员状态").performClick()
        rule.waitUntil(5_000) { backend.isVip && rule.onAllNodesWithText("刷新会员状态").fetchSemanticsNodes().isEmpty() }
        Espresso.pressBack()
        rule.onNodeWithText("开始弹琴").performClick()
        rule.onNodeWithContentDescription("PianoPlay").assertIsDisplayed()
    }

    @Test
    fun payingThroughWechatOpensTheGateOnlyOnceItSucceeds() {
        buyOnceTheTrialIsSpent("年度会员")
        // Unpaid, the gate stays shut.
        Espresso.pressBack()
        rule.onNodeWithText("开始弹琴").performClick()
        rule.waitForText("开通会员")
        pay()

        // WeChat reports the payment to <package>.wxapi.WXPayEntryActivity.
        val response = PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }
        MMessageActV2.send(rule.activity, MMessageActV2.Args().apply {
            targetPkgName = rule.activity.packageName
            targetClassName = "${rule.activity.packageName}.wxapi.WXPayEntryActivity"
            bundle = android.os.Bundle().also(response::toBundle)
        })
        // The SDK builds the intent; WeChat marks it as its own.
        val intent = shadowOf(rule.activity).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        // The SDK's start is only recorded, so the intent is taken from the shadow. Its entry is
        // an activity-alias, and targetActivity names the class that is launched by hand.
        val entry = rule.activity.packageManager.getActivityInfo(intent.component!!, 0)
        @Suppress("UNCHECKED_CAST")
        val wechat = Robolectric.buildActivity(Class.forName(entry.targetActivity) as Class<android.app.Activity>, intent)
        // setup drives the activity to resumed on the UI thread, where it hands the pay result to
        // the app.
        rule.runOnUiThread { wechat.setup() }
        rule.waitUntil(5_000) { backend.isVip }
        // The entry activity finishes itself once the result is handled, and is then torn down by
        // hand.
        assert(wechat.get().isFinishing)
        rule.runOnUiThread { wechat.pause().stop().destroy() }
        refreshTheVipStateAndPlay()
    }

    @Test
    fun refreshingTheVipStateOpensTheGateOnceTheOrderIsPaid() {
        val order = buyOnceTheTrialIsSpent("永久会员")
        // The payment provider's notice reaches the backend; the app learns of it only by asking.
        ContrastPay.payApi.markPaid(order.orderId)
        // The order is paid on the backend only, so the app is still not VIP until it is asked to
        // refresh.
        assertFalse(backend.isVip)
        refreshTheVipStateAndPlay()
    }

    @Test
    fun theBackendHoldsTheActiveReport() {
        // Waits for the install id to be written and for a report carrying it to reach the
        // backend. The list may also hold other installs' reports, hence the filter.
        rule.waitUntil(5_000) { uniquelyId() != null && ContrastStatistics.statisticsApi.actives.any { it.uniquelyId == uniquelyId() } }
        val report = ContrastStatistics.statisticsApi.actives.last { it.uniquelyId == uniquelyId() }
        assertEquals(rule.activity.getString(R.string.backend_app_id), report.appId)
        assertEquals(MarketChannel.OFFICIAL, report.marketChannel)
    }
}
