/*
 * Wraps a database task as a no-argument callback; each call launches DatabaseTaskCoroutine block
 * 1 on the IO dispatcher.
 */
package unnamed

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearDatabaseAction(
    private val scope: CoroutineScope,
    private val database: AppDatabase,
    private val cutoff: Long
) : () -> Unit {
    /**
     * Fire-and-forget: this returns before the launched job finishes.
     */
    override fun invoke() {
        scope.launch(Dispatchers.IO, block = DatabaseTaskCoroutine(database, cutoff, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
