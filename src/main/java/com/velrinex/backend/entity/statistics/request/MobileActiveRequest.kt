/*
 * Pairs an app id and uniquelyId with a MarketChannel as one report.
 */
package com.velrinex.backend.entity.statistics.request

import com.velrinex.backend.constants.MarketChannel

data class MobileActiveRequest(
    val appId: String,
    val uniquelyId: String,
    val marketChannel: MarketChannel
)
