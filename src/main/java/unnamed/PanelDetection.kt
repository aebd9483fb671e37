package unnamed

import android.graphics.Bitmap

/**
 * The panel detector as the reader's Kotlin callers name it: PanelPreviewLoader's [detect], and
 * PanelLoader's `UiHelpers.detectPanels` / `computeTextBounds` / `mergeCloseBounds` (PanelLoader
 * imports this object under that name, as it calls them with named arguments). Each hands on to
 * the first commit's code: UiHelpersPanels.detectPanels (boxes of the page bitmap, null when no
 * detector ran), UiHelpersPanels.searchListFlow (boxes scaled to the page and grouped into steps in
 * reading order) and UiHelpers.mergeCloseBounds (neighbouring steps of one strip merged).
 */
object PanelDetection {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun detect(bitmap: Bitmap): List<PanelBox>? = UiHelpersPanels.detectPanels(bitmap) as List<PanelBox>?

    fun detectPanels(bitmap: Bitmap): List<PanelBox>? = detect(bitmap)

    /** [suppressPanelOrder]: the page is a spread that is split, so it is read as two pages. */
    @Suppress("UNCHECKED_CAST")
    fun computeTextBounds(
        bounds: List<PanelBox>,
        bitmapWidth: Int,
        bitmapHeight: Int,
        pageWidth: Int,
        effectiveHeight: Int,
        rightToLeft: Boolean,
        suppressPanelOrder: Boolean,
    ): List<PanelStep> = UiHelpersPanels.searchListFlow(
        bounds, bitmapWidth, bitmapHeight, pageWidth, effectiveHeight, rightToLeft, suppressPanelOrder,
    ) as List<PanelStep>

    @Suppress("UNCHECKED_CAST")
    fun mergeCloseBounds(width: Int, steps: List<PanelStep>, tolerance: Int): List<PanelStep> =
        UiHelpers.mergeCloseBounds(width, steps, tolerance) as List<PanelStep>
}
