package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adapter: `a` is the shrunk build's name for foundation-layout's PaddingKt (real functions take
 * `Dp`, a value class, so Java can't call them). Values are dp floats; a set bit in `mask` stands
 * for an argument left at its default, 0 dp, as in the real `$default` functions.
 */
@Suppress("ClassName")
object a {
    private fun pick(mask: Int, bit: Int, value: Float) = if (mask and bit != 0) 0f else value

    /** padding(start, top, end, bottom) with a default mask */
    @JvmStatic fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(pick(mask, 1, start).dp, pick(mask, 2, top).dp, pick(mask, 4, end).dp, pick(mask, 8, bottom).dp)
    /** padding(start, top, end, bottom) */
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    /** padding(horizontal, vertical) */
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
    /** padding(horizontal, vertical) with a default mask */
    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(pick(mask, 1, horizontal).dp, pick(mask, 2, vertical).dp)
    /** padding(all) */
    @JvmStatic fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
