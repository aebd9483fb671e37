/*
 * Renders one page preview from the holder's source, passing the load priority only when the
 * source is a DocumentHandle and using the plain three-argument render otherwise.
 */
package unnamed

import android.graphics.Bitmap
import unnamed.DocumentHandle as PrioritizedPageSource

class PreviewRenderer(
    private val holder: PageLoader,
    private val page: Int,
    private val width: Int,
    private val height: Int,
    private val options: LoadPriority
) {
    suspend operator fun invoke(): Bitmap? {
        val document = holder.source as PageSource
        if (document is PrioritizedPageSource) {
            return document.renderPreview(page, width, height, options)
        }
        return document.renderPreview(page, width, height)
    }
}
