/*
 * Fills a result state either from a search over the loaded text metadata or from a reader action
 * on the IO dispatcher.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextLoadTask(
    private val context: Context,
    private val textState: MutableState<Boolean>,
    private val titleState: MutableState<String>,
    private val resultState: MutableState<Any?>,
) {
    suspend fun loadText() {
        // A cached value skips the IO load entirely.
        val js = MetadataLoader.cached ?: withContext(Dispatchers.IO) {
            loadTextSource(context)
        }
        // The flag is cleared before the result is set, whether or not loading produced anything.
        textState.value = false
        // A null load result yields an empty list rather than running the search with the current
        // title.
        if (js != null) ReaderComposables.runSearch(resultState, titleState.value) else resultState.value =
            emptyList<Any?>()
    }

    suspend fun loadTitle() {
        // Replaces the result with whatever the reader action returns for the current title state.
        resultState.value = withContext(Dispatchers.IO) { runReaderAction(context, titleState) }
    }
}
