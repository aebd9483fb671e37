/*
 * Renders a page preview at the view's current width and height.
 */
package unnamed

import android.view.View

suspend fun previewRenderCoroutine2(
    source: PageSource,
    pageIndex: Int,
    view: View,
): Any? {
    val w = view.width
    val h = view.height
    return source.renderPreview(pageIndex, w, h)
}
