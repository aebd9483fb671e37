package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Adapter: `d` is the shrunk build's name for foundation-layout's SizeKt (whose real functions take
 * `Dp`, a value class, so Java can't call them). Each member hands on to the real modifier; sizes
 * come in as dp floats.
 */
@Suppress("ClassName")
object d {
    /** FillWholeMaxSize: `Modifier.fillMaxSize()` (a FillElement, private to SizeKt) */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction) */
    @JvmStatic fun f(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /** fillMaxHeight(fraction) */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    /** fillMaxWidth() (the no-fraction form beside `f`, as `d` is fillMaxHeight()'s beside `c`) */
    @JvmStatic fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    /** width(dp) */
    @JvmStatic fun r(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    /** height(dp) */
    @JvmStatic fun h(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    /** size(dp) */
    @JvmStatic fun n(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /** size(width, height) */
    @JvmStatic fun o(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    /** heightIn(min, max) */
    @JvmStatic fun i(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)
    /** heightIn(min, max) with its `$default` mask (1: min, 2: max left unspecified) */
    @JvmStatic fun j(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight) with its `$default` mask (unspecified bounds) */
    @JvmStatic fun m(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        modifier.sizeIn(bound(mask, 1, minWidth), bound(mask, 2, minHeight), bound(mask, 4, maxWidth), bound(mask, 8, maxHeight))


    // read from the callers (no mask argument: the default-argument forms)
    /** fillMaxHeight() (a row's weighted half filling its height) */
    @JvmStatic fun d(modifier: Modifier): Modifier = modifier.fillMaxHeight()
    /** fillMaxSize() (a root or frame filling its box) */
    @JvmStatic fun e(modifier: Modifier): Modifier = modifier.fillMaxSize()
    /** requiredSize(width, height) */
    @JvmStatic fun l(modifier: Modifier, width: Float, height: Float): Modifier = modifier.requiredSize(width.dp, height.dp)
    /** widthIn(min, max) (a dialog card 300..340 wide) */
    @JvmStatic fun s(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)
    /** wrapContentSize(alignment) */
    @JvmStatic fun v(modifier: Modifier, alignment: Alignment): Modifier = modifier.wrapContentSize(alignment)

    /** requiredSize(20.dp) (guess: the one-argument member with material3's checkbox size folded in; ReaderUtils' checkbox) */
    @JvmStatic fun k(modifier: Modifier): Modifier = modifier.requiredSize(20.dp)

    /** Modifier.heightIn(min) with max left at its default (guess: `b(mask, min)`, ComposeHelpersKt's top bar actions) */
    @JvmStatic fun b(mask: Int, min: Float): Modifier = Modifier.heightIn(min = min.dp)

    /** sizeIn(minWidth, minHeight = 48.dp, maxWidth) (guess: material3's menu item, its 48 dp row height folded in; bit 8 leaves maxHeight unbounded) */
    @JvmStatic fun q(modifier: Modifier, minWidth: Float, maxWidth: Float, mask: Int): Modifier =
        modifier.sizeIn(minWidth = minWidth.dp, minHeight = 48.dp, maxWidth = maxWidth.dp)

    private fun bound(mask: Int, bit: Int, value: Float): Dp = if (mask and bit != 0) Dp.Unspecified else value.dp
}
