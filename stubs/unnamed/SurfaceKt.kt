package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Adapter: material3 `Surface` (its JVM name is mangled: `Surface-T9BRK9s`), parameters in
 * Surface's order, colors as packed longs and elevations as dp floats.
 */
object SurfaceKt {
    @Composable
    @JvmStatic
    @JvmName("Surface")
    fun Surface(
        modifier: Modifier? = Modifier,
        shape: Shape = RectangleShape,
        color: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(color),
        tonalElevation: Float = 0f,
        shadowElevation: Float = 0f,
        border: BorderStroke? = null,
        content: @Composable () -> Unit,
    ) {
        androidx.compose.material3.Surface(modifier ?: Modifier, shape, color, contentColor,
            Dp(tonalElevation), Dp(shadowElevation), border, content)
    }
}

/** Adapter: a rounded-corner shape of the given dp radius. */
object Dimens {
    @JvmStatic
    fun shape(radius: Float): Shape = androidx.compose.foundation.shape.RoundedCornerShape(radius.dp)
}
