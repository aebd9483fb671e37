package unnamed

// adapter: the shrunk build's `new SpanStyle(..., fontWeight, ..., mask)` (Java, UiHelpers3's markdown) -> compose-ui-text SpanStyle(fontWeight = ...) (its constructor takes value classes, which Java can't pass)

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

object SpanStyles {
    /** `SpanStyle(fontWeight = weight)`, every other attribute unspecified. */
    @JvmStatic
    fun withFontWeight(weight: FontWeight): SpanStyle = SpanStyle(fontWeight = weight)
}
