/*
 * Resets both page sources and the ready flag, then, only when a busy, TTS or locked flag is set,
 * prepares a fresh page from the candidate source. It decides from layout checks whether the body
 * slot, the chapter slot or both need it. The fetch and any live reads run on the IO dispatcher.
 * The ready flag flips back to true once preparation finishes or is found unnecessary.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshConnectivity(
    sourceA: MutableState<PageSource?>,
    sourceB: MutableState<PageSource?>,
    readyTick: MutableState<Boolean>,
    candidate: MutableState<PageSource?>,
    busy: State<Boolean>,
    ttsBusy: State<Boolean>,
    locked: State<Boolean>,
    context: Context,
    vertical: Boolean,
    snapshot: MutableState<Long>,
    snapshotA: MutableState<Long>,
    fetcher: MutableState<suspend (String, String) -> java.io.InputStream?>,
    key: MutableState<Int>,
    config: MutableState<ReaderConfig>,
    size: MutableState<IntSize>,
    bodyResult: MutableState<Any?>,
    tailResult: MutableState<Any?>,
) {
    val prevA = sourceA.value
    val prevB = sourceB.value
    sourceA.value = null
    sourceB.value = null
    readyTick.value = false
    // A previous source is closed only when it is not the candidate, since the candidate is reused
    // below.
    if (prevA != null && prevA !== candidate.value) prevA.close()
    if (prevB != null && prevB !== candidate.value) prevB.close()
    // This return and the next leave readyTick false, unlike the nothing-to-prepare path below.
    if (!busy.value && !ttsBusy.value && !locked.value) return
    val src = candidate.value ?: return
    val cfg = PageBoundaryRenderer.createLayoutConfig(context, vertical, snapshot, snapshotA, fetcher, key)
    val gate =
        PageBoundaryRenderer.getAspectRatio(context, cfg) != null
    // Double-page mode counts only outside vertical reading mode and when no page turn is in
    // progress.
    val dbl = cfg.doublePage && cfg.readingMode != "vertical" && !PageBoundaryRenderer.isPageTurning(config)
    val body = locked.value && gate
    // Example: locked=true, gate=false, busy=true, dbl=true gives body=false and chapter=true, so
    // only sourceB is filled below.
    val chapter =
        (busy.value || ttsBusy.value) && (gate || dbl)
    // Nothing to prepare: mark as ready right away
    if (!body && !chapter) {
        readyTick.value = true
        return
    }
    withContext(Dispatchers.IO) {
        val layout = PageBoundaryRenderer.createLayoutConfig(context, vertical, snapshot, snapshotA, fetcher, key)
        // The layout is rebuilt inside the IO block, and one fetched page is shared by both slots
        // when both are requested.
        val paint = LivePageRef2.fetch(src, context, config.value, size.value, layout)
        if (body) sourceA.value = paint
        if (chapter) sourceB.value = paint
        if (!paint.ready) {
            // Live reads happen only for pages not yet ready, and a failing read stores null
            // instead of throwing.
            if (body) bodyResult.value = runCatching { src.readLiveBody(paint, config.value) }.getOrNull()
            if (chapter) tailResult.value = runCatching { src.readLiveTail(paint, config.value, layout) }.getOrNull()
        }
    }
    // This runs after withContext returns, so observers see ready only after the slots and results
    // are set.
    readyTick.value = true
}
