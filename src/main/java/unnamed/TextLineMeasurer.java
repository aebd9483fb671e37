/*
 * Works out height constraints for a given number of text lines. It measures a one-line and a
 * two-line sample in the merged style once, caches the single-line size and the extra size each
 * further line adds, and scales those into a constraint range. The cached values depend on the
 * style, density and resolver fixed at construction, so they never need refreshing for one
 * instance.
 */
package unnamed;

public final class TextLineMeasurer {
    /**
     * Static and unset here, so any instance placed in it is shared across callers.
     */
    public static TextLineMeasurer sharedInstance = null;
    public final LayoutDirection layoutDirection;
    public final TextStyle textStyle;
    public final TextMeasureDensity density;
    public final Density2 fontFamilyResolver;
    public final TextStyle mergedStyle;
    /**
     * NaN marks "not measured yet". Both values are filled together on the first call.
     */
    public float cachedLineOffset;
    public float cachedBaseline;

    public TextLineMeasurer(LayoutDirection layoutDirection, TextStyle textStyle, TextMeasureDensity density, Density2 fontFamilyResolver) {
        this.layoutDirection = layoutDirection;
        this.textStyle = textStyle;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.mergedStyle = AppUtils2.mergeTextStyles(textStyle, layoutDirection);
        this.cachedLineOffset = Float.NaN;
        this.cachedBaseline = Float.NaN;
    }

    public final long measureOffset(int lineCount, long constraints) {
        float baseline_0 = this.cachedBaseline;
        float offset_0 = this.cachedLineOffset;
        // Measures only when either cached value is missing. The per-line offset is the two-line
        // sample's width() minus the one-line sample's width().
        if (Float.isNaN(baseline_0) || Float.isNaN(offset_0)) {
            baseline_0 = Columns.window(
                    SeparatorConstants.separator,
                    this.mergedStyle,
                    CollectionUtils.makeConstraints(0, 0, 15),
                    this.density,
                    this.fontFamilyResolver,
                    1,
                    96
            ).width();
            offset_0 = Columns.window(
                    SeparatorConstants.doubleSeparator,
                    this.mergedStyle,
                    CollectionUtils.makeConstraints(0, 0, 15),
                    this.density,
                    this.fontFamilyResolver,
                    2,
                    96
            ).width() - baseline_0;
            this.cachedBaseline = baseline_0;
            this.cachedLineOffset = offset_0;
        }

        // A line count of 0 also takes this path: round(baseline - offset) can fall below zero and
        // is then clamped to 0.
        if (lineCount != 1) {
            // Example: with a baseline of 20 and an offset of 18, three lines give round(2*18 +
            // 20) = 56. A result below 0 becomes 0, and one above maxLine is cut to maxLine.
            int height = Math.round((lineCount - 1) * offset_0 + baseline_0);
            int v = height < 0 ? 0 : height;
            int maxLine = ConstraintBits.maxLine(constraints);
            if (v > maxLine) {
                v = ConstraintBits.maxLine(constraints);
            }
            return CollectionUtils.makeConstraintsRange(
                    ConstraintBits.minWidth(constraints),
                    ConstraintBits.minHeight(constraints),
                    v,
                    ConstraintBits.maxLine(constraints)
            );
        } else {
            // A single line keeps the constraints' own lastLine value instead of the measured
            // baseline.
            return CollectionUtils.makeConstraintsRange(
                    ConstraintBits.minWidth(constraints),
                    ConstraintBits.minHeight(constraints),
                    ConstraintBits.lastLine(constraints),
                    ConstraintBits.maxLine(constraints)
            );
        }
    }
}
