/*
 * Immutable record of one bird's drawing parameters: position, wing value, rotation in degrees,
 * pixel scale, an integer direction, alpha and wing scale. equals, hashCode and toString all cover
 * the same eight fields. Two glyphs with matching values are therefore interchangeable as map keys
 * or set members.
 */
package unnamed;

public final class BirdGlyph {
    public final float angleDeg;
    public final int dir;
    public final float scalePx;
    public final float wing;
    public final float wingScale;
    public final float x;
    public final float y;
    public final float alpha;

    /**
     * The argument order differs from the field order: (x, y, wing, angleDeg, scalePx, alpha,
     * wingScale, dir), with the int last. Callers must pass alpha sixth and wingScale seventh, or
     * those two values are silently swapped.
     */
    public BirdGlyph(float f, float f2, float f3, float f4, float f5, float f6, float f7, int i) {
        this.x = f;
        this.y = f2;
        this.wing = f3;
        this.angleDeg = f4;
        this.scalePx = f5;
        this.dir = i;
        this.alpha = f6;
        this.wingScale = f7;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BirdGlyph)) {
            return false;
        }
        BirdGlyph birdGlyph = (BirdGlyph) other;
        // Float.compare counts NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        // This keeps equals consistent with the Float.hashCode values used in hashCode.
        return Float.compare(this.x, birdGlyph.x) == 0 && Float.compare(this.y, birdGlyph.y) == 0 && Float.compare(this.wing, birdGlyph.wing) == 0 && Float.compare(this.angleDeg, birdGlyph.angleDeg) == 0 && Float.compare(this.scalePx, birdGlyph.scalePx) == 0 && this.dir == birdGlyph.dir && Float.compare(this.alpha, birdGlyph.alpha) == 0 && Float.compare(this.wingScale, birdGlyph.wingScale) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields enter the mixing chain in the same order equals compares them: x, y, wing,
        // angleDeg, scalePx, dir, alpha. wingScale's hash is added outside the chain.
        return Float.hashCode(this.wingScale) + ObjectUtils.mixFloat(HashCombiner.mixInt(this.dir, ObjectUtils.mixFloat(ObjectUtils.mixFloat(ObjectUtils.mixFloat(ObjectUtils.mixFloat(Float.hashCode(this.x) * 31, 31, this.y), 31, this.wing), 31, this.angleDeg), 31, this.scalePx), 31), 31, this.alpha);
    }

    @Override
    public final String toString() {
        float f = this.x;
        float f2 = this.y;
        float f3 = this.wing;
        float f4 = this.angleDeg;
        float f5 = this.scalePx;
        int i = this.dir;
        float f6 = this.alpha;
        float f7 = this.wingScale;
        StringBuilder sbL = ObjectUtils.startBuilder("BirdGlyph(x=", f, ", y=", f2, ", wing=");
        Lerp.appendFloats(sbL, f3, ", angleDeg=", f4, ", scalePx=");
        sbL.append(f5);
        sbL.append(", dir=");
        sbL.append(i);
        sbL.append(", alpha=");
        sbL.append(f6);
        sbL.append(", wingScale=");
        sbL.append(f7);
        sbL.append(")");
        return sbL.toString();
    }
}
