package com.velrinex.backend

import com.velrinex.backend.constants.MarketChannel
import com.velrinex.backend.entity.statistics.request.MobileActiveRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.minutes

// Reports the device as active once a minute for as long as the scope is active.
suspend fun CoroutineScope.reportActive(
    appId: String,
    uniquelyId: String,
    marketChannel: MarketChannel
) {
    // The loop rechecks isActive every minute, and cancelling the scope also ends the pending
    // delay.
    while (isActive) {
        ContrastStatistics.statisticsApi.active(
            MobileActiveRequest(appId, uniquelyId, marketChannel)
        )
        delay(1.minutes)
    }
}
