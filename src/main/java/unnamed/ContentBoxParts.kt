package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * UiHelpers2.ContentBox's measure policy (the shrunk singleton `Background`, no file; written from
 * its one use): the content is laid over one another at the top start, as a box, each child
 * measured with the box's constraints loosened, the box as large as its largest child.
 */
object Background : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
        val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
        return layout(width, height) { placeables.forEach { it.place(0, 0) } }
    }
}

/** ContentBox's restart (ContentOptionsLambda kind 3, no file): draws the box again with its arguments. */
class ContentOptionsLambda(
    private val modifier: Modifier,
    private val content: Function2<*, *, *>,
    private val changed: Int,
    @Suppress("unused") private val kind: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        UiHelpers2.ContentBox(modifier, content, composer, ChangedFlags.update(changed or 1))
}
