package unnamed

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * A speech bubble's shape (BubbleLoader.findPanelBitmap): an alpha-only [mask] bitmap and its
 * [bounds] in page units; PanelReaderView masks the magnified bubble with it.
 */
class BitmapRegion(@JvmField val mask: Bitmap, @JvmField val bounds: RectF)
