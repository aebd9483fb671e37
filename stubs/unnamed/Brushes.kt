package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Adapter: Brushes -> compose-ui `Brush.radialGradient / horizontalGradient / verticalGradient`
 * with `(stop, color)` pairs (mangled JVM names); a pair's color is a boxed `Color` or a packed
 * long. `verticalGradient(stops, startY, endY, mask)`: mask bits 1 and 2 leave startY at 0 and
 * endY at the bottom. `linearGradient(colors, stops, start, end)` is the shrunk build's
 * `new LinearGradientShader(...)` (LinearGradientShader.java is the copy of compose-ui's
 * `LinearGradient`): `Brush.linearGradient` with packed start/end offsets and optional stops.
 */
object Brushes {
    private fun stops(pairs: Array<out Pair<*, *>>): Array<Pair<Float, Color>> = Array(pairs.size) { i ->
        val (stop, color) = pairs[i]
        (stop as Number).toFloat() to (color as? Color ?: Color((color as Number).toLong().toULong()))
    }

    @JvmStatic
    fun radialGradient(pairs: Array<out Pair<*, *>>, center: Long, radius: Float): Brush =
        Brush.radialGradient(
            *stops(pairs),
            center = Offset(PackedFloats.x(center), PackedFloats.y(center)),
            radius = radius,
        )

    @JvmStatic
    fun horizontalGradient(pairs: Array<out Pair<*, *>>): Brush = Brush.horizontalGradient(*stops(pairs))

    @JvmStatic
    fun verticalGradient(pairs: Array<out Pair<*, *>>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(
            *stops(pairs),
            startY = if (mask and 2 != 0) 0f else startY,
            endY = if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
        )

    /** `verticalGradient(stops)` with the app's `ValuePair` (PairLike) stops, over the whole height (ItemCardContent). */
    @JvmStatic
    fun verticalGradient(pairs: Array<out PairLike>): Brush =
        Brush.verticalGradient(*stops(Array(pairs.size) { i -> Pair(pairs[i].first(), pairs[i].second()) }))

    @JvmStatic
    fun linearGradient(colors: List<*>, stops: List<*>?, start: Long, end: Long): Brush {
        val boxed = colors.map { it as? Color ?: Color((it as Number).toLong().toULong()) }
        val from = Offset(PackedFloats.x(start), PackedFloats.y(start))
        val to = Offset(PackedFloats.x(end), PackedFloats.y(end))
        return if (stops == null) {
            Brush.linearGradient(boxed, from, to)
        } else {
            Brush.linearGradient(*Array(boxed.size) { i -> (stops[i] as Number).toFloat() to boxed[i] }, start = from, end = to)
        }
    }

    /** `new RadialBrush(colors, stops, center, radius)` (LoadingIndicatorKt): compose `Brush.radialGradient(colors, center, radius)`. */
    @JvmStatic
    fun radialGradient(colors: List<*>, stops: List<*>?, center: Long, radius: Float): Brush {
        val boxed = colors.map { it as? Color ?: Color((it as Number).toLong().toULong()) }
        val at = Offset(PackedFloats.x(center), PackedFloats.y(center))
        return if (stops == null) Brush.radialGradient(boxed, at, radius)
        else Brush.radialGradient(*Array(boxed.size) { i -> (stops[i] as Number).toFloat() to boxed[i] }, center = at, radius = radius)
    }
}
