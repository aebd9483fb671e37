/*
 * Runs panel detection on one page for a preview and publishes the results into Compose states
 * owned by the caller. The detector is initialised first, then the supplied bitmap is used, or one
 * is rendered. Detection runs on that bitmap, and on success the size, bitmap, box count, split
 * flag, boxes and elapsed time are written. Each failure step sets only errorState and leaves the
 * other states as they were. Any exception is caught and shown as a message.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableState
import unnamed.PanelSupport as ReaderUtils

class PanelPreviewLoader(
    private val context: Context,
    private val sourceBitmap: Bitmap?,
    private val startTime: Long,
    private val pageIndex: Int,
    private val errorState: MutableState<String?>,
    private val renderer: PageSource,
    private val widthState: IntStateHolder,
    private val heightState: IntStateHolder,
    private val pageState: MutableState<Any?>,
    private val countState: IntStateHolder,
    private val resultState: MutableState<Any?>,
    private val boxesState: MutableState<Any?>,
    private val elapsedState: MutableState<Any?>,
) {
    suspend fun load() {
        try {
            ReaderUtils.initPanelDetector(context)
            // Detector availability is checked only after initPanelDetector, so a failed
            // initialisation shows up here as null.
            if (ReaderUtils.detector == null) {
                errorState.value = "模型未就绪（见 logcat ReaderPerf）"
            } else {
                // Render the page only when the caller did not supply a bitmap.
                val bmp = sourceBitmap ?: let { runCatching { renderer.renderPreview(pageIndex, 1280, 1280) }.getOrNull() }
                if (bmp == null) {
                    errorState.value = "页面渲染失败"
                } else {
                    // Page info is optional; when it is null or throws, the width and height below
                    // fall back to the bitmap's own size.
                    val info = runCatching { renderer.pageInfo(pageIndex) }.getOrNull()
                    val boxes = PanelDetection.detect(bmp)
                    if (boxes == null) {
                        errorState.value = "检测失败（见 logcat ReaderPerf）"
                    } else {
                        widthState.value = info?.width ?: bmp.width
                        heightState.value = info?.height ?: bmp.height
                        pageState.value = bmp
                        countState.value = boxes.size
                        // The flag is true only when pageSplit returns non-null without throwing.
                        resultState.value = runCatching { renderer.pageSplit(pageIndex) != null }.getOrDefault(false)
                        boxesState.value = boxes
                        // startTime must come from SystemClock.elapsedRealtime for this difference
                        // to be a duration in milliseconds.
                        elapsedState.value = SystemClock.elapsedRealtime() - startTime
                        // The error is cleared only after every result state is set.
                        errorState.value = null
                        Log.i("ReaderPerf", "panel preview page=$pageIndex bmp=${bmp.width}x${bmp.height} info=${info?.width}x${info?.height} boxes=${boxes.size}")
                    }
                }
            }
        } catch (e: Exception) {
            // The exception's message is appended, so a null message yields the prefix followed by
            // "null".
            errorState.value = "异常：" + e.message
        }
    }
}
