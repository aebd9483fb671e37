package unnamed;

/**
 * Copy of material-ripple RippleAnimationKt.getRippleEndRadius (half the diagonal, plus 10.dp when bounded), moved unchanged out of UiHelpers3, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class RippleAnimationKt {
    public static final float hitRadius(Density density, boolean extended, long size) {
        float radius = DimensionValue.getDistance(FloatMath.packFloats(BlockCoordinate.unpackX(size), BlockCoordinate.unpackY(size)))
                / 2.0F;
        if (extended) {
            return Densities.toPx(density, 10.0F) + radius;
        }
        return radius;
    }
}
