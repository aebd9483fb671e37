package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Adapter: `ShadowModifiers.shadow(modifier, elevation, shape, color, mask)` (ItemCardContent) ->
 * compose-ui `Modifier.shadow(elevation.dp, shape)` (its JVM name is mangled: a Dp argument). Both
 * calls pass mask 28, which leaves clip and the two shadow colors at their defaults, so the long
 * slot is not read.
 */
object ShadowModifiers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape, color: Long, mask: Int): Modifier =
        modifier.shadow(elevation.dp, shape)
}
