/*
 * Immutable set of five float values for one stacked position. It is compared field by field and
 * hashed and printed from all five.
 */
package unnamed;

public final class StackPositionConfig {
    public final float scale;
    public final float rotationZ;
    public final float alpha;
    public final float repulsionFactor;
    public final float elevation;

    public StackPositionConfig(float scale, float rotationZ, float alpha, float repulsionFactor, float elevation) {
        this.scale = scale;
        this.rotationZ = rotationZ;
        this.alpha = alpha;
        this.repulsionFactor = repulsionFactor;
        this.elevation = elevation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StackPositionConfig) {
                StackPositionConfig other = (StackPositionConfig) o;
                // Unlike ==, Float.compare treats NaN as equal to itself and 0.0f as different
                // from -0.0f. Only elevation goes through FloatValue.areEqual instead.
                if (Float.compare(scale, other.scale) == 0
                        && Float.compare(rotationZ, other.rotationZ) == 0
                        && Float.compare(alpha, other.alpha) == 0
                        && Float.compare(repulsionFactor, other.repulsionFactor) == 0
                        && FloatValue.areEqual(elevation, other.elevation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts a running hash from the scale hash times 31. It then folds in rotationZ, alpha
        // and repulsionFactor in turn, each step through FloatHelper.hashStep with 31. Finally it
        // adds the elevation hash.
        int hash = FloatHelper.hashStep(
                FloatHelper.hashStep(
                        FloatHelper.hashStep(Float.hashCode(scale) * 31, 31, rotationZ),
                        31, alpha),
                31, this.repulsionFactor);
        return Float.hashCode(elevation) + hash;
    }

    @Override
    public final String toString() {
        // Elevation is formatted by FloatValue.asString and appended last, after the other four
        // fields go through the builder helpers.
        String text = FloatValue.asString(elevation);
        StringBuilder builder = FloatHelper.startBuilder("StackPositionConfig(scale=", scale, ", rotationZ=", rotationZ, ", alpha=");
        Lerp.appendPair(builder, alpha, ", repulsionFactor=", repulsionFactor, ", elevation=");
        return Strings.appendAndBuild(text, ")", builder);
    }
}
