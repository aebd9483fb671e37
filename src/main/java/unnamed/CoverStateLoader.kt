/*
 * Loads a sized bitmap from BitmapCache into a Compose state, trying the cache first and decoding
 * on the IO dispatcher only on a miss.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCoverState(mode: Byte, target: MutableState<ImageBitmap?>, seriesUrl: String?, width: Int, height: Int) {
    when (mode) {
        // Modes 2 and 3 skip the load when there is no series URL or a bitmap is already set,
        // while other modes always reload.
        2.toByte(), 3.toByte() -> {
            seriesUrl ?: return
            if (target.value != null) return // already loaded
        }
    }

    val finalResult = BitmapCache.getCachedBitmap(width, height, seriesUrl)
        ?: withContext(Dispatchers.IO) {
            BitmapCache.decodeSampledBitmap(width, height, seriesUrl)
        }
    target.value = finalResult
}
