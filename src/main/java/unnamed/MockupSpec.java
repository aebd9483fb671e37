/*
 * Equality and hash cover all three fields; aspect is compared with Float.compare, so NaN equals
 * NaN while 0.0 and -0.0 differ.
 */
package unnamed;

/**
 * Complete specification for mockup rendering, including resource, aspect, and quad layout.
 */
public final class MockupSpec {
    public final float aspect;
    public final int resId;
    public final MockupQuad quad;

    public MockupSpec(float aspect, int resId, MockupQuad quad) {
        this.aspect = aspect;
        this.resId = resId;
        this.quad = quad;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MockupSpec))
                return false;
            MockupSpec spec = (MockupSpec) other;
            return Float.compare(this.aspect, spec.aspect) == 0 && this.resId == spec.resId && this.quad.equals(spec.quad);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines resId with 31 times the aspect hash through HashCombiner, then adds the quad
        // hash, so specs that are equal always hash alike.
        return this.quad.hashCode() + HashCombiner.hashCombine(this.resId, Float.hashCode(this.aspect) * 31, 31);
    }

    @Override
    public final String toString() {
        return "MockupSpec(aspect=" + this.aspect + ", resId=" + this.resId + ", quad=" + this.quad + ")";
    }
}
