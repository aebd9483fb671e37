/*
 * Waits 1.5 s, then renders one page region as a tile scaled so its longer side reaches about 1280
 * px, optionally upscales it, and hands the bitmap to RectHighlightSync on the main thread. The
 * request is dropped if requestCounter has moved past timing during the wait. Any exception during
 * render or upscale is swallowed and yields no output.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PageThumbnailLoader(
    private val timing: Int,
    private val pageNumber: Int,
    private val requestCounter: androidx.compose.runtime.MutableIntState,
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
    private val renderer: PageSource,
    private val settingsState: androidx.compose.runtime.MutableState<*>,
    private val renderScope2: PartnerInfo,
    private val appContext: Context,
    private val tileState: androidx.compose.runtime.MutableState<*>,
    private val cacheState: androidx.compose.runtime.MutableState<*>,
) {
    suspend operator fun invoke() = run()

    suspend fun run() {
        delay(1500)
        // A newer request changes the counter, so only the latest of several rapid calls
        // continues.
        if (timing != requestCounter.intValue) return
        val t0 = android.os.SystemClock.elapsedRealtime()
        var renderMs = 0L
        val lw = kotlin.math.max(left - top, right - bottom)
        // Example: width left-top=320 and height right-bottom=200 give lw=320 and sc=4, so the
        // tile is 1280x800; a region wider than 1280 would give sc<1, which is raised to 1, so
        // tiles are never shrunk.
        val sc = (1280f / lw).coerceAtLeast(1f)
        val tw = kotlin.math.max(8, (((left - top) * sc).toInt()))
        val th = kotlin.math.max(8, (((right - bottom) * sc).toInt()))
        val out = runCatching {
            val tile = TileRequest(
                pageNumber, top.toInt(), bottom.toInt(),
                kotlin.math.max(1, (left - top).toInt()),
                kotlin.math.max(1, (right - bottom).toInt()),
                tw, th, 2
            )
            val b = renderer.renderTile(tile)
            renderMs = android.os.SystemClock.elapsedRealtime() - t0
            val model = settingsState.value.let { (it as EffectiveReaderSettings).srModel }
            val scale = ModelInfo.fromId(model)
            val ui = tileState.value.let { PageBoundaryRenderer.upscaleProfileOf(it as ReaderPrefs) }
            // When isEligible is true, out is null and nothing is posted.
            if (SuperResolutionManager.isEligible(b, ui)) null else
                SuperResolutionManager.upscaleBitmap(renderScope2, appContext, scale, b, ui, null, 80)
        }.getOrNull()
        val total = android.os.SystemClock.elapsedRealtime() - t0
        android.util.Log.i("PanelLoad", "winSR page=$pageNumber render=${renderMs}ms total=${total}ms out=${out != null}")
        if (out != null) {
            withContext(Dispatchers.Main) {
                RectHighlightSync(timing, settingsState, pageNumber, top, bottom, left, right, out, requestCounter, cacheState).run()
            }
        }
    }
}
