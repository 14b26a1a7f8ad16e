/*
 * Holds piano auto-play and recording state for the UI, exposing the injected entity list
 * unchanged as autoPlayEntities. A session runs startRecording, then recordEntity for each key
 * press, then stopRecording and saveRecordEntities. Every recorded key is appended to the shared
 * recordEntities list, which playRecord can also fill from a saved JSON file. autoPlayState
 * announces the playback mode, and recordStateFlow signals whether recording is on.
 */
package com.selvarex.piano.ui.piano

import android.content.Context
import android.os.SystemClock
import android.text.format.DateFormat
import androidx.lifecycle.viewModelScope
import com.chengtao.pianoview.entity.AutoPlayEntity
import com.chengtao.pianoview.entity.Piano
import com.google.gson.Gson
import com.selvarex.piano.base.BaseViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mu.KLogger
import mu.KotlinLogging

class PianoViewModel @Inject constructor(
    private val autos: List<AutoPlayEntity>
) : BaseViewModel() {
    val autoPlayState: MutableStateFlow<AutoPlay> = MutableStateFlow(AutoPlay.NORMAL)
    val recordEntities: MutableList<AutoPlayEntity> = mutableListOf()
    /**
     * Uptime at recording start or at the last recorded press; each stored delay is measured from
     * it.
     */
    private var timestamp: Long = 0L
    val recordStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val mutex = Mutex()
    private val gson = Gson()

    override val logger: KLogger
        get() = KotlinLogging.logger {}

    val autoPlayEntities: List<AutoPlayEntity>
        get() = autos

    fun changeAutoPlayState(autoPlay: AutoPlay) {
        viewModelScope.launch {
            autoPlayState.emit(autoPlay)
        }
    }

    fun playRecord(path: String): Job {
        return viewModelScope.launch(Dispatchers.IO + handler) {
            val text = File(path).readText()
            val record = gson.fromJson(text, PianoRecord::class.java)
            recordEntities.clear()
            recordEntities.addAll(record.keys)
            // RECORD is emitted only after the list has been replaced, so observers reacting to it
            // read the loaded keys.
            autoPlayState.emit(AutoPlay.RECORD)
        }
    }

    fun startRecording() {
        viewModelScope.launch {
            timestamp = SystemClock.uptimeMillis()
            recordEntities.clear()
            recordStateFlow.emit(true)
        }
    }

    fun stopRecording() {
        viewModelScope.launch {
            recordStateFlow.emit(false)
        }
    }

    fun recordEntity(type: Piano.PianoKeyType, group: Int, positionOfGroup: Int) {
        viewModelScope.launch {
            // Presses made while recording is off are dropped.
            if (!recordStateFlow.value) return@launch
            mutex.withLock {
                // Each entry stores the delay since the previous key press
                val now = SystemClock.uptimeMillis()
                recordEntities += AutoPlayEntity(type, group, positionOfGroup, now - timestamp)
                // Moving the reference forward makes each delay relative to the previous press: a
                // start at 1000 with presses at 1250 and 1400 stores 250 and 150.
                timestamp = now
            }
        }
    }

    fun saveRecordEntities(context: Context, name: String) {
        viewModelScope.launch {
            val root = context.dataDir
            val records = File(root, "record")
            if (!records.isDirectory) records.mkdirs()
            val now = System.currentTimeMillis()
            // The file name comes from epoch milliseconds, while the formatted time below is
            // stored inside the record.
            val file = File(records, "$now.json")
            file.createNewFile()
            val time = DateFormat.format("yy-MM-dd HH:mm", now).toString()
            // The record holds the live recordEntities list, which is serialized on the next line.
            val record = PianoRecord(name, file.absolutePath, time, recordEntities)
            val json = gson.toJson(record, PianoRecord::class.java)
            file.writeText(json)
        }
    }
}
