package unnamed

import android.graphics.Bitmap

/**
 * A screen point mapped onto the shown page bitmap (PanelReaderView.toBitmapPoint): the page index,
 * the bitmap and the point in its pixels; the magnifier (CropRegionUpdater) reads it.
 */
data class BitmapHit(
    @JvmField val index: Int,
    @JvmField val bitmap: Bitmap,
    @JvmField val x: Float,
    @JvmField val y: Float,
)
