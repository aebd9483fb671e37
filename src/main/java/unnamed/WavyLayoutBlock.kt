package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Kind 0 (the one `BookshelfUi.scatterBooks` builds, rebuilt when the item width changes): the
 * scattered row's layout, which measures and places the row as its constraints give it.
 */
class WavyLayoutBlock(@Suppress("UNUSED_PARAMETER") itemWidth: Float, private val kind: Byte) :
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        if (kind.toInt() != 0) throw IllegalStateException("WavyLayoutBlock kind $kind")
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
