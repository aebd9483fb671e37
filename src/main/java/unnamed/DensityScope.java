/*
 * Converts sizes between pixels, dp and sp from the density and font scale an implementer
 * supplies. Sp values travel as packed longs tagged with the sp kind 4294967296L, and packed sizes
 * and offsets pass a fixed sentinel through unconverted. At font scales of 1.03 and above, a
 * registered scale curve may replace linear scaling in both directions.
 */
package unnamed;

public interface DensityScope {
    float getDensity();

    float getFontScale();

    /**
     * Divides by density, then treats the dp result as text size, e.g. 32 px at density 2 gives 16
     * dp, which is 16 sp at font scale 1.0.
     */
    default long pxToPackedSp(float px) {
        return toPackedSp(pxToDp(px));
    }

    default float pxToDp(float px) {
        return px / getDensity();
    }

    default float intPxToDp(int px) {
        return px / getDensity();
    }

    default float dpToPx(float dp) {
        return getDensity() * dp;
    }

    default int spToRoundedPx(long sp) {
        return Math.round(spToPx(sp));
    }

    /**
     * Below scale 1.03 this is plain division, e.g. 18 at scale 1.0 stays 18. Above it, the
     * registered curve's dpToSp is used, falling back to division when curveFor returns null.
     * Either way, the float is packed with the sp kind.
     */
    default long toPackedSp(float pxToSp) {
        long packSpRange;
        // loads the scale table before the threshold check
        float[] knownScales = ScaleCurveRegistry.knownScales;
        // from this font scale on, a lookup curve replaces plain division
        if (getFontScale() >= 1.03f) {
            ScaleCurve fontSystem = ScaleCurveRegistry.curveFor(getFontScale());
            float fontScale = fontSystem != null ? fontSystem.dpToSp(pxToSp) : pxToSp / getFontScale();
            return MathUtils.H(fontScale, 4294967296L);
        } else {
            packSpRange = 4294967296L;
            return MathUtils.H(pxToSp / getFontScale(), packSpRange);
        }
    }

    /**
     * Any infinite product, positive or negative, becomes Integer.MAX_VALUE. Otherwise it rounds,
     * e.g. 10.3 dp at density 2.5 is 25.75, giving 26.
     */
    default int dpToRoundedPx(float dp) {
        float px = dpToPx(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    /**
     * Each packed dimension is divided by density separately and then repacked.
     */
    default long toDpSize(long packedPxSize) {
        if (packedPxSize != 9205357640488583168L) {
            return ComposeUtils2.highPriorityMeasure(pxToDp(BlockCoordinate.widthOf(packedPxSize)), pxToDp(BlockCoordinate.heightOf(packedPxSize)));
        } else {
            return 9205357640488583168L;
        }
    }

    default long toPxOffset(long packedDpOffset) {
        if (packedDpOffset != 9205357640488583168L) {
            return ReaderComposeUtils.packFloats(dpToPx(DpPair.xOf(packedDpOffset)), dpToPx(DpPair.yOf(packedDpOffset)));
        } else {
            return 9205357640488583168L;
        }
    }

    /**
     * Scales sp by font scale, then by density, e.g. 14 sp at scale 1.0 and density 3 gives 42 px.
     * Non-sp input is reported through Preconditions.B and yields 0.
     */
    default float spToPx(long sp) {
        if (TextUnitKinds.matches(TextUnits.kindOf(sp), 4294967296L)) {
            return dpToPx(packedSpToFontScaled(sp));
        }
        Preconditions.B("Only Sp can convert to Px");
        return 0.0f;
    }

    /**
     * The inverse of toPackedSp, using the curve's spToDp above the threshold and multiplication
     * otherwise.
     */
    default float packedSpToFontScaled(long sp) {
        if (!TextUnitKinds.matches(TextUnits.kindOf(sp), 4294967296L)) {
            Preconditions.B("Only Sp can convert to Px");
            return 0.0f;
        }
        // loads the scale table before the threshold check
        float[] knownScales = ScaleCurveRegistry.knownScales;
        if (getFontScale() >= 1.03f) {
            ScaleCurve fontSystem = ScaleCurveRegistry.curveFor(getFontScale());
            return fontSystem == null ? getFontScale() * TextUnits.amountOf(sp) : fontSystem.spToDp(TextUnits.amountOf(sp));
        }
        return getFontScale() * TextUnits.amountOf(sp);
    }
}
