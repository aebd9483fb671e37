/*
 * After a short pause, turns the current focus point and scale into a crop rectangle and asks the
 * renderer for a high-resolution render of that area. The clip is computed in bitmap pixels,
 * rescaled to page pixels, and keyed by page index and rectangle so that a request which already
 * succeeded is skipped.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.graphics.Rect
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

class CropRegionUpdater(
    val scope: CoroutineScope,
    val view: PageRenderer,
    val invertBounds: MutableState<BitmapHit?>,
    val zoomIndex: MutableState<Int>,
    val scale: MutableState<Float>,
    val dialogSize: PageSource,
    val lastHiResCropKey: MutableState<String?>,
    val endIndex: MutableState<Unit?>,
) : suspend (HiResKey) -> Unit {
    override suspend fun invoke(
        sort: HiResKey
    ) { invokeSuspend()
    }

    suspend fun invokeSuspend() {
        // Waits before reading any state, so a cancellation during the wait loads nothing.
        delay(220)
        val info = invertBounds.value ?: return
        val bitmap = info.bitmap
        val zoomIndex = zoomIndex.value
        val zoom = SCALE_STEPS[zoomIndex]
        // Half the gesture scale, never below 1: scale 3 gives 1.5, and scale 1.5 gives 1.
        val focusScale = (scale.value / 2f).coerceAtLeast(1f)
        val clip = computeClipRect(
            focusX = info.x,
            focusY = info.y,
            scaleX = focusScale,
            scaleY = focusScale,
            zoom = zoom,
            contentWidth = bitmap.width,
            contentHeight = bitmap.height
        ) ?: return
        val size = runCatching { dialogSize.pageInfo(info.index) }.getOrNull() ?: return
        val pageWidth = size.width ?: 0
        val pageHeight = size.height ?: 0
        if (pageWidth <= 0 || pageHeight <= 0) return
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val safeBitmapWidth = pageWidth
        val safeBitmapHeight = pageHeight
        // Scale the clip rect from bitmap pixels to page pixels.
        val xScale = if (bitmapWidth > 0) {
            // Example: a page width of 2000 over a bitmap width of 500 gives 4, so a clip left of
            // 100 becomes 400.
            safeBitmapWidth.toFloat() / bitmapWidth.toFloat()
        } else {
            1f
        }
        val yScale = if (bitmapHeight > 0) {
            safeBitmapHeight.toFloat() / bitmapHeight.toFloat()
        } else {
            1f
        }
        val left = (clip[0] * xScale).roundToInt().coerceIn(0, safeBitmapWidth)
        val top = (clip[1] * yScale).roundToInt().coerceIn(0, safeBitmapHeight)
        val rect = intArrayOf(
            left,
            top,
            (clip[2] * xScale).roundToInt().coerceIn(left + 1, safeBitmapWidth),
            (clip[3] * yScale).roundToInt().coerceIn(top + 1, safeBitmapHeight)
        )
        val key = "${info.index}:${rect[0]},${rect[1]},${rect[2]},${rect[3]}"
        if (key == lastHiResCropKey.value) return
        view.loadHighResPage(
            index = info.index,
            cropRect = Rect(rect[0], rect[1], rect[2], rect[3]),
            viewportWidth = view.width,
            viewportHeight = view.height,
            priority = LoadPriority.Cover
        ) { hiRes ->
            if (hiRes != null) {
                // The key is recorded only on success, so a failed load is tried again with the
                // same key.
                lastHiResCropKey.value = key
            }
            // Signalled whether or not the load produced a bitmap.
            endIndex.value = Unit
        }
    }
}
