package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush

// adapter: EmptyMarker2 (a shrunk merged class) -> compose-runtime Composer.Empty and compose-ui
// Brush.Companion gradients (handed on through Brushes); a mode-built instance is a plain lock object.

class EmptyMarker2(@JvmField val mode: Byte) {
    companion object {
        /** Composer.Empty, the empty-slot sentinel. */
        @JvmField
        val EMPTY: Any = Composer.Empty

        /** Brush.verticalGradient(stops) with its default startY and endY (guess: vertical). */
        @JvmStatic
        fun createGradient(stops: Array<out Any?>): Brush = Brushes.verticalGradient(pairs(stops), 0f, 0f, 6)

        /** Brush.radialGradient(stops, center, radius), the center a packed Offset. */
        @JvmStatic
        fun createGradient(stops: Array<out Any?>, center: Long, radius: Float): Brush =
            Brushes.radialGradient(pairs(stops), center, radius)

        /** Brush.verticalGradient(stops, startY, endY) through its $default mask. */
        @JvmStatic
        fun createGradientDefaults(stops: Array<out Any?>, startY: Float, endY: Float, mask: Int): Brush =
            Brushes.verticalGradient(pairs(stops), startY, endY, mask)

        @JvmStatic
        fun horizontalGradient(stops: Array<out Any?>): Brush = Brushes.horizontalGradient(pairs(stops))

        @JvmStatic
        fun radialGradient(stops: Array<out Any?>, center: Long, radius: Float): Brush =
            Brushes.radialGradient(pairs(stops), center, radius)

        /** The stops as kotlin Pairs; a ValuePair (ComposeUtils.pair) gives its first and second. */
        private fun pairs(stops: Array<out Any?>): Array<Pair<*, *>> = Array(stops.size) { i ->
            when (val stop = stops[i]) {
                is Pair<*, *> -> stop
                is ValuePair -> Pair(stop.first, stop.second)
                else -> throw IllegalArgumentException("not a gradient stop: $stop")
            }
        }
    }
}
