package unnamed;

/**
 * Copy of compose-foundation MinLinesConstrainer.Companion.from (guess: the cached min-lines measurer, reused for the same direction, style, density and font resolver), moved unchanged out of UiHelpers3, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class MinLinesConstrainerCompanion {
    public static TextLineMeasurer obtainMeasurer(TextLineMeasurer textLineMeasurer, LayoutDirection layoutDirection,
            TextStyle textStyle, Density density, FontFamily.Resolver density2) {
        if (textLineMeasurer != null && layoutDirection == textLineMeasurer.layoutDirection
                && ContentCore.areEqual(textStyle, textLineMeasurer.style)
                && density.getDensity() == textLineMeasurer.scale.density && density2 == textLineMeasurer.fontResolver) {
            return textLineMeasurer;
        }
        TextLineMeasurer shared = TextLineMeasurer.sharedInstance;
        if (shared != null && layoutDirection == shared.layoutDirection && ContentCore.areEqual(textStyle, shared.style)
                && density.getDensity() == shared.scale.density && density2 == shared.fontResolver) {
            return shared;
        }
        TextStyle resolvedStyle = StateFactory.resolveDefaults(textStyle, layoutDirection);
        float densityValue = density.getDensity();
        float fontScale = density.getFontScale();
        DensityAndFontScale densityAndFontScale = new DensityAndFontScale(densityValue, fontScale);
        return TextLineMeasurer.sharedInstance = new TextLineMeasurer(layoutDirection, resolvedStyle, densityAndFontScale,
                density2);
    }
}
