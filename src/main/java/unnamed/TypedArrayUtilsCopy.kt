/*
 * Reads color attributes of a parsed XML element, testing with hasAndroidAttribute that the
 * Android-namespace attribute is present before reading its TypedArray value. Both color readers
 * take an inline color int directly and otherwise inflate the referenced resource, logging
 * inflation failures. loadComplexColor then falls back to a value built from color 0, and
 * loadColorStateList falls back to null. obtainThemedAttributes picks a themed or unthemed
 * TypedArray lookup.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import org.xmlpull.v1.XmlPullParser

// copy of androidx-core internals (core 1.x TypedArrayUtils: hasAttribute, getNamedComplexColor, obtainAttributes) and
// (guess) the compose-ui vector parser's tint ColorStateList read (index 1, "CSLCompat" log); companion members of
// the merged FloatMath, moved unchanged out of FloatMath.kt. Stays out of the build. No app caller.

object TypedArrayUtilsCopy {
        @JvmStatic
        fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean {
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
        }

        @JvmStatic
        fun loadComplexColor(
            typedArray: TypedArray,
            parser: XmlPullParser,
            theme: Resources.Theme?,
            attrName: String,
            attrIndex: Int
        ): ComplexColorCompat {
            if (hasAndroidAttribute(parser, attrName)) {
                val typedValue = TypedValue()
                typedArray.getValue(attrIndex, typedValue)
                // TypedValue types 28 to 31 are the color-int range (TYPE_FIRST_COLOR_INT to
                // TYPE_LAST_COLOR_INT), so the color is already in data and no resource needs
                // inflating.
                if (typedValue.type >= 28 && typedValue.type <= 31) {
                    return ComplexColorCompat(null, null, typedValue.data, 2.toByte())
                }
                val resources = typedArray.resources
                val resId = typedArray.getResourceId(attrIndex, 0)
                var complexColor: ComplexColorCompat? = null
                // Inflation errors are logged, not thrown; a failed or null result reaches the
                // same color-0 fallback as a missing attribute.
                try {
                    complexColor = ComplexColorCompat.inflate(resources, resId, theme)
                } catch (e: Exception) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                }
                if (complexColor != null) {
                    return complexColor
                }
            }
            return ComplexColorCompat(null, null, 0, 2.toByte())
        }

        @JvmStatic
        fun obtainThemedAttributes(
            res: Resources,
            theme: Resources.Theme?,
            set: AttributeSet,
            attrs: IntArray
        ): TypedArray {
            // Without a theme, the plain Resources lookup is used and theme attributes stay
            // unresolved; with a theme, no default style attribute or style resource is applied.
            return if (theme == null) {
                res.obtainAttributes(set, attrs)
            } else {
                theme.obtainStyledAttributes(set, attrs, 0, 0)
            }
        }

        @JvmStatic
        fun loadColorStateList(typedArray: TypedArray, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList? {
            if (hasAndroidAttribute(parser, "tint")) {
                val value = TypedValue()
                // The tint is always read from index 1 of the TypedArray, whichever attrs array
                // was used to obtain it.
                typedArray.getValue(1, value)
                val type = value.type
                if (type == TypedValue.TYPE_ATTRIBUTE) {
                    // An unresolved ?attr reference throws here, outside the try below, so it
                    // reaches the caller instead of being logged.
                    throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
                }
                if (type >= 28 && type <= 31) {
                    return ColorStateList.valueOf(value.data)
                }
                val resources = typedArray.resources
                val resourceId = typedArray.getResourceId(1, 0)
                return try {
                    val xml = resources.getXml(resourceId)
                    try {
                        ColorStateListCache.inflate(resources, xml, theme)
                    } finally {
                        xml.close()
                    }
                } catch (e: Exception) {
                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                    null
                }
            }
            return null
        }
}
