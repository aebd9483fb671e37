package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Adapter: `SurfaceModifiers` is an invented holder of foundation's `background(color, shape)` and
 * `clickable(interactionSource, indication, enabled, onClick)`: the same calls as the shrunk `a.b`
 * and `a.e` (see [a]).
 */
object SurfaceModifiers {
    /** background(color, shape); the color comes in as its packed long */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = a.b(modifier, color, shape)

    /** clickable(interactionSource, indication, enabled, onClick) with the `$default` mask */
    @JvmStatic fun clickableDefault(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Any?, onClick: Function0<*>, mask: Int,
    ): Modifier = a.e(modifier, interactionSource, indication, enabled, role, onClick, mask)
}
