package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/*
 * Adapters: the shrunk build's holders of foundation shape factories -> `RoundedCornerShape`,
 * `CircleShape`, `RectangleShape`. Radii are in dp. `roundedCorners(a, b, mask)` is
 * `RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)`'s `$default` call: the mask's
 * bits 0..3 mark the corners left at 0, and the two radii fill the others in that order.
 */

internal fun roundedOf(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

internal fun roundedCornersOf(a: Float, b: Float, mask: Int): RoundedCornerShape {
    val given = arrayOf(a, b).iterator()
    val corners = FloatArray(4) { i -> if (mask and (1 shl i) != 0 || !given.hasNext()) 0f else given.next() }
    return RoundedCornerShape(corners[0].dp, corners[1].dp, corners[2].dp, corners[3].dp)
}

/** Adapter: Shapes -> foundation `RoundedCornerShape` / ui `RectangleShape`. */
object Shapes {
    @JvmField val rectangle: Shape = RectangleShape
    @JvmField val RECTANGLE: Shape = RectangleShape
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun roundedAll(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun roundedCorners(a: Float, b: Float, mask: Int): RoundedCornerShape = roundedCornersOf(a, b, mask)
}

/** Adapter: CornerShapes -> foundation `RoundedCornerShape` (dp, or percent for an int); DEFAULT = `CircleShape`. */
object CornerShapes {
    @JvmField val DEFAULT: RoundedCornerShape = CircleShape
    @JvmStatic fun of(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
    @JvmStatic fun roundedCornerShape(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun rounded(a: Float, b: Float, mask: Int): RoundedCornerShape = roundedCornersOf(a, b, mask)
}

/** Adapter: RoundedShapes -> foundation `RoundedCornerShape`; PILL = `CircleShape`. */
object RoundedShapes {
    @JvmField val PILL: RoundedCornerShape = CircleShape
    @JvmStatic fun of(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun roundedCorner(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun withRadius(radius: Float): RoundedCornerShape = roundedOf(radius)
}

/** Adapter: ShapeFactory -> foundation `RoundedCornerShape`. */
object ShapeFactory {
    @JvmStatic fun dp(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun roundedCorner(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun dpPair(a: Float, b: Float, mask: Int): RoundedCornerShape = roundedCornersOf(a, b, mask)
}

/** Adapter: ShapeHelper (the key capture dialog, ReaderPageLambda kind 5) -> foundation `RoundedCornerShape` (dp). */
object ShapeHelper {
    @JvmStatic fun roundedCorner(radius: Float): RoundedCornerShape = roundedOf(radius)
}

/** Adapter: CornerSizes (BookshelfPickerContent, ComposeActionLambda) -> foundation `RoundedCornerShape` (dp). */
object CornerSizes {
    @JvmStatic fun of(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = roundedOf(radius)
}

/** Adapter: SizeUnits (UiHelpersSheets) -> foundation `RoundedCornerShape`: `cornerShape(radius)`, `cornerShapeOf(a, b, mask)` (as [Shapes]). */
object SizeUnits {
    @JvmStatic fun cornerShape(radius: Float): RoundedCornerShape = roundedOf(radius)
    @JvmStatic fun cornerShapeOf(a: Float, b: Float, mask: Int): RoundedCornerShape = roundedCornersOf(a, b, mask)
}

/** Adapter: DpValues.of (StatusLabelContent's badge background) -> foundation `RoundedCornerShape(r.dp)`. */
object DpValues {
    @JvmStatic fun of(radius: Float): RoundedCornerShape = roundedOf(radius)
}
