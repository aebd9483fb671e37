@file:JvmName("TextMeasureSizes")
package unnamed

// adapter: the measured size of a text (TextMeasurer.measure and TextLayoutResult.size are mangled for Java),
// for TextMeasurers.measuredSize

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

/** `measurer.measure(text, style).size` packed as compose packs an IntSize (width high 32 bits, height low). */
fun measuredSize(measurer: TextMeasurer, text: String, style: TextStyle): Long {
    val size = measurer.measure(text, style).size
    return (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
}
