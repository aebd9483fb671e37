/*
 * Loads data for path on Dispatchers.IO through BookCacheTask and stores the result in rows,
 * passing 3 when kind is 0 and 4 for any other kind.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

class ReadPathJob(private val context: Context, private val path: String, private val kind: Byte) {
    suspend fun readMoeRows(rows: MutableState<Any>) {
        rows.value = when (kind) {
            0.toByte() -> withContext(Dispatchers.IO, BookCacheTask(context, path, null, 3))
            else -> withContext(Dispatchers.IO, BookCacheTask(context, path, null, 4))
        }
    }
}
