/*
 * Fills every unspecified field of a Compose TextStyle with a concrete default and returns the
 * resolved style for one layout direction. mergeTextStyles reads the span half and the paragraph
 * half separately. It replaces null or unspecified values with values from TextDefaults,
 * ParagraphDefaults or fixed constants, then rebuilds a SpanStyle and a ParagraphStyle from them.
 * Only the text direction depends on the direction argument; every other field resolves the same
 * way for either direction. The function keeps no state of its own.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion

// copy of androidx.compose.ui.text.TextStyleKt.resolveDefaults(style, direction) (ui-text 1.7.6, with
// resolveSpanStyleDefaults / resolveParagraphStyleDefaults / resolveTextDirection inlined); moved unchanged
// out of AppUtils2.kt. Stays out of the build. Its callers call the real resolveDefaults.

        fun mergeTextStyles(
            style: TextStyle,
            direction: LayoutDirection,
        ): TextStyle? {
            val span = style.spanStyle
            val letterSpacing = span.letterSpacing
            val foreground = span.textForegroundStyle
            // Only the unspecified foreground marker is swapped for the default colour style; any
            // foreground the caller set is kept as it is.
            val resolvedForeground =
                if (foreground == UnspecifiedForegroundStyle.INSTANCE) TextDefaults.defaultColorStyle else foreground
            var fontSize = span.fontSize
            // Example: an unspecified font size becomes TextDefaults.defaultFontSize, while any
            // size that was set, however small, passes through.
            if (UiSupport.isUnspecified(fontSize)) {
                fontSize = TextDefaults.defaultFontSize
            }
            val fontWeight = span.fontWeight ?: FontWeight.NORMAL
            // A null font style or synthesis is rebuilt from a raw value (0 and 1 here), and a set
            // one is rebuilt from its own value, so both paths yield the same value type.
            val fontStyle = FontStyle(span.fontStyle?.value ?: 0)
            val fontSynthesis = FontSynthesis(span.fontSynthesis?.value ?: 1)
            val fontFamily = span.fontFamily ?: FontFamily.DEFAULT
            val fontFeatureSettings = span.fontFeatureSettings ?: ""
            val resolvedLetterSpacing =
                if (UiSupport.isUnspecified(letterSpacing)) TextDefaults.defaultLetterSpacing else letterSpacing
            val baselineShift = BaselineShift(span.baselineShift?.multiplier ?: 0.0f)
            val geometricTransform = span.textGeometricTransform ?: TextGeometricTransform.NONE
            // The fallback is used only when no locale list is set, so each call without one reads
            // Shared.currentLocaleList() again.
            var localeList = span.localeList
            if (localeList == null) {
                localeList = Shared.currentLocaleList()
            }
            val background = span.background
            // A background of 16L is replaced by the default background.
            val resolvedBackground = if (background == 16L) TextDefaults.defaultBackground else background
            val textDecoration = span.textDecoration ?: TextDecoration.NONE
            val shadow = span.shadow ?: Shadow.NONE
            val platformSpanStyle = span.platformStyle
            val drawStyle = span.drawStyle ?: FillStyle.INSTANCE
            // The arguments are positional, so their order must follow the SpanStyle constructor.
            // Swapping two arguments of the same type would still compile but would put a value in
            // the wrong field.
            val mergedSpanStyle = SpanStyle(
                resolvedForeground,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                fontFamily,
                fontFeatureSettings,
                resolvedLetterSpacing,
                baselineShift,
                geometricTransform,
                localeList,
                resolvedBackground,
                textDecoration,
                shadow,
                platformSpanStyle,
                drawStyle,
            )

            val paragraph = style.paragraphStyle
            var textAlign = paragraph.textAlign
            val lineHeight = paragraph.lineHeight
            // The initial 5 survives only on the path where the requested direction is 3 and the
            // layout ordinal is 1, because that branch assigns nothing.
            var textDirection = 5
            // An unspecified alignment (Int.MIN_VALUE) becomes 5. An unspecified hyphens value
            // becomes 1, and a line break of 0 becomes SIMPLE.
            if (textAlign == Int.MIN_VALUE) {
                textAlign = 5
            }
            val requestedDirection = paragraph.textDirection
            // A requested direction of 3 is resolved against the layout direction: 4 for the first
            // ordinal, 5 for the second. An unspecified direction becomes 1 or 2 the same way. Any
            // other value is kept as given.
            if (requestedDirection == 3) {
                val ordinal = direction.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // An ordinal beyond 1 calls Exceptions.noWhenBranchMatched. The null
                        // return after it is reached only if that call returns normally.
                        Exceptions.noWhenBranchMatched()
                        return null
                    }
                } else {
                    textDirection = 4
                }
            } else if (requestedDirection == Int.MIN_VALUE) {
                val ordinal = direction.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Exceptions.noWhenBranchMatched()
                        return null
                    }
                    textDirection = 2
                } else {
                    textDirection = 1
                }
            } else {
                textDirection = requestedDirection
            }
            // An unspecified line height becomes ParagraphDefaults.defaultLineHeight; a set height
            // is kept.
            val resolvedLineHeight =
                if (UiSupport.isUnspecified(lineHeight)) ParagraphDefaults.defaultLineHeight else lineHeight
            val textIndent = paragraph.textIndent ?: TextIndent.NONE
            val platformParagraphStyle = paragraph.platformStyle
            val lineHeightStyle = paragraph.lineHeightStyle
            val lineBreak = paragraph.lineBreak
            val resolvedLineBreak = if (lineBreak == 0) LineBreak.SIMPLE else lineBreak
            val hyphens = paragraph.hyphens
            val resolvedHyphens = if (hyphens == Int.MIN_VALUE) 1 else hyphens
            val textMotion = paragraph.textMotion ?: TextMotion.DEFAULT
            // As with the span style, these arguments must follow the ParagraphStyle constructor's
            // parameter order.
            val mergedParaStyle = ParagraphStyle(
                textAlign,
                textDirection,
                resolvedLineHeight,
                textIndent,
                platformParagraphStyle,
                lineHeightStyle,
                resolvedLineBreak,
                resolvedHyphens,
                textMotion,
            )

            // Platform styles at all three levels (span, paragraph and the whole style) are passed
            // through without any default being applied.
            val parentPlat = style.platformStyle

            // Null is returned only when the layout direction ordinal matches no branch. Otherwise
            // every unspecified field has been filled in.
            return TextStyle(mergedSpanStyle, mergedParaStyle, parentPlat)
        }
