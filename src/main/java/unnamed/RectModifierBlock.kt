package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * `BookshelfUi.BookRow`'s lifted copy's place (kind 1, the `offset { }` block it is built for):
 * the top-left corner of the selected slot's recorded bounds.
 */
class RectModifierBlock(private val slot: Rect, private val kind: Byte) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        if (kind.toInt() != 1) throw IllegalStateException("RectModifierBlock kind $kind")
        return IntOffset(slot.left.roundToInt(), slot.top.roundToInt())
    }
}
