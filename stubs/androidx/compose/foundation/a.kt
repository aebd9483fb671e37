package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Adapter: `a` is the shrunk build's name for foundation's BackgroundKt (real `background` takes
 * `Color`, a value class, so Java can't call it). Colors come in as packed longs.
 */
@Suppress("ClassName")
object a {
    /** background(color, shape) */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
    /** background(brush) */
    @JvmStatic fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}
