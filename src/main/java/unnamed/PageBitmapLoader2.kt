/*
 * Supplies a preview bitmap for the current page to the renderer, reporting progress through
 * statusState ("ing", "done" or null) and loadingState. A cached bitmap is used directly.
 * Otherwise it polls the renderer, falls back to PreviewRenderCoroutine2 on IO, and post-processes
 * the result with PageBitmapLoader on Default. A request token read from pageCount guards the
 * state writes, so a newer load supersedes an older one.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.statics.HashCombiner
import androidx.compose.runtime.State
import unnamed.ValueRef as BookEntity2

class PageBitmapLoader2(
    private val settings: EffectiveReaderSettings,
    private val cache: BitmapCache2,
    private val statusState: MutableState<String?>,
    private val loadingState: MutableState<String?>,
    private val pageIndex: IntState,
    private val pageCount: IntState,
    private val previewFlow: State<PageSource?>,
    private val renderStateFlow: State<PageRenderer?>,
    private val view: View,
    private val scopeHolder: CoroutineScopeHolder,
    private val context: Context,
) {
    suspend fun load(scope: CoroutineScope) {
        if (!settings.enabled) {
            statusState.value = null
            loadingState.value = null
            return
        }
        
        if (settings.paused) {
            return
        }
        
        val index = pageIndex.value.coerceAtLeast(0)
        
        // pageCount.value is read just after the HashCombiner call and kept as this call's request
        // token. Any later change to pageCount means a newer load has started, and the checks
        // below compare against it before writing state.
        HashCombiner.incrementCounter(1, pageCount)
        val requestId = pageCount.value
        
        val flow = previewFlow.value
        val isBlank = (flow as? PaginatedSource)?.isSideBlank(index) == true
        
        if (isBlank) {
            statusState.value = null
            return
        }
        
        // Pages in this book's ChapterCache.pageIndexSets entry are skipped with status cleared,
        // as are blank sides just above.
        val bookSet = previewFlow.value?.let { book -> ChapterCache.pageIndexSets[book.id] }
        if (bookSet?.contains(index) == true) {
            statusState.value = null
            return
        }
        
        val cached = synchronized(cache) {
            cache.get(index)
        }
        
        if (cached != null) {
            // A cache hit is applied only if no newer request started and the renderer is still on
            // this index. Otherwise it is dropped without changing either state.
            if (requestId == pageCount.value) {
                val state = renderStateFlow.value
                if (state?.currentPageIndex() == index) {
                    renderStateFlow.value?.setPreviewBitmap(index, cached)
                    statusState.value = "done"
                    loadingState.value = null
                }
            }
            return
        }
        
        statusState.value = "ing"
        
        // Wait up to 3 seconds for the view to provide the page bitmap.
        val deadline = SystemClock.elapsedRealtime() + 3000L
        var bitmap: Bitmap? = null
        
        // Polls about every 120 ms, so at most roughly 25 checks fit before the deadline. A stale
        // request returns immediately and leaves status untouched.
        while (SystemClock.elapsedRealtime() < deadline) {
            bitmap = renderStateFlow.value?.getCachedBitmap(index)
            if (bitmap != null) break
            if (requestId != pageCount.value) return
            delay(120L)
        }
        
        if (bitmap == null && requestId == pageCount.value) {
            val currentFlow = previewFlow.value
            bitmap = try {
                if (currentFlow == null) null else {
                    withContext(Dispatchers.IO) {
                        PreviewRenderCoroutine2(currentFlow, index, view).invoke()
                    } as? Bitmap
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                null
            }
        }
        
        if (bitmap == null) {
            if (requestId == pageCount.value) {
                statusState.value = null
            }
            return
        }
        
        // The ValueRef is passed to PageBitmapLoader, and its value is read back afterwards as the
        // loadingState text.
        val book = BookEntity2()
        val result = withContext(Dispatchers.Default) {
            PageBitmapLoader(scopeHolder, context, bitmap, settings, book, cache, index).invoke()
        }
        
        // A result that arrives after a newer request started is discarded without touching either
        // state.
        if (requestId != pageCount.value) return
        
        if (result != null) {
            loadingState.value = book.value as String?
            
            val state = renderStateFlow.value
            if (state?.currentPageIndex() == index) {
                renderStateFlow.value?.setPreviewBitmap(index, result)
                statusState.value = "done"
            }
        } else {
            statusState.value = null
        }
    }
}
