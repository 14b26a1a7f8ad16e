/*
 * Loads saved piano recordings from a "record" folder in the app's data directory, parses each
 * file's text as JSON into a PianoRecord, and publishes the list through the records state flow.
 * Loading runs on the IO dispatcher with the base class handler. Delete removes one record's file
 * and reloads, so observers of records see the updated list.
 */
package com.selvarex.piano.ui.record

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.selvarex.piano.base.BaseViewModel
import com.selvarex.piano.ui.piano.PianoRecord
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mu.KLogger
import mu.KotlinLogging

class RecordViewModel @Inject constructor() : BaseViewModel() {
    override val logger: KLogger
        get() = KotlinLogging.logger { }

    private val gson = Gson()

    val records = MutableStateFlow<List<PianoRecord>>(listOf())

    fun obtainRecords(context: Context) {
        viewModelScope.launch(Dispatchers.IO + this.handler) {
            val recordFile = File(context.dataDir, "record")
            if (!recordFile.isDirectory) {
                recordFile.mkdirs()
            }
            val files = recordFile.listFiles()
            // listFiles returns null when the listing fails, so an empty list is still published
            // in that case.
            if (files.isNullOrEmpty()) {
                records.emit(emptyList())
            }
            files?.run {
                val list = files
                    .map {
                        it.readText().run {
                            gson.fromJson(this, PianoRecord::class.java)
                        }
                    }
                records.emit(list)
            }
        }
    }

    fun delete(context: Context, record: PianoRecord) {
        // Runs on the caller's thread; only the reload is dispatched to IO.
        File(record.path).delete()
        obtainRecords(context)
    }
}
