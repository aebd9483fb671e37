package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The outline of a book-pile card of [cardWidth] x [cardHeight] pixels: its rectangle with corners
 * rounded by 3% of the shorter side, which its picture is clipped to.
 */
class SpacingFactory(private val cardWidth: Float, private val cardHeight: Float) : LayoutFactory2 {
    override fun create(size: Long, layoutDirection: LayoutDirection, density: Density): Outline {
        val width = PackedFloats.x(size)
        val height = PackedFloats.y(size)
        val radius = minOf(cardWidth, cardHeight) * 0.03f
        return Outline.Rounded(RoundRect(0f, 0f, width, height, CornerRadius(radius, radius)))
    }
}
