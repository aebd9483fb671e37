@file:JvmName("a")

package dev.chrisbanes.haze

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

/*
 * STAND-IN for haze's modifiers (not served here for this Compose version). `a(...)` is
 * `Modifier.hazeEffect(state, style, block)`: with no blur to be had it draws the style's tints
 * (or its fallback tint) over the area, as haze itself does where blurring is unavailable; the
 * effect-scope block is run once and its mask, if it sets one, is applied to the tints (the other
 * scope settings are not kept). `hazeSource(state)` marks nothing.
 */
fun a(modifier: Modifier, state: HazeState?, style: HazeStyle?, block: Function1<*, *>?): Modifier {
    val scope = object : HazeEffectScope {
        override var mask: Brush? = null
    }
    @Suppress("UNCHECKED_CAST")
    (block as Function1<HazeEffectScope, Any?>?)?.invoke(scope)
    val mask = scope.mask
    return modifier.drawBehind {
        val tints = style?.tints.orEmpty().ifEmpty { listOfNotNull(style?.fallbackTint) }
        if (mask != null) drawIntoCanvas { it.saveLayer(Rect(0f, 0f, size.width, size.height), Paint()) }
        for (tint in tints) {
            if (tint.color != 16L) drawRect(Color(tint.color.toULong()))
        }
        if (mask != null) {
            drawRect(mask, blendMode = BlendMode.DstIn)
            drawIntoCanvas { it.restore() }
        }
    }
}

fun hazeSource(modifier: Modifier, state: HazeState?): Modifier = modifier
