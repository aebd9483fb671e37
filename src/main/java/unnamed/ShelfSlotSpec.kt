package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The shelf slot's clip (BookshelfUi.ShelfBookItem remembers one per mockup spec): the cover's
 * quadrilateral of [spec] ([MockupSpec.quad], fractions of the slot) at the slot's size.
 */
class ShelfSlotSpec(@JvmField val spec: MockupSpec) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val q = spec.quad
        val path = Path().apply {
            moveTo(q.topLeftX * size.width, q.topLeftY * size.height)
            lineTo(q.topRightX * size.width, q.topRightY * size.height)
            lineTo(q.bottomRightX * size.width, q.bottomRightY * size.height)
            lineTo(q.bottomLeftX * size.width, q.bottomLeftY * size.height)
            close()
        }
        return Outline.Generic(path)
    }
}
