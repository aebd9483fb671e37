/*
 * Callback that takes a chapter list entry and launches a BookOpenCoroutine in the stored scope,
 * handing it the database, settings, activity and five shared states unchanged.
 */
package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ChapterListEntry
import androidx.compose.runtime.MutableState

class ScanLauncher(
    val scope: CoroutineScope,
    val database: AppDatabase,
    val preferences: AppSettings,
    val activity: MainActivity,
    val scanStateA: MutableState<Any?>,
    val scanStateB: MutableState<Any?>,
    val scanStateC: MutableState<Any?>,
    val scanStateD: MutableState<Any?>,
    val scanStateE: MutableState<Any?>,
    val variant: Byte,
) : Function1<ChapterListEntry, Unit> {
    override fun invoke(book: ChapterListEntry) {
        // Variant 0 passes true as BookOpenCoroutine's second argument; every other variant passes
        // false.
        val useArmPath = variant == 0.toByte()
        // Launching returns at once, so invoke does not wait for the book to open.
        scope.launch(
            block = BookOpenCoroutine(
                book,
                useArmPath,
                database,
                preferences,
                activity,
                scanStateA,
                scanStateB,
                scanStateC,
                scanStateD,
                scanStateE,
                null
            )
        )
    }
}
