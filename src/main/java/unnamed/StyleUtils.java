/*
 * Text-span style helpers. merge overlays optional attributes onto an existing TextSpanStyle,
 * lerpColor interpolates between two packed text-unit values, and lerpDiscrete picks one end
 * depending on the fraction. Arguments use sentinels for "unset": null for objects, 16L for packed
 * colours and backgrounds, and a marker tested by MathUtils.isUnspecified for font size and letter
 * spacing. The static defaults are computed once when the class loads.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class StyleUtils {
    public static final long DefaultFontSize = MathUtils.sp(14);
    public static final long ZeroLetterSpacing = MathUtils.sp(0);
    public static final long DefaultColor = Color2.defaultColor;
    public static final DimensionSource DefaultBrush;

    /**
     * Produces the result in three stages: it returns the style itself if nothing would change,
     * then builds and reconciles a foreground source, and finally takes each remaining attribute
     * from the arguments unless that argument is unset.
     */
    public static final TextSpanStyle merge(TextSpanStyle style, long color, PaintBrush brush, float alpha, long fontSize, FontWeight fontWeight, Source fontStyle, FilterMode fontSynthesis, FontFamilies fontFamily, String fontFeatureSettings, long letterSpacing, BaselineOffset baselineShift, GeometricTransform textGeometricTransform, LocaleListCompat localeList, long background, DecorationLine textDecoration, ShadowSpec shadow, PlatformStyle platformStyle, DrawStyleSpec drawStyle) {
        // Nothing to merge when every given value is unset or already equal to the style's own
        if ((MathUtils.isUnspecified(fontSize) || TextUnitValue.same(fontSize, style.fontSize))
                && (brush != null || color == 16L || PackedLongs.equal(color, style.foreground.getColor()))
                && (fontStyle == null || fontStyle.equals(style.fontStyle))
                && (fontWeight == null || fontWeight.equals(style.fontWeight))
                && (fontFamily == null || fontFamily == style.fontFamily)
                && (MathUtils.isUnspecified(letterSpacing) || TextUnitValue.same(letterSpacing, style.letterSpacing))
                && (textDecoration == null || textDecoration.equals(style.textDecoration))
                && Intrinsics.areEqual(brush, style.foreground.getBrush())
                && (brush == null || alpha == style.foreground.getAlpha())
                && (fontSynthesis == null || fontSynthesis.equals(style.fontSynthesis))
                && (fontFeatureSettings == null || fontFeatureSettings.equals(style.fontFeatureSettings))
                && (baselineShift == null || baselineShift.equals(style.baselineShift))
                && (textGeometricTransform == null || textGeometricTransform.equals(style.textGeometricTransform))
                && (localeList == null || localeList.equals(style.localeList))
                && (background == 16L || PackedLongs.equal(background, style.background))
                && (shadow == null || shadow.equals(style.shadow))
                && (platformStyle == null || platformStyle.equals(style.platformStyle))
                && (drawStyle == null || drawStyle.equals(style.drawStyle))) {
            // In this test a non-null brush makes the color argument irrelevant, and alpha is
            // compared only when a brush is given.
            return style;
        }

        // A non-null brush wins over color. A SolidColor becomes a ColorSource of its value scaled
        // by alpha, or empty if the scaling yields 16L. A ShaderPaintBrush becomes a BrushSource
        // carrying alpha. With no brush, a color other than 16L becomes a ColorSource, and
        // otherwise the result is empty.
        EmptySource empty = EmptySource.INSTANCE;
        DimensionSource foreground;
        if (brush != null) {
            if (!(brush instanceof SolidColor)) {
                if (!(brush instanceof ShaderPaintBrush)) {
                    Preconditions.failUnexpected();
                    return null;
                }

                foreground = new BrushSource((ShaderPaintBrush) brush, alpha);
            } else {
                long scaled = UiHelpers.scaleByFraction(alpha, ((SolidColor) brush).value);
                if (scaled != 16L) {
                    foreground = new ColorSource(scaled);
                } else {
                    foreground = empty;
                }
            }
        } else if (color != 16L) {
            foreground = new ColorSource(color);
        } else {
            foreground = empty;
        }

        // If the new and current foregrounds are both BrushSource, the new brush is kept and a NaN
        // alpha inherits the current alpha. The current foreground is kept when the new one is not
        // a brush but the current one is, or when neither is a brush and the new one is empty.
        DimensionSource current = style.foreground;
        boolean isBrushSource;
        if ((isBrushSource = foreground instanceof BrushSource) && current instanceof BrushSource) {
            BrushSource merged = (BrushSource) foreground;
            float mergedAlpha = merged.alpha;
            foreground = new BrushSource(merged.brush, Float.isNaN(mergedAlpha) ? ((BrushSource) current).alpha : mergedAlpha);
        } else if ((!isBrushSource || current instanceof BrushSource) && (!isBrushSource && current instanceof BrushSource || foreground.equals(empty))) {
            // For example, if the style holds ColorSource(red) and the call passes color 16L and
            // no brush, the new foreground is empty and red is kept. If the style holds a
            // BrushSource, a plain color argument is ignored.
            foreground = current;
        }

        // From here on, each attribute takes the argument when it is set and the style's own value
        // otherwise; fontSize and letterSpacing are overwritten in place.
        FontFamilies mergedFamily = fontFamily == null ? style.fontFamily : fontFamily;
        if (MathUtils.isUnspecified(fontSize)) {
            fontSize = style.fontSize;
        }

        FontWeight mergedWeight = fontWeight == null ? style.fontWeight : fontWeight;
        Source mergedStyle = fontStyle == null ? style.fontStyle : fontStyle;
        FilterMode mergedSynthesis = fontSynthesis == null ? style.fontSynthesis : fontSynthesis;
        String mergedSettings = fontFeatureSettings == null ? style.fontFeatureSettings : fontFeatureSettings;
        if (MathUtils.isUnspecified(letterSpacing)) {
            letterSpacing = style.letterSpacing;
        }

        BaselineOffset mergedShift = baselineShift == null ? style.baselineShift : baselineShift;
        GeometricTransform mergedTransform = textGeometricTransform == null ? style.textGeometricTransform : textGeometricTransform;
        LocaleListCompat mergedLocales = localeList == null ? style.localeList : localeList;
        long mergedBackground = background == 16L ? style.background : background;
        DecorationLine mergedDecoration = textDecoration == null ? style.textDecoration : textDecoration;
        ShadowSpec mergedShadow = shadow == null ? style.shadow : shadow;
        // The style's own platform style wins over the given one
        PlatformStyle ownPlatformStyle = style.platformStyle;
        PlatformStyle mergedPlatformStyle = ownPlatformStyle == null ? platformStyle : ownPlatformStyle;
        DrawStyleSpec mergedDrawStyle = drawStyle == null ? style.drawStyle : drawStyle;
        // The result is always a new instance, even when only one attribute differs.
        return new TextSpanStyle(foreground, fontSize, mergedWeight, mergedStyle, mergedSynthesis, mergedFamily, mergedSettings, letterSpacing, mergedShift, mergedTransform, mergedLocales, mergedBackground, mergedDecoration, mergedShadow, mergedPlatformStyle, mergedDrawStyle);
    }

    /**
     * If either end is unspecified, the result comes from lerpDiscrete, so (unspecified, 20sp)
     * gives the unspecified value for fractions below 0.5 and 20sp from 0.5 up. Two specified ends
     * must share a unit type, or an IllegalArgumentException names both types.
     */
    public static final long lerpColor(long start, long stop, float fraction) {
        if (!MathUtils.isUnspecified(start) && !MathUtils.isUnspecified(stop)) {
            if (!MathUtils.isUnspecified(start) && !MathUtils.isUnspecified(stop)) {
                if (!TextUnitKind.same(TextUnitValue.typeOf(start), TextUnitValue.typeOf(stop))) {
                    String message = "Cannot perform operation for " + TextUnitKind.describe(TextUnitValue.typeOf(start)) + " and " + TextUnitKind.describe(TextUnitValue.typeOf(stop));
                    throw new IllegalArgumentException(message.toString());
                }

                // The interpolated float is repacked with the unit-type bits of start, selected by
                // the 0xff00000000 mask.
                return MathUtils.pack(ReaderComposeUtils.lerpFloat(TextUnitValue.floatValue(start), TextUnitValue.floatValue(stop), fraction), 0xff00000000L & start);
            }

            Preconditions.fail("Cannot perform operation for Unspecified type.");
            return 0L;
        }

        return ((TextUnitValue) lerpDiscrete(new TextUnitValue(start), new TextUnitValue(stop), fraction)).packed;
    }

    /**
     * Picks start for fractions below 0.5 and stop otherwise, so 0.49 gives start and 0.5 gives
     * stop. A NaN fraction fails the comparison and gives stop.
     */
    public static final Object lerpDiscrete(Object start, Object stop, float fraction) {
        Object result;
        if ((double) fraction < 0.5D) {
            result = start;
        } else {
            result = stop;
        }

        return result;
    }

    static {
        // 16L is the unset colour, which makes DefaultBrush the EmptySource singleton instead of a
        // ColorSource.
        long brushColor = Color2.brushColor;
        if (brushColor != 16L) {
            DefaultBrush = new ColorSource(brushColor);
        } else {
            DefaultBrush = EmptySource.INSTANCE;
        }
    }
}
