package unnamed

import android.net.Uri
import android.util.Log
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.statics.StringUtils
import unnamed.BookOpenRequest as BookFilter

class BookOpenCoroutine(
    val request: BookFilter,
    val useArmLog: Boolean,
    val database: AppDatabase,
    val controller: AppSettings,
    val activity: MainActivity,
    val pageIndexState: xv2<Int>,
    val totalPagesState: xv2<Int>,
    val progressState: xv2<Float>,
    val bookState: xv2<BookEntity?>,
    val sheetState: xv2<Boolean>,
) {
    suspend fun run() {
        // Without entries the request is opened from its own URI; with entries a catalog is loaded
        // on the IO dispatcher and one entry is opened.
        if (!request.hasEntries) {
            val source: LoadRequest? = when {
                // SAMPLE yields no source, so nothing is opened.
                request.sourceType == "SAMPLE" -> null
                request.sourceType == "DIRECTORY" -> {
                    // A parse failure leaves the source null, so nothing is opened.
                    val uri = runCatching { Uri.parse(request.uriString) }.getOrNull()
                    if (uri != null) FolderRequest(uri, request.title, null) else null
                }
                else -> {
                    val uri = runCatching { Uri.parse(request.uriString) }.getOrNull()
                    if (uri != null) {
                        // Only a known source type is passed as the hint; otherwise null is
                        // passed.
                        val typeHint = if (StringUtils.isKnownType(request.sourceType)) request.sourceType else null
                        UriRequest(uri, request.title, null, typeHint, 12)
                    } else {
                        null
                    }
                }
            }
            if (source != null) {
                if (useArmLog) {
                    val armPath = request.armPath
                    // A blank path is stored as null, though the raw value is still logged.
                    ReaderSession.armPath = armPath?.takeIf { it.isNotBlank() }
                    Log.i("BookOpen", "ARM path=$armPath")
                }
                MainActivity.openBook(
                    controller,
                    activity,
                    pageIndexState,
                    totalPagesState,
                    progressState,
                    bookState,
                    sheetState,
                    source,
                    null,
                )
            }
        } else {
            val catalog = withContext(Dispatchers.IO, BookRepository(database, request, null, 3)) as List<*>
            if (catalog.isEmpty()) {
                MainActivity.showMissingBook(progressState, bookState, sheetState, BookEntity2(request.id, false))
            } else {
                // Clamps the index: entryIndex 7 with 3 entries opens entry 2, and a negative
                // index opens entry 0.
                val idx = request.entryIndex.coerceIn(0, catalog.size - 1)
                if (useArmLog) {
                    val armPath = request.armPath
                    ReaderSession.armPath = armPath?.takeIf { it.isNotBlank() }
                    Log.i("BookOpen", "ARM path=$armPath")
                }
                MainActivity.openBook(
                    controller,
                    activity,
                    pageIndexState,
                    totalPagesState,
                    progressState,
                    bookState,
                    sheetState,
                    StringUtils.toLoadRequest(catalog[idx] as CatalogEntry),
                    null,
                )
            }
        }
    }
}
