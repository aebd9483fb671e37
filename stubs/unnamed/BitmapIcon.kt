package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * Adapter: `new BitmapIcon(bitmap)` (UiHelpersSheets.showDrawableIcon) is the shrunk build's
 * compose-ui `BitmapPainter(bitmap.asImageBitmap())` (AndroidImageBitmap is internal, so a Painter
 * that draws through the real BitmapPainter stands under this name).
 */
class BitmapIcon(bitmap: Bitmap) : Painter() {
    private val painter = BitmapPainter(bitmap.asImageBitmap())

    override val intrinsicSize: Size get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        with(painter) { draw(size) }
    }
}
