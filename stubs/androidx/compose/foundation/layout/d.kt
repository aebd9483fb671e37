package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adapter: `d` is the shrunk build's name for foundation-layout's SizeKt (whose real functions take
 * `Dp`, a value class, so Java can't call them). Each member hands on to the real modifier; sizes
 * come in as dp floats.
 */
@Suppress("ClassName")
object d {
    /** fillMaxWidth(fraction) */
    @JvmStatic fun f(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /** fillMaxHeight(fraction) */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    /** fillMaxSize() */
    @JvmStatic fun g(modifier: Modifier): Modifier = modifier.fillMaxSize()
    /** width(dp) */
    @JvmStatic fun r(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    /** height(dp) */
    @JvmStatic fun h(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    /** size(dp) */
    @JvmStatic fun n(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /** size(width, height) */
    @JvmStatic fun o(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
}
