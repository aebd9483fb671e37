// adapter: the shrunk TextStyle and Shadow constructors (`new n35(...)`, `new nh4(...)`: CacheUiKt, ComposeHelpersKt)
// -> compose-ui-text `TextStyle(...)` and compose-ui-graphics `Shadow(...)`, whose constructors take value classes
// (Color, TextUnit, Offset) and so are mangled or synthetic for Java. See stubs/NAMES.md.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

object TextShadows {
    /** `new nh4(color, offset, blurRadius)`: Shadow(Color(color), Offset(packed x, y), blurRadius). */
    @JvmStatic
    fun shadow(color: Long, offset: Long, blurRadius: Float): Shadow =
        Shadow(Color(color.toULong()), Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())), blurRadius)

    /** `new nh4(color, mask)` (mask 2: offset and blurRadius keep their defaults): Shadow(Color(color)). */
    @JvmStatic
    fun shadow(color: Long, @Suppress("UNUSED_PARAMETER") mask: Int): Shadow = Shadow(Color(color.toULong()))

    /**
     * `new n35(color, fontSize, fontWeight, fontStyle, letterSpacing, shadow, textAlign, lineHeight, mask)`: TextStyle's
     * `$default` constructor as the shrunk build kept it; the mask bits are TextStyle's parameter positions (0 color,
     * 1 fontSize, 2 fontWeight, 3 fontStyle, 7 letterSpacing, 13 shadow, 15 textAlign, 17 lineHeight): a set bit keeps
     * the default.
     */
    @JvmStatic
    @JvmName("style") // FontStyle? is a value class: the name is mangled otherwise
    fun style(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
        shadow: Shadow?, textAlign: Int, lineHeight: Long, mask: Int,
    ): TextStyle {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val base = TextStyleSpec.copyDefault(TextStyle.Default, color, fontSize, fontWeight, null, letterSpacing, lineHeight, null, mask or (1 shl 5))
        return base.copy(
            fontStyle = if (given(3)) fontStyle else null,
            shadow = if (given(13)) shadow else null,
            textAlign = (if (given(15)) SizeHint(textAlign).toTextAlign() else null) ?: TextAlign.Unspecified,
        )
    }
}
