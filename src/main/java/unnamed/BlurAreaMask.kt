package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeEffectScope

/**
 * The haze effect block of the page-flip side areas (PageFlipContent): masks the blurred area so
 * that it is solid away from the pages and fades out at the page edge, as the unblurred scrim
 * does. Kind 0 is the left area (solid up to 40% of its width, clear at its right edge), kind 1
 * the right area (clear at its left edge, solid from 60%). The gradient spans the area's width,
 * given in dp and turned into pixels with the density.
 */
class BlurAreaMask(private val width: Float, private val density: Density, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val endX = with(density) { width.dp.toPx() }
        val stops = if (kind.toInt() == 0) {
            arrayOf(0f to Color.Black, 0.4f to Color.Black, 1f to Color.Transparent)
        } else {
            arrayOf(0f to Color.Transparent, 0.6f to Color.Black, 1f to Color.Black)
        }
        (scope as HazeEffectScope).mask = Brush.horizontalGradient(*stops, startX = 0f, endX = endX)
    }
}
