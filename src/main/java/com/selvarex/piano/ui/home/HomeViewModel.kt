/*
 * Gives the home screen a repeating banner index flow and supplies the logger the base class
 * declares.
 */
package com.selvarex.piano.ui.home

import com.selvarex.piano.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mu.KLogger
import mu.KotlinLogging

class HomeViewModel : BaseViewModel() {

    // Alternates between banner 1 and banner 0 every three seconds
    val bannerIndex: Flow<Int> = flow {
        // Never ends on its own; each collector runs its own loop until its collection is
        // cancelled.
        while (true) {
            emit(1)
            delay(3000)
            emit(0)
            delay(3000)
        }
    }.flowOn(Dispatchers.IO)

    override val logger: KLogger
        get() = KotlinLogging.logger {}

}
