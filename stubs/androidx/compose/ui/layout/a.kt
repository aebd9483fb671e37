package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Adapter: `a` is the shrunk build's name for compose-ui's layout-modifier statics:
 * `b` is LayoutModifierKt `Modifier.layout { measurable, constraints -> }` (the block gets the
 * boxed `Constraints`), `d` OnGloballyPositionedModifierKt `onGloballyPositioned`, `e`
 * OnRemeasuredModifierKt `onSizeChanged` (the callback gets the boxed `IntSize`).
 */
@Suppress("ClassName")
object a {
    @JvmStatic
    fun b(modifier: Modifier, measure: Function3<MeasureScope, Measurable, Constraints, MeasureResult>): Modifier =
        modifier.layout { measurable, constraints -> measure.invoke(this, measurable, constraints) }

    @JvmStatic
    fun d(modifier: Modifier, onGloballyPositioned: Function1<LayoutCoordinates, Unit>): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned)

    @JvmStatic
    fun e(modifier: Modifier, onSizeChanged: Function1<IntSize, Unit>): Modifier =
        modifier.onSizeChanged(onSizeChanged)
}
