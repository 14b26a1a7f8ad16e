// Stand-in for the maker's backend service, which can't be had: it runs in-process and keeps what
// it receives in memory for the run. See README, "Stand-ins".
package com.velrinex.backend

import com.velrinex.backend.entity.statistics.request.MobileActiveRequest
import java.util.concurrent.CopyOnWriteArrayList

object ContrastStatistics {
    val statisticsApi = StatisticsApi()
}

class StatisticsApi {
    /** Every active report received, oldest first. */
    val actives: MutableList<MobileActiveRequest> = CopyOnWriteArrayList()

    suspend fun active(request: MobileActiveRequest) {
        actives += request
    }
}
