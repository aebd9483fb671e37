/*
 * Holds one page's request and renders it through renderPreview when render is called; the page
 * height in info is never checked, and the fallback replaces both dimensions together.
 */
package unnamed

import android.graphics.Bitmap

/**
 * 后台渲染预览图：目标宽高都为正且页面宽度已知（> 0）时按目标尺寸渲染，
 * 否则按 1080×1620 渲染；渲染失败返回 null。
 */
class PreviewRenderCoroutine(
    private val width: Int,
    private val height: Int,
    private val info: PageInfo?,
    private val renderer: PageSource,
    private val pageIndex: Int
) {
    suspend fun render(): Bitmap? {
        val source = this.renderer
        val w = width
        val h = height
        val reqW = if (w <= 0 || h <= 0 || (info?.width ?: 0) <= 0) 1080 else w
        val reqH = if (w <= 0 || h <= 0 || (info?.width ?: 0) <= 0) 1620 else h
        return try {
            source.renderPreview(pageIndex, reqW, reqH)
        } catch (t: Throwable) {
            null
        }
    }
}
