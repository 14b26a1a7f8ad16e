/*
 * Hilt-injected view model for MainScreen that adds nothing to BaseViewModel except a logger.
 */
package com.selvarex.piano.ui.main

import com.selvarex.piano.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mu.KLogger
import mu.KotlinLogging

@HiltViewModel
class MainViewModel @Inject constructor() : BaseViewModel() {

    /**
     * The getter makes a new logger lookup on every access.
     */
    override val logger: KLogger
        get() = KotlinLogging.logger {}
}
