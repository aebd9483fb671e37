/*
 * Value describing a tint as a packed color, an int blend mode and an optional GradientStop brush,
 * with equality and hashing over all three. Both the UNSPECIFIED constant and the one-argument
 * constructor use blend mode 3 and no brush.
 */
package unnamed;

public final class HazeTint {

    public static final HazeTint UNSPECIFIED = new HazeTint(Color2.UNSPECIFIED, 3, null);

    public final long color;
    public final int blendMode;
    public final GradientStop brush;

    public HazeTint(long color, int blendMode, GradientStop brush) {
        this.color = color;
        this.blendMode = blendMode;
        this.brush = brush;
    }

    /**
     * True when the color differs from 16 or a brush is set, so a brush alone counts as tinted.
     */
    public final boolean isTinted() {
        return color != 16L || brush != null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HazeTint)) {
            return false;
        }
        HazeTint other = (HazeTint) o;
        long otherColor = other.color;
        int stable = Color2.STABLE;
        // Colors are compared first, then the blend mode, then the brush; any mismatch returns
        // false.
        if (!PackedValues.equal(this.color, otherColor)) {
            return false;
        }
        if (blendMode == other.blendMode) {
            if (!CoreUtils.areEqual(brush, other.brush)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int stable = Color2.STABLE;
        // The color hash times 31 is folded with blendMode, and the brush hash is added, or 0 when
        // brush is null.
        int result = Long.hashCode(color) * 31;
        int withBlendMode = StringHashUtils.hashInt(blendMode, result, 31);
        GradientStop brush = this.brush;
        return withBlendMode + (brush == null ? 0 : brush.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilders.start("HazeTint(color=", Color2.describe(color), ", blendMode=", BlendModes.describe(blendMode), ", brush=").append(brush).append(")").toString();
    }

    public HazeTint(long color) {
        this(color, 3, null);
    }
}
