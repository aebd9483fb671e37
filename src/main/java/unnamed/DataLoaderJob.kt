/*
 * Fills resultState with an image for source, loaded on Dispatchers.IO, and picks the loader by
 * mode.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataLoaderJob(
    val source: String?,
    val resultState: MutableState<Any?>,
    val mode: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            // Mode 0 checks ThumbnailCache first and loads only on a miss; a null source leaves
            // resultState unchanged.
            0 -> {
                val uri = source ?: return
                resultState.value = ThumbnailCache.cache.get(uri)
                    ?: withContext(Dispatchers.IO, ThumbnailLoadJob(uri, 0))
            }
            1 -> {
                // Mode 1 skips both the cache and the null check and passes source as it is.
                val uri = source
                resultState.value = withContext(Dispatchers.IO, ThumbnailLoadJob(uri, 1))
            }
            2 -> {
                val uri = source ?: return
                // Mode 2 and every value other than 0 and 1 cast the result to Bitmap, so a null
                // or non-Bitmap result throws and resultState keeps its old value.
                resultState.value = withContext(Dispatchers.IO, BitmapLoadJob(uri, 1)) as Bitmap
            }
            else -> {
                val uri = source ?: return
                resultState.value = withContext(Dispatchers.IO, BitmapLoadJob(uri, 2)) as Bitmap
            }
        }
    }
}
