/*
 * Base for the app's view models: each subclass names its logger, and the shared handler writes to
 * it any failure of a coroutine launched with the handler.
 */
package com.selvarex.piano.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import mu.KLogger

abstract class BaseViewModel : ViewModel() {
    abstract val logger: KLogger

    /**
     * Logs a failed coroutine instead of crashing; subclasses launch with Dispatchers.IO + handler.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        logger.error(throwable) { "coroutine failed" }
    }
}
