/*
 * Renders a preview bitmap for the spec's source page. If the shown page is still the one this
 * loader was made for, it logs the size and applies the bitmap as the spread partner on the main
 * thread.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.statics.Strings
import androidx.compose.runtime.MutableState

internal class PagePreviewLoader(private val page: Int, private val partner: Int, private val source: PageSpec, private val renderer: PageSource, private val bookState: androidx.compose.runtime.MutableIntState, private val pageState: MutableState<*>) {
    suspend operator fun invoke() = load()

    suspend fun load() {
        val sourceIndex = this.source.page
        // runCatching turns both render errors and a non-Bitmap result into null, so a failed load
        // ends silently; 1280 is passed as both size bounds.
        val bitmap = runCatching { renderer.renderPreview(sourceIndex, 1280, 1280) as android.graphics.Bitmap }.getOrNull()
        if (bitmap != null) {
            val instanceCounter = PageBoundaryRenderer.instanceCounter
            val currentPage = bookState.intValue
            // Skips a stale result when the current page changed while rendering.
            if (page == currentPage) {
                val width = bitmap.getWidth()
                val height = bitmap.getHeight()
                Log.i("PanelLoad", Strings.join("spreadPartner page=", " partner=", partner, " ", sourceIndex).append(width).append("x").append(height).toString())
                // The apply step runs on the main dispatcher, after rendering finished on the
                // caller's context.
                withContext(Dispatchers.Main) {
                    SpreadPartnerApplyCoroutine(p0 = page, p1 = partner, p2 = source, p3 = bitmap, p4 = bookState, p5 = pageState, p6 = null)
                }
            }
        }
    }
}
