/*
 * Loads the course list once from PlaylistRepository and exposes it as LiveData. The flow runs on
 * Dispatchers.IO under a handler that logs the stack trace, so a failed fetch leaves the LiveData
 * empty instead of crashing.
 */
package com.selvarex.piano.ui.course

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.selvarex.piano.repository.PlaylistRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import mu.KotlinLogging
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CourseViewModel(
    @ApplicationContext private val context: Context,
    private val playlistRepository: PlaylistRepository,
) : ViewModel() {
    private val logger = KotlinLogging.logger { }
    /**
     * Combined with Dispatchers.IO into one context, so the repository call runs off the main
     * thread and its errors reach the logger.
     */
    private val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.error { exception.stackTraceToString() }
        }
    } + Dispatchers.IO
    val courseList: LiveData<List<CourseInfo>> = flow {
        emit(playlistRepository.obtainCourseList())
    }.asLiveData(handler)
}
