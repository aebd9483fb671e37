/*
 * Gives a text layout input value equality and a hash so it can be used as a lookup key. equals
 * checks the text, the style's layout-affecting attributes, placeholders, line limit, soft wrap,
 * overflow, density, layout direction and font family resolver. Of the packed constraints it
 * checks only max width and max height. hashCode folds the individual span style fields and the
 * same settings into one chain that multiplies by 31 at each step.
 */
package unnamed;

public final class CacheKey {
    /**
     * Must be non-null. equals and hashCode dereference it, and hashCode also dereferences its
     * text, style, density, layoutDirection and fontFamilyResolver.
     */
    public final TextLayoutInput settings;

    public CacheKey(TextLayoutInput textLayoutInput) {
        this.settings = textLayoutInput;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity is the fast path. Any non-CacheKey yields false, and another key is compared
        // field by field.
        if (this != object) {
            if (object instanceof CacheKey) {
                TextLayoutInput settings = this.settings;
                AnnotatedText text = settings.text;
                long constraints = settings.constraints;
                TextLayoutInput other = ((CacheKey)object).settings;
                long otherConstraints = other.constraints;
                // Text, placeholders and density use null-safe equality, and the style goes
                // through hasSameLayoutAffectingAttributes. The font family resolver must be the
                // very same instance. With all else equal, keys whose constraints have maxWidth
                // 300 but minWidth 0 and 100 compare equal, because minimums are never unpacked.
                if (SharedUtils.objectsEqualNullSafe(text, other.text)
                        && settings.style.hasSameLayoutAffectingAttributes(other.style)
                        && SharedUtils.objectsEqualNullSafe(settings.placeholders, other.placeholders)
                        && settings.maxLines == other.maxLines
                        && settings.softWrap == other.softWrap
                        && settings.overflow == other.overflow
                        && SharedUtils.objectsEqualNullSafe(settings.density, other.density)
                        && settings.layoutDirection == other.layoutDirection
                        && settings.fontFamilyResolver == other.fontFamilyResolver
                        && ConstraintValues.maxWidth(constraints) == ConstraintValues.maxWidth(otherConstraints)
                        && ConstraintValues.maxHeight(constraints) == ConstraintValues.maxHeight(otherConstraints)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TextLayoutInput settings = this.settings;
        AnnotatedText text = settings.text;
        long constraints = settings.constraints;
        // Each step adds one field's hash and multiplies by 31, and a null optional field adds 0.
        // For a null fontWeight, n2 is just n1 * 31. The text's share is computed here but is only
        // added in at the platform text style step.
        int textHash = text.hashCode() * 31;
        TextStyle style = settings.style;
        SpanStyle spanStyle = style.spanStyle;
        long fontSize = spanStyle.fontSize;
        TextUnitType[] unitTypes = TextUnitTypes.ALL;
        int n1 = Long.hashCode(fontSize) * 31;
        FontWeight fontWeight = spanStyle.fontWeight;
        int zero = 0;
        int n2 = (n1 + (fontWeight != null ? fontWeight.weight : 0)) * 31;
        FontStyle fontStyle = spanStyle.fontStyle;
        int n3 = (n2 + (fontStyle != null ? Integer.hashCode(fontStyle.value) : 0)) * 31;
        FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
        int n4 = (n3 + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.value) : 0)) * 31;
        FontFamily fontFamily = spanStyle.fontFamily;
        int n5 = (n4 + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
        String fontFeatureSettings = spanStyle.fontFeatureSettings;
        // Letter spacing is a packed long, so it goes through hashLongCombine instead of the
        // add-and-multiply pattern.
        int n6 = MiscUtils.hashLongCombine((n5 + (fontFeatureSettings != null ? fontFeatureSettings.hashCode() : 0)) * 31, 31, spanStyle.letterSpacing);
        BaselineShift baselineShift = spanStyle.baselineShift;
        int n7 = (n6 + (baselineShift != null ? Float.hashCode(baselineShift.multiplier) : 0)) * 31;
        TextGeometricTransform geometricTransform = spanStyle.textGeometricTransform;
        int n8 = (n7 + (geometricTransform != null ? geometricTransform.hashCode() : 0)) * 31;
        LocaleList localeList = spanStyle.localeList;
        int n9 = (n8 + (localeList != null ? localeList.locales.hashCode() : 0)) * 31;
        long background = spanStyle.background;
        int colorHashBase = Color2.hashBase;
        int n10 = MiscUtils.hashLongCombine(n9, 31, background);
        PlatformSpanStyle platformSpanStyle = spanStyle.platformStyle;
        int n11 = (n10 + (platformSpanStyle != null ? platformSpanStyle.hashCode() : 0)) * 31;
        int n12 = (style.paragraphStyle.hashCode() + n11) * 31;
        PlatformTextStyle platformTextStyle = style.platformStyle;
        int n13 = HashHelpers.combineBoolean((HashHelpers.combineObject((n12 + (platformTextStyle != null ? platformTextStyle.hashCode() : zero) + textHash) * 31, settings.placeholders, 31) + settings.maxLines) * 31, 31, settings.softWrap);
        int n14 = MiscUtils.hashIntCombine(settings.overflow, n13, 31);
        int n15 = (settings.density.hashCode() + n14) * 31;
        int n16 = (settings.layoutDirection.hashCode() + n15) * 31;
        int n17 = (settings.fontFamilyResolver.hashCode() + n16) * 31;
        // As in equals, only maxWidth and maxHeight of the constraints enter the hash. The last
        // term is added without a trailing multiply.
        int n18 = (Integer.hashCode(ConstraintValues.maxWidth(constraints)) + n17) * 31;
        return Integer.hashCode(ConstraintValues.maxHeight(constraints)) + n18;
    }
}
