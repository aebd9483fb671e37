package unnamed

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.RuntimeShader
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * The book-open transition's shader (TransitionRenderer kind 0): the reveal [shader]
 * (PageShaders.createCurlShader), the [paint] that draws it (its shader set), and which of its inputs are set, so that
 * each is set once per shader.
 */
class PageCurlShader(val shader: RuntimeShader, val paint: Paint) {
    var resolutionSet = false
    var coverTextureSet = false
    var pageTextureSet = false
}

/** The outgoing screen as a bitmap, which the book-open transition covers: the open capture ([OpenSpec]). */
typealias PageSnapshot = OpenSpec

/** Draws [bitmap] stretched over the whole of [scope] with [alpha] (the incoming page in the reveal). */
fun drawBitmapFill(scope: DrawScope, bitmap: Bitmap, alpha: Float) {
    scope.drawImage(
        image = bitmap.asImageBitmap(),
        srcSize = IntSize(bitmap.width, bitmap.height),
        dstSize = IntSize(
            scope.size.width.roundToInt().coerceAtLeast(1),
            scope.size.height.roundToInt().coerceAtLeast(1),
        ),
        alpha = alpha,
    )
}
