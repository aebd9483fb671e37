/*
 * Works out a bounded page index from the primary paginated source, then hands it to a prefetch
 * step on the IO dispatcher. The step also gets both sources, the session scope and the fallback
 * index state. Guards return early first, and the wait on fallbackBook comes between the index
 * calculation and the IO hop.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.statics.MathUtils

/**
 * 内部辅助：按当前位置换算页索引，再在 IO 调度器上交给后续处理。
 */
private suspend fun prefetchPages(
    config: EffectiveReaderSettings,
    useNativeTxt: Boolean,
    canRender: MutableState<Boolean>,
    currentSource: MutableState<PageSource?>,
    fallbackSource: MutableState<PageSource?>,
    fallbackSourceType: PageIndexState,
    fallbackBook: WaitHandle,
    latestSession: CoroutineScope,
    PageBoundaryRenderer: PageIndexState,
) {
    if (!canRender.value || !config.prefetchEnabled || useNativeTxt) return
    val primary = currentSource.value as? PaginatedSource ?: return
    if (!primary.ready) return
    val fallback = fallbackSource.value ?: return
    // A pageCount call that throws counts as zero, so the check below returns instead of passing
    // the exception on.
    val primaryCount = runCatching { primary.pageCount() }.getOrDefault(0)
    val fallbackCount = runCatching { fallback.pageCount() }.getOrDefault(0)
    if (primaryCount <= 0 || fallbackCount <= 0) return
    // For example, currentIndex 12 with primaryCount 10 becomes 9 before primary.clampIndex is
    // applied.
    val clampedPage = primary.clampIndex(
        MathUtils.clamp(PageBoundaryRenderer.currentIndex(), 0, primaryCount - 1)
    )

    // 最多等待 10 秒；超时后照常继续。
    withTimeoutOrNull(10_000L, AwaitLambda(fallbackBook, null, 0))

    // The index was fixed before the wait, so the prefetch uses the position from before the
    // timeout window.
    withContext(Dispatchers.IO, PrefetchLambda(fallback, clampedPage, primary, latestSession, fallbackSource, currentSource, fallbackSourceType, null))
}
