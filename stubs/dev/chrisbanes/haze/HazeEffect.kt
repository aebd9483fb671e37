@file:JvmName("a")

package dev.chrisbanes.haze

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

/*
 * STAND-IN for haze's modifiers (not served here for this Compose version). `a(...)` is
 * `Modifier.hazeEffect(state, style, block)`: with no blur to be had it draws the style's tints
 * (or its fallback tint) over the area, as haze itself does where blurring is unavailable; the
 * effect-scope block (mask, alpha) is not run. `hazeSource(state)` marks nothing.
 */
fun a(modifier: Modifier, state: HazeState?, style: HazeStyle?, block: Function1<*, *>?): Modifier =
    modifier.drawBehind {
        val tints = style?.tints.orEmpty().ifEmpty { listOfNotNull(style?.fallbackTint) }
        for (tint in tints) {
            if (tint.color != 16L) drawRect(Color(tint.color.toULong()))
        }
    }

fun hazeSource(modifier: Modifier, state: HazeState?): Modifier = modifier
