/*
 * Waits up to ten seconds for the first page, then makes a cover from the cached first-page bitmap
 * or, failing that, a rendered 360 by 512 preview. It saves the cover, writes the file path into
 * the book row and clears the thumbnail cache entry for that path.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlin.math.min
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException

class ThumbnailSaver(
    private val pageLoader: PageLoader,
    private val container: PageRenderer,
    private val fallback: CoverCache,
    private val fileName: String,
    private val database: AppDatabase,
    private val pageCacheRef: MutableState<PageBitmapCache?>
) {
    suspend fun save() {
        try {
            withTimeout(10_000L) {
                pageLoader.awaitFirstPage()
            }
        } catch (e: Throwable) {
            // Cancellation of the caller is rethrown so the save stops. A timeout is also a
            // CancellationException, but it is absorbed along with any other error.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // A failed or timed-out wait still goes on to capture the cover.
        }
        try {
            val coverPath =
                pageCacheRef.value?.getCachedBitmap(0)?.let { bitmap ->
                    if (bitmap.width < 2 || bitmap.height < 2) return@let null
                    // This scale fits the bitmap inside 360 by 512 and keeps its aspect ratio. For
                    // example, 1080x1920 gives min(0.333, 0.267), which is 288x512. A 100x100
                    // bitmap is enlarged to 360x360.
                    val scale = min(360f / bitmap.width, 512f / bitmap.height)
                    val scaled = Bitmap.createScaledBitmap(
                        bitmap,
                        (bitmap.width * scale).toInt().coerceAtLeast(1),
                        (bitmap.height * scale).toInt().coerceAtLeast(1),
                        true
                    )
                    scaled
                } ?: container.renderPreview(0, 360, 512)

            // These steps run in order, so if saveCover fails, the database row and the thumbnail
            // cache are left untouched.
            val coverFile = fallback.saveCover(coverPath, fileName)
            database.bookDao().updateCoverPath(fileName, coverFile.path)
            ThumbnailCache.clearCache(coverFile.path)
        } catch (_: Throwable) {
            // Thumbnail capture is best-effort.
        }
    }
}
