/*
 * Runs a library scan as a coroutine body: it looks up the library by id, counts its books, scans
 * it, then clears the busy flag and shows a status message. The label is SMB for variant 0 and
 * WebDAV for any other value, and the message notes when the scan result was truncated.
 */
package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class LibraryScanCoroutine(
    val activity: MainActivity,
    val database: AppDatabase,
    val libraryId: Long,
    val progressFlag: MutableState<Boolean>,
    val statusText: MutableState<String?>,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val label = if (variant == 0.toByte()) "SMB" else "WebDAV"
        // A missing library ends the task silently; any failure while scanning counts as no result.
        val res = runCatching {
            // The return leaves invoke itself, so the busy flag is cleared here because the later
            // steps are skipped.
            val library = database.libraryDao().findById(libraryId) ?: run {
                MainActivity.setBusy(progressFlag, false)
                return
            }
            val bookCount = BookCounter.countBooks(database, libraryId)
            LibraryScanner.scan(activity, database, library, bookCount)
        }.getOrNull()
        MainActivity.setBusy(progressFlag, false)
        if (res != null && res.truncated) {
            statusText.value = label + " 库已扫描 · 仲夏版最多保留 18 本"
        } else {
            statusText.value = label + " 库已扫描"
        }
        delay(4000L)
        // After four seconds the message is removed only if no newer task has set the busy flag,
        // so that task's message stays.
        if (!MainActivity.isBusy(progressFlag)) {
            statusText.value = null
        }
    }
}
