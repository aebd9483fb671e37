/*
 * Keeps bitmaps for the current page and up to two pages on each side in an LruCache and publishes
 * them to bitmapsState. prerender first shows whatever the cache already holds for that window,
 * then renders the missing pages one by one on the IO dispatcher. Each new bitmap is added to the
 * cache and to the published map.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PagePrerenderer(
    private val cache: LruCache<Int, Bitmap>,
    private val currentPageState: MutableState<Int?>,
    private val documentState: MutableState<PageSource?>,
    private val pageCountSource: MutableIntState,
    private val bitmapsState: MutableState<Map<Int, Bitmap>>,
    private val width: Int,
    private val height: Int
) {
    suspend fun prerender() {
        val currentPage = currentPageState.value ?: return
        val document = documentState.value ?: return
        // Nearest pages come first; with currentPage 0 and 3 pages this yields 0, 1, 2.
        val pages = listOf(0, -1, 1, -2, 2).mapNotNull { delta ->
            val targetPage = currentPage + delta
            if (targetPage !in 0 until pageCountSource.intValue) return@mapNotNull null
            targetPage
        }
        bitmapsState.value = pages.mapNotNull { page ->
            cache.get(page)?.let { page to it }
        }.toMap()
        for (page in pages) {
            if (cache.get(page) != null) continue
            val bitmap = withContext(Dispatchers.IO) {
                document.renderPreview(page, width, height)
            } ?: continue
            cache.put(page, bitmap)
            // 用户已翻到别的页，不再更新当前页的预渲染结果
            if (currentPageState.value != currentPage) return
            // A new map is assigned each time instead of mutating the old one, so the state value
            // changes and readers see the update.
            bitmapsState.value = if (bitmapsState.value.isEmpty()) {
                java.util.Collections.singletonMap(page, bitmap)
            } else {
                LinkedHashMap(bitmapsState.value).apply { put(page, bitmap) }
            }
            Log.i(
                "ReaderPerf",
                "SCRUB render page=" + page + " bmp=" + bitmap.width + "x" + bitmap.height
            )
        }
    }
}
