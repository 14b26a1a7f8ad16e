/*
 * Exposes the repository's learn list as LiveData through a flow that emits once and is collected
 * by asLiveData under a context that runs on the IO dispatcher and logs errors.
 */
package com.selvarex.piano.ui.learn

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.selvarex.piano.repository.PlaylistRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import mu.KotlinLogging

class LearnViewModel(@ApplicationContext private val context: Context,
                     private val playlistRepository: PlaylistRepository
) : ViewModel() {

    private val logger = KotlinLogging.logger {}

    /**
     * Adding Dispatchers.IO to the exception handler gives one context that keeps the repository
     * call off the main thread and logs any failure. After a failure, learnList receives no value.
     */
    private val handler: CoroutineContext = CoroutineExceptionHandler{_, exception ->
        logger.error { exception.stackTraceToString() }
    }+Dispatchers.IO


    // Loads the learn list from the repository on the IO dispatcher
    val learnList: LiveData<List<LearnInfo>> = flow {
        emit(playlistRepository.obtainLearnList())
    }.asLiveData(handler)

}
