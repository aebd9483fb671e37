package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A `drawBehind` block that fills the area with one colour ([color]: a packed compose Color), as
 * the bookshelf row's landscape band (SizedContentLayout, kind 8) is painted.
 */
class ColorDrawLambda(@Suppress("UNUSED_PARAMETER") kind: Byte, private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawRect(Color(color.toULong()))
}
