/*
 * Loads the pieces bundled under assets/music as SheetInfo values for the sheet screen, each
 * holding a title, the file name and the decoded cover. obtainSheets builds the flow on its first
 * call and keeps it in sheets for later calls. The reading runs on the IO dispatcher and emits the
 * whole list at once.
 */
package com.selvarex.piano.ui.sheet

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.selvarex.piano.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mu.KLogger
import mu.KotlinLogging

class SheetViewModel @Inject constructor() : BaseViewModel() {
    override val logger: KLogger
        get() = KotlinLogging.logger { }

    private var sheets: Flow<List<SheetInfo>>? = null

    /**
     * The pieces in assets/music, each with its embedded cover; a piece without one is left out.
     * The same flow is handed to every call, so a recomposition does not restart the loading.
     */
    fun obtainSheets(context: Context): Flow<List<SheetInfo>> = sheets ?: flow {
        // Names are sorted so the order is fixed. list may give null for a missing folder, and
        // orEmpty turns that into an empty result.
        val pieces = context.assets.list("music").orEmpty().sorted().mapNotNull { file ->
            context.assets.openFd("music/$file").use { afd ->
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                val picture = retriever.embeddedPicture
                retriever.release()
                picture?.let {
                    // Example: song.mp3 gives the title song; a name with no dot is kept whole.
                    SheetInfo(file.substringBeforeLast('.'), file, BitmapFactory.decodeByteArray(it, 0, it.size))
                }
            }
        }
        emit(pieces)
    }.flowOn(Dispatchers.IO).also { sheets = it }
}
