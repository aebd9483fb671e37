/*
 * Renders the leading page of a document as a preview, plus an optional second page, and packs
 * them into a RenderResult. PageBoundaryRenderer.buildLayout supplies a page source, and
 * RemotePdfLoader.indexRange picks the page indices to draw from the source's page count and the
 * night flag. Any exception in this chain makes the whole result null.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

/** 构建渲染结果：检测首页拆分，并尝试渲染第二个边界页 */
class BoundaryRenderRequest(
    private val document: PageSource?,
    private val nightMode: Boolean,
    private val pageWidth: Int,
    private val pageHeight: Int,
    private val context: Context,
    private val dualPage: Boolean,
    private val pageState: MutableState<EpubPage?>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val previewState: MutableState<ImageBitmap?>,
    private val progressState: MutableState<Float?>,
    private val bitmapState: MutableState<ImageBitmap?>,
    private val leftState: MutableState<Float?>,
    private val rightState: MutableState<Float?>,
) {
    /**
     * If the index list is empty, pages[0] throws; that exception is caught here too, so an empty
     * range yields null.
     */
    suspend operator fun invoke(): RenderResult? = runCatching {
        val source = PageBoundaryRenderer.buildLayout(
            context, dualPage, pageState,
            loadingState, errorState, previewState,
            progressState, bitmapState, leftState, rightState,
            document, DisplayMode.READING,
        )
        try {
        val pageTotal = source.pageCount()
        val pages = RemotePdfLoader.indexRange(pageTotal, nightMode)
        val preview = source.renderPreview(pages[0], pageWidth, pageHeight)
        val leftFraction = source.pageSplit(pages[0])?.leftFraction
        val secondPage = pages.getOrNull(1)
        // 第二页渲染失败时只丢弃该页，不影响整体结果
        val candidate = if (secondPage == null) {
            null
        } else {
            runCatching { source.renderPreview(secondPage, pageWidth, pageHeight) }
                .getOrNull()
                ?.let { Pair(it, secondPage) }
        }
        val id = source.id
        RenderResult(preview, pages[0], leftFraction, candidate, id)
        } finally {
            // The source is closed only when buildLayout returned a different object from the
            // document passed in, so a caller's own document stays open.
            if (source !== document) source.close()
        }
    }.getOrNull()
}
