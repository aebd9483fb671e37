/*
 * Opens a book chosen from a list entry, taking one of two routes depending on whether the entry
 * has sub-entries. Without them, it builds a load request straight from the entry's URI and source
 * type. With them, it reads a catalog on the IO dispatcher and opens the entry at the stored
 * index, or pushes a detail route when the catalog is empty. Both opening paths call
 * MainActivity.openBookWithCapture with the same shared Compose states, and both may first record
 * the cover path when useArmLog is set.
 */
package unnamed

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.statics.StringUtils
import unnamed.ChapterListEntry
import unnamed.ChapterEntity as CatalogEntry
import unnamed.DetailRoute as BookEntity2

class BookOpenCoroutine(
    val request: ChapterListEntry,
    val useArmLog: Boolean,
    val database: AppDatabase,
    val controller: AppSettings,
    val activity: MainActivity,
    val einkMode: MutableState<Any?>,
    val openCapture: MutableState<Any?>,
    val navigatingForward: MutableState<Any?>,
    val pendingTransition: MutableState<Any?>,
    val routeStack: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    // The form ScanLauncher builds (the coroutine's completion last, not kept).
    constructor(
        request: ChapterListEntry, useArmLog: Boolean, database: AppDatabase, controller: AppSettings, activity: MainActivity,
        einkMode: MutableState<Any?>, openCapture: MutableState<Any?>, navigatingForward: MutableState<Any?>,
        pendingTransition: MutableState<Any?>, routeStack: MutableState<Any?>, completion: Any?,
    ) : this(request, useArmLog, database, controller, activity, einkMode, openCapture, navigatingForward, pendingTransition, routeStack)

    /**
     * Runs as the coroutine body; the scope argument is not used and all the work happens in run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (!request.hasEntries) {
            // A null source means nothing is opened, and no error is reported: sample entries end
            // here, as does any URI string that fails to parse.
            val source: LoadRequest? = when {
                request.sourceType == "SAMPLE" -> null
                request.sourceType == "DIRECTORY" -> {
                    val uri = runCatching { Uri.parse(request.uriString) }.getOrNull()
                    if (uri != null) FolderRequest(uri, request.title ?: "", null) else null
                }
                else -> {
                    val uri = runCatching { Uri.parse(request.uriString) }.getOrNull()
                    if (uri != null) {
                        // An unknown source type is passed on as a null hint rather than as its
                        // raw string.
                        val typeHint = if (StringUtils.isKnownType(request.sourceType)) request.sourceType else null
                        UriRequest(uri, request.title ?: "", null, typeHint)
                    } else {
                        null
                    }
                }
            }
            if (source != null) {
                if (useArmLog) {
                    val armPath = request.coverPath
                    // A blank or missing cover path is stored as null.
                    wz.z = armPath?.takeIf { it.isNotBlank() }
                    Log.i("BookOpen", "ARM path=$armPath")
                }
                MainActivity.openBookWithCapture(
                    controller,
                    activity,
                    einkMode,
                    openCapture,
                    navigatingForward,
                    pendingTransition,
                    routeStack,
                    source,
                    null,
                )
            }
        } else {
            // The catalog lookup runs off the main thread, and its result is cast to a list, so a
            // result that is not a list throws here.
            val catalog = withContext(Dispatchers.IO, BookRepository(database, request, null, 3)) as List<*>
            if (catalog.isEmpty()) {
                // An empty catalog opens the entry's detail route instead of the reader.
                MainActivity.pushRoute(navigatingForward, pendingTransition, routeStack, BookEntity2(request.key, false))
            } else {
                // Clamps the saved index into the catalog: with 3 entries, an index of 7 opens
                // entry 2 and an index of -1 opens entry 0.
                val idx = request.entryIndex.coerceIn(0, catalog.size - 1)
                if (useArmLog) {
                    val armPath = request.coverPath
                    wz.z = armPath?.takeIf { it.isNotBlank() }
                    Log.i("BookOpen", "ARM path=$armPath")
                }
                MainActivity.openBookWithCapture(
                    controller,
                    activity,
                    einkMode,
                    openCapture,
                    navigatingForward,
                    pendingTransition,
                    routeStack,
                    StringUtils.toLoadRequest(catalog[idx] as CatalogEntry),
                    null,
                )
            }
        }
    }
}
