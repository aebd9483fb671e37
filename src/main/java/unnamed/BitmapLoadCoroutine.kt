/*
 * Loads one page's bitmap for display. It clears every output state, then either reuses a cached
 * result or gets a preview bitmap and passes it to upscaleIntoCache on the default dispatcher. The
 * preview comes first from the renderer's cache, and otherwise from a render on the IO dispatcher
 * sized to the view.
 */
package unnamed

import androidx.compose.runtime.IntState
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBitmap(
    cache: PreviewCache,
    view: View,

    // 输出状态
    bitmapFlow: MutableState<Bitmap?>,
    sourceTextFlow: MutableState<String?>,
    startTimeFlow: MutableState<Long?>,
    infoFlow: MutableState<Any?>,
    endTimeFlow: MutableState<Long?>,
    cachedFlow: MutableState<Boolean>,

    // 输入参数
    pageFlow: MutableState<PageSource?>,
    enabledFlow: MutableState<Boolean>,
    pageIndexFlow: IntState,
    fallbackPageFlow: MutableState<PageSource?>,
    contextKeyFlow: MutableState<String?>,
    fullConfigKeyFlow: MutableState<String?>,
    tuningFlow: MutableState<SrTuning>,
    npuEnabledFlow: IntState,
    imageViewFlow: MutableState<PageRenderer?>,
    bitmapFromPageFlow: MutableState<Bitmap?>,
    appContext: Context,
    partnerInfo: PartnerInfo
) {
    // Clearing first means that every early return below leaves the outputs empty instead of
    // showing the previous page.
    bitmapFlow.value = null
    sourceTextFlow.value = null
    startTimeFlow.value = null
    infoFlow.value = null
    endTimeFlow.value = null
    cachedFlow.value = false

    val directPage = pageFlow.value
    if (!enabledFlow.value || pageIndexFlow.intValue < 0) return
    // The direct page is preferred. The fallback is used only when the direct page is null, and
    // with neither there is nothing to load.
    val pageSource = directPage ?: fallbackPageFlow.value ?: return
    val scaledPageIndex = if (pageSource is SpreadRenderer)
        pageSource.mapPageIndex(pageIndexFlow.intValue)
    else pageIndexFlow.intValue

    // A context key alone names the cache entry. Otherwise the mapped index, full config key,
    // tuning key and NPU flag are joined, e.g. index 3 with NPU 1 gives "3:…:…:npu1".
    val cacheKey = contextKeyFlow.value?.let { "ctx:$it" }
        ?: "${scaledPageIndex}:${fullConfigKeyFlow.value}:${tuningFlow.value.toKey()}:npu${npuEnabledFlow.intValue}"
    cache.get(cacheKey)?.let { (bmp, start, end) ->
        bitmapFlow.value = bmp
        startTimeFlow.value = start
        endTimeFlow.value = end
        sourceTextFlow.value = ModelInfo.fromKey(fullConfigKeyFlow.value).displayName
        cachedFlow.value = true
        return
    }

    // The renderer's cached bitmap is tried only for fallback pages, and a negative mapped index
    // is clamped to 0.
    val preview = if (directPage == null)
        imageViewFlow.value?.getCachedBitmap(scaledPageIndex.coerceAtLeast(0))
    else null
    bitmapFromPageFlow.value = preview

    if (bitmapFromPageFlow.value == null) {
        // The view size is captured on the calling thread before switching to IO.
        val width = view.width
        val height = view.height
        bitmapFromPageFlow.value = withContext(Dispatchers.IO) {
            pageSource.getPreview(scaledPageIndex, width, height)
        }
    }
    val finalPreview = bitmapFromPageFlow.value ?: return

    withContext(Dispatchers.Default) {
        upscaleIntoCache(
            cache,
            cacheKey,
            finalPreview,
            contextKeyFlow,
            appContext,
            startTimeFlow,
            bitmapFlow,
            sourceTextFlow,
            infoFlow,
            fullConfigKeyFlow,
            partnerInfo,
            tuningFlow,
            endTimeFlow
        )
    }
}
