// adapter: tm1 (shrunk `new tm1(v)`, the boxed FontStyle) -> ui-text FontStyle(v) (a value class Java can't build)
package unnamed

import androidx.compose.ui.text.font.FontStyle

object FontStyles {
    /** FontStyle by its own numbering (0 Normal, 1 Italic), boxed for Java callers. */
    @JvmStatic
    @JvmName("of") // a boxed value-class return is name-mangled otherwise (of-azevoZ4)
    fun of(value: Int): FontStyle? = FontStyle(value)
}
