package unnamed

import android.graphics.Matrix
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

/**
 * A cached draw block picked by kind. Kind 1 (BookshelfUi.drawShelfSlot, with a cover): the cover
 * bitmap stretched onto the mockup's cover quadrilateral ([MockupSpec.quad], fractions of the slot),
 * drawn with [BookshelfUi.bitmapPaint]; the matrix is built once per size.
 */
class ViewHolderLambda(private val cover: ImageBitmap, private val spec: MockupSpec, private val kind: Byte) :
    (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        check(kind.toInt() == 1) { "ViewHolderLambda kind $kind" }
        val w = scope.size.width
        val h = scope.size.height
        val q = spec.quad
        val bitmap = cover.asAndroidBitmap()
        val bw = bitmap.width.toFloat()
        val bh = bitmap.height.toFloat()
        val matrix = Matrix()
        matrix.setPolyToPoly(
            floatArrayOf(0f, 0f, bw, 0f, bw, bh, 0f, bh), 0,
            floatArrayOf(q.topLeftX * w, q.topLeftY * h, q.topRightX * w, q.topRightY * h,
                q.bottomRightX * w, q.bottomRightY * h, q.bottomLeftX * w, q.bottomLeftY * h), 0, 4)
        return scope.onDrawBehind {
            drawIntoCanvas { it.nativeCanvas.drawBitmap(bitmap, matrix, BookshelfUi.bitmapPaint) }
        }
    }
}
