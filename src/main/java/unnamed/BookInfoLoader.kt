/*
 * Looks up a book's path, then loads its catalog, each on the IO dispatcher, and publishes the
 * results into Compose state holders. The catalog load starts only after the path has been stored,
 * and a successful result is written to both bookData and statusData.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.OpdsFeed as CatalogResult

class BookInfoLoader(
    val context: Context,
    val bookId: Long,
    val path: MutableState<String?>,
    val entryPath: String?,
    val bookData: MutableState<CatalogResult?>,
    val statusData: MutableState<CatalogResult?>,
    val errorData: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val raw: String? = withContext(Dispatchers.IO, BookPathTask(context, bookId, null, 1))
        // A path that cannot be normalized is stored as null.
        path.value = if (raw != null) runCatching { PathNormalizer.normalize(raw) }.getOrNull() else null
        runCatching {
            withContext(Dispatchers.IO, CatalogTask(context, bookId, entryPath, null, 1))
        }.onSuccess { result ->
            bookData.value = result
            statusData.value = result
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // Cancellation is rethrown above, so only real failures reach here; the fixed fallback
            // text is used when the exception has no message.
            errorData.value = error.message ?: "\u76ee\u5f55\u52a0\u8f7d\u5931\u8d25"
        }
    }
}
