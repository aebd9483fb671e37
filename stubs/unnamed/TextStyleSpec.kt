package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Adapter: `TextStyleSpec.copyDefault(style, color, fontSize, fontWeight, fontFamily, letterSpacing,
 * lineHeight, unused, mask)` -> compose-ui `TextStyle.copy(...)` (mangled JVM name; packed color and
 * text units). The mask is `copy`'s `$default` mask: bit 0 color, 1 fontSize, 2 fontWeight,
 * 5 fontFamily, 7 letterSpacing, 17 lineHeight; a set bit keeps the style's own value.
 */
object TextStyleSpec {
    @JvmStatic fun fontSize(style: TextStyle): Long = textStyleFontSize(style)

    @JvmStatic fun shadowed(color: Long): TextStyle = textStyleShadowed(color)

    @JvmStatic
    fun copyDefault(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, lineHeight: Long, @Suppress("UNUSED_PARAMETER") unused: Any?, mask: Int,
    ): TextStyle {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return style.copy(
            color = if (given(0)) Color(color.toULong()) else style.color,
            fontSize = if (given(1)) textUnitOf(fontSize) else style.fontSize,
            fontWeight = if (given(2)) fontWeight else style.fontWeight,
            fontFamily = if (given(5)) fontFamily else style.fontFamily,
            letterSpacing = if (given(7)) textUnitOf(letterSpacing) else style.letterSpacing,
            lineHeight = if (given(17)) textUnitOf(lineHeight) else style.lineHeight,
        )
    }

    /**
     * `new TextStyleSpec(color, fontSize, fontWeight, null, letterSpacing, null, 0, lineHeight, mask)`
     * (ThemeDefaults' type scale) -> compose-ui `TextStyle(...)` as its `$default` constructor takes
     * it: bit 0 color, 1 fontSize, 2 fontWeight, 7 letterSpacing, 17 lineHeight; a set bit keeps the
     * default. The nulls and the 0 stand for parameters the mask always defaults.
     */
    @JvmStatic
    fun style(
        color: Long, fontSize: Long, fontWeight: FontWeight?, @Suppress("UNUSED_PARAMETER") fontStyle: Any?,
        letterSpacing: Long, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") unusedInt: Int,
        lineHeight: Long, mask: Int,
    ): TextStyle = copyDefault(TextStyle.Default, color, fontSize, fontWeight, null, letterSpacing, lineHeight, null, mask or (1 shl 5))

    /**
     * `new Typography(13 styles, mask)` (ThemeDefaults) -> material3 `Typography(...)` as its
     * `$default` constructor takes it: the fifteen styles displayLarge ... labelSmall in order, the
     * given ones for the clear bits of the mask, material3's defaults for the set ones.
     */
    @JvmStatic
    fun typography(s0: TextStyle, s1: TextStyle, s2: TextStyle, s3: TextStyle, s4: TextStyle, s5: TextStyle, s6: TextStyle, s7: TextStyle, s8: TextStyle, s9: TextStyle, s10: TextStyle, s11: TextStyle, s12: TextStyle, mask: Int): Typography {
        val styles = listOf(s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12)
        val defaults = Typography()
        val base = listOf(
            defaults.displayLarge, defaults.displayMedium, defaults.displaySmall,
            defaults.headlineLarge, defaults.headlineMedium, defaults.headlineSmall,
            defaults.titleLarge, defaults.titleMedium, defaults.titleSmall,
            defaults.bodyLarge, defaults.bodyMedium, defaults.bodySmall,
            defaults.labelLarge, defaults.labelMedium, defaults.labelSmall,
        )
        var next = 0
        val s = List(15) { i -> if (mask and (1 shl i) != 0) base[i] else styles[next++] }
        check(next == styles.size) { "typography: " + styles.size + " styles for " + next + " slots" }
        return Typography(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14])
    }
}

/** `TextStyleSpec.fontSize(style)`: the style's font size as a packed `TextUnit` (the shrunk `style.a.b`, SpanStyle's fontSize). */
fun textStyleFontSize(style: TextStyle): Long = packTextUnit(style.fontSize)

/**
 * `TextStyleSpec.shadowed(color)`: a `TextStyle` with only a `Shadow` of that color, blur radius 2
 * (the shrunk `new n35(..., new nh4(color, 2), ...)`; guess: the 2 is the blur radius).
 */
fun textStyleShadowed(color: Long): TextStyle = TextStyle(shadow = Shadow(Color(color.toULong()), blurRadius = 2f))

internal fun packTextUnit(unit: TextUnit): Long {
    val type = when (unit.type) {
        TextUnitType.Sp -> 0x100000000L
        TextUnitType.Em -> 0x200000000L
        else -> return 0L
    }
    return type or (unit.value.toRawBits().toLong() and 0xffffffffL)
}

/** A packed `TextUnit` (unit type in bits 32..39: 1 sp, 2 em; the value's float bits below). */
internal fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}
