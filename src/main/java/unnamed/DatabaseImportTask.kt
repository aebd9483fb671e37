/*
 * Works as a no-argument callback: each invoke builds a ReadingProgressSaver from the held
 * database, query and three states with the mode inverted, then launches it on scope without
 * waiting for it.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DatabaseImportTask(
    private val scope: CoroutineScope,
    private val database: AppDatabase,
    private val query: String,
    private val fetchStep: MutableState<*>,
    private val storeStep: MutableState<*>,
    private val notifyStep: MutableState<*>,
    private val mode: Byte
) : () -> Unit {
    override fun invoke() {
        // Inverts the flag: 0 becomes 1, and any other value, such as 1 or 5, becomes 0.
        var mode = mode
        if (mode == 0.toByte()) {
            mode = 1
        } else {
            mode = 0
        }
        val saver = ReadingProgressSaver(
            database, query, fetchStep, storeStep, notifyStep, mode
        )
        scope.launch { saver() }
    }
}
