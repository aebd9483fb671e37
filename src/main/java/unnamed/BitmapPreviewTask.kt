/*
 * Renders a preview bitmap at the given width, height and quality, returning null instead of
 * propagating any exception.
 */
package unnamed

import android.graphics.Bitmap

class BitmapPreviewTask(
    private val renderer: PageSource,
    private val width: Int,
    private val height: Int,
    private val quality: Int,
) {
    suspend fun run(): Bitmap? = runCatching {
        renderer.renderPreview(width, height, quality)
    }.getOrNull()
}
