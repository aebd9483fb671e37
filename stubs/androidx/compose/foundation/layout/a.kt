package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import unnamed.ua3

/**
 * Adapter: `a` is the shrunk build's name for foundation-layout's PaddingKt (with OffsetKt's `offset`, AspectRatioKt and the `PaddingValues` factories) (real functions take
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
    /** OffsetKt `offset(x, y)` with its `$default` mask (1: x, 2: y left at 0) */
    @JvmStatic fun i(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier =
        modifier.offset(pick(mask, 1, x).dp, pick(mask, 2, y).dp)
    /** OffsetKt `offset(x, y)` */
    @JvmStatic fun h(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
    /** OffsetKt `offset { IntOffset }` */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun g(modifier: Modifier, offset: Function1<*, *>): Modifier =
        modifier.offset { (offset as Function1<Density, IntOffset>).invoke(this) }
    /** AspectRatioKt `aspectRatio(ratio, matchHeightConstraintsFirst)` */
    @JvmStatic fun c(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst)
    /** `PaddingValues(horizontal, vertical)` with its `$default` mask */
    @JvmStatic fun a(horizontal: Float, vertical: Float, mask: Int): ua3 {
        val h = pick(mask, 1, horizontal)
        val v = pick(mask, 2, vertical)
        return ua3(h, v, h, v)
    }
    /** `PaddingValues(start, top, end, bottom)` with its `$default` mask */
    @JvmStatic fun b(start: Float, top: Float, end: Float, bottom: Float, mask: Int): ua3 =
        ua3(pick(mask, 1, start), pick(mask, 2, top), pick(mask, 4, end), pick(mask, 8, bottom))
    /** padding(all) */
    @JvmStatic fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /** height(IntrinsicSize.Min) (guess: the one-argument member of the merged class, from a row of a cover and its text) */
    @JvmStatic fun f(modifier: Modifier): Modifier = modifier.height(IntrinsicSize.Min)
    /** padding(paddingValues) */
    @JvmStatic fun j(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
}
