/*
 * Fetches a play URL for a path through the repository off the main thread and exposes the latest
 * result as LiveData.
 */
package com.selvarex.piano.ui.play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvarex.piano.repository.PlaylistRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mu.KotlinLogging

class PlayViewModel(
    private val playlistRepository: PlaylistRepository
) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    /**
     * Combined with Dispatchers.IO, launches run off the main thread, and a thrown failure is only
     * logged, leaving url unchanged.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        logger.error { exception.stackTraceToString() }
    } + Dispatchers.IO

    private val _url = MutableLiveData<String>()
    val url: LiveData<String> get() = _url

    fun obtainUrls(path: String): Job = viewModelScope.launch(handler) {
        // postValue is used rather than setValue because this runs on an IO thread.
        _url.postValue(playlistRepository.obtainPlayUrl(path))
    }
}
