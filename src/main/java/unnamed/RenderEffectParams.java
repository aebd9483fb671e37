/*
 * Bundles the parameters of a render effect as a value type. Equality and hashing cover all seven
 * fields, with mask and progressive allowed to be null.
 */
package unnamed;

import java.util.List;

public final class RenderEffectParams {

    /**
     * Unlike the other floats, blurRadius is compared through FloatValue.areEqual and printed
     * through FloatValue.format.
     */
    public final float blurRadius;
    public final float noiseFactor;
    /**
     * Compared with List.equals, so order and elements both matter.
     */
    public final List tints;
    public final float tintAlphaModulate;
    public final Rect2 contentBounds;
    /**
     * Mask and progressive may be null. equals compares them null-safely and hashCode counts null
     * as 0.
     */
    public final GradientStop mask;
    public final Clip progressive;
    public RenderEffectParams(float blurRadius, float noiseFactor, List tints, float tintAlphaModulate, Rect2 contentBounds, GradientStop mask, Clip progressive) {
        this.blurRadius = blurRadius;
        this.noiseFactor = noiseFactor;
        this.tints = tints;
        this.tintAlphaModulate = tintAlphaModulate;
        this.contentBounds = contentBounds;
        this.mask = mask;
        this.progressive = progressive;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RenderEffectParams) {
            RenderEffectParams renderEffectParams = (RenderEffectParams) obj;
            // The tints list and contentBounds are dereferenced, so they must be non-null on this.
            // The noiseFactor and tintAlphaModulate values use Float.compare, which treats NaN as
            // equal to NaN.
            if (FloatValue.areEqual(this.blurRadius, renderEffectParams.blurRadius) && Float.compare(this.noiseFactor, renderEffectParams.noiseFactor) == 0 && this.tints.equals(renderEffectParams.tints) && Float.compare(this.tintAlphaModulate, renderEffectParams.tintAlphaModulate) == 0 && this.contentBounds.equals(renderEffectParams.contentBounds) && SharedUtils.objectsEqualNullSafe(this.mask, renderEffectParams.mask) && SharedUtils.objectsEqualNullSafe(this.progressive, renderEffectParams.progressive)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // The floats and the tint list are folded with a multiplier of 31 before the remaining
        // fields are added.
        int d = FloatHelper.combineFloatHash(ObjectUtils.combineListHash(FloatHelper.combineFloatHash(Float.hashCode(this.blurRadius) * 31, 31, this.noiseFactor), this.tints, 31), 31, this.tintAlphaModulate);
        int withBounds = (this.contentBounds.hashCode() + d) * 31;
        GradientStop gradientStop = this.mask;
        // A null mask adds 0, matching the null-safe equality.
        int hashCode = (withBounds + (gradientStop == null ? 0 : gradientStop.hashCode())) * 31;
        Clip motionProgressive = this.progressive;
        return hashCode + (motionProgressive != null ? motionProgressive.hashCode() : 0);
    }

    public final String toString() {
        return "RenderEffectParams(blurRadius=" + FloatValue.format(this.blurRadius) + ", noiseFactor=" + this.noiseFactor + ", tints=" + this.tints + ", tintAlphaModulate=" + this.tintAlphaModulate + ", contentBounds=" + this.contentBounds + ", mask=" + this.mask + ", progressive=" + this.progressive + ")";
    }

}
