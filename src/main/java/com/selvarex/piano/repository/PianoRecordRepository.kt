/*
 * Stores piano recordings as Gson JSON files in a record folder under the app's data directory.
 * saveRecord writes one file per call, named by the current time; obtainRecords parses every file
 * there, and obtainRecord parses one file by the absolute path each record stores.
 */
package com.selvarex.piano.repository

import android.content.Context
import android.text.format.DateFormat
import com.chengtao.pianoview.entity.AutoPlayEntity
import com.google.gson.Gson
import com.selvarex.piano.ui.piano.PianoRecord
import dagger.hilt.android.qualifiers.ApplicationContext
import mu.KLogger
import mu.KotlinLogging
import java.io.File
import javax.inject.Inject

class PianoRecordRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val logger: KLogger = KotlinLogging.logger { }

    private val gson: Gson = Gson()

    fun saveRecord(name: String, keys: List<AutoPlayEntity>) {
        val recordFolder = File(context.dataDir, "record")

        if (recordFolder.isDirectory.not()) {
            recordFolder.mkdirs()
        }

        val currentTimeMillis = System.currentTimeMillis()
        // Two saves in the same millisecond share this name, and the later write replaces the
        // earlier file.
        val recordFile = File(recordFolder, "$currentTimeMillis.json")

        recordFile.createNewFile()

        // The display time has a two-digit year and minute precision, coarser than the millisecond
        // file name.
        val time = DateFormat.format("yy-MM-dd HH:mm", currentTimeMillis).toString()
        val pianoRecord = PianoRecord(name, recordFile.absolutePath, time, keys)
        val content = gson.toJson(pianoRecord, PianoRecord::class.java)
        logger.info { content }
        recordFile.writeText(content)
    }

    fun obtainRecord(path: String): PianoRecord {
        val content = File(path).readText()
        return gson.fromJson(content, PianoRecord::class.java)
    }

    fun obtainRecords(): List<PianoRecord> {
        val recordFolder = File(context.dataDir, "record")

        if (recordFolder.isDirectory.not()) {
            recordFolder.mkdirs()
        }

        val records = recordFolder.listFiles()

        // listFiles returns null if the folder can't be listed; that and an empty folder both give
        // an empty list.
        return if (records.isNullOrEmpty()) {
            listOf()
        } else {
            // listFiles gives no fixed order, so the records are not sorted by time.
            records.map { record -> gson.fromJson(record.readText(), PianoRecord::class.java) }
        }
    }
}
