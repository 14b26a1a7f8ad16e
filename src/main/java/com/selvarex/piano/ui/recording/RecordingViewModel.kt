/*
 * Loads piano records from PianoRecordRepository into LiveData when created, and reloads them
 * after deleting a record's file. Work launched with the handler context runs in viewModelScope on
 * Dispatchers.IO.
 */
package com.selvarex.piano.ui.recording

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvarex.piano.repository.PianoRecordRepository
import com.selvarex.piano.ui.piano.PianoRecord

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import mu.KotlinLogging

class RecordingViewModel(
    @ApplicationContext private val context: Context,
    private val pianoRepository: PianoRecordRepository,
) : ViewModel() {
    private val logger = KotlinLogging.logger {}

    /**
     * Adding Dispatchers.IO puts each launch that uses this context off the main thread, and it
     * logs failures instead of crashing.
     */
    private val handler = CoroutineExceptionHandler { _, throwable: Throwable ->
        logger.error { throwable.stackTraceToString() }
    } + Dispatchers.IO

    private val _pianos = MutableLiveData<List<PianoRecord>>()
    val pianos: LiveData<List<PianoRecord>>
        get() = _pianos

    init {
        viewModelScope.launch(handler) {
            // postValue is used because this runs on an IO thread.
            _pianos.postValue(pianoRepository.obtainRecords())
        }
    }

    fun delete(path: String): Job {
        return viewModelScope.launch(handler) {
            // The Boolean result is ignored, so the list is reloaded even when no file was
            // removed.
            File(path).delete()
            _pianos.postValue(pianoRepository.obtainRecords())
        }
    }
}
