package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainWidth

/*
 * The blocks of the slider's scrub preview (PageThumbnailStrip), written from its lines: the
 * first commit has no file for them.
 */

/**
 * `LayoutLambdas` kind 23, the preview column's layout block: the preview is laid over the reader's
 * bottom panel (its host gives it the panel's size), so the column keeps that size and places its
 * content, measured at its own size, centred above it.
 */
class LayoutLambdas(private val kind: Byte) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult = when (kind.toInt()) {
        23 -> {
            val placeable = measurable.measure(Constraints())
            val width = constraints.constrainWidth(placeable.width)
            scope.layout(width, constraints.minHeight) { placeable.place((width - placeable.width) / 2, -placeable.height) }
        }
        else -> throw IllegalStateException("LayoutLambdas kind $kind")
    }
}

/**
 * One thumbnail's graphicsLayer block: [position] reads the slider's position as it is dragged
 * (read in the layer, so the strip follows the drag without recomposing); [page] sits [spacing]
 * (95% of a thumbnail's width) per page beside it, towards the left when the book reads right to
 * left ([rtl]).
 */
class ThumbnailLayer(
    private val position: NoArgAction,
    private val page: Int,
    private val rtl: Boolean,
    private val spacing: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val offset = page - (position.invoke() as Number).toFloat()
        scope.translationX = offset * spacing * scope.density * (if (rtl) -1f else 1f)
    }
}

/**
 * `ThumbnailFade` kind 0: on API 31 and later, in place of the shadow of older versions, a dark
 * rounded shade of [alpha] (fainter the farther the page is from the current one) drawn behind the
 * thumbnail, a little larger than it.
 */
class ThumbnailFade(private val alpha: Float, private val kind: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = when (kind.toInt()) {
        0 -> with(scope) {
            val margin = 4f * density
            drawRoundRect(
                Color.Black.copy(alpha = alpha), Offset(-margin, -margin),
                Size(size.width + 2 * margin, size.height + 2 * margin), CornerRadius(9f * density + margin),
            )
        }
        else -> throw IllegalStateException("ThumbnailFade kind $kind")
    }
}

/**
 * `SizeCallbacks` kind 26, the thumbnail image's onGloballyPositioned callback: it captures
 * nothing and nothing in the tree reads a thumbnail's place, so it does nothing.
 */
class SizeCallbacks(private val kind: Byte) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = when (kind.toInt()) {
        26 -> Unit
        else -> throw IllegalStateException("SizeCallbacks kind $kind")
    }
}
