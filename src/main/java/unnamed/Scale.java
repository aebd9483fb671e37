/*
 * A scale transition with a fixed factor of 0.92, a packed transform origin and an animation spec.
 * Equality, hashing and text include all three.
 */
package unnamed;

public final class Scale {
    public final ElementSpec animationSpec;
    public final long transformOrigin;

    public Scale(long transformOrigin, ElementSpec animationSpec) {
        this.transformOrigin = transformOrigin;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (this != obj) {
            if (!(obj instanceof Scale)) {
                result = false;
            } else {
                // Both operands are the same constant, so this comparison always yields 0.
                // Equality is therefore decided by origin and spec alone.
                int i = Float.compare(0.92f, 0.92f);
                if (i != 0) {
                    result = false;
                } else if (!TransformOriginUtils.isEqual(this.transformOrigin, ((Scale) obj).transformOrigin)) {
                    result = false;
                } else if (!this.animationSpec.equals(((Scale) obj).animationSpec)) {
                    result = false;
                } else {
                    result = true;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int i = Float.hashCode(0.92f);
        int result = i * 31;
        // The origin's long is folded into 31 × hash(0.92) through HashCombiner. The spec's hash
        // is then added without another multiply.
        result = HashCombiner.hashLongCombine(result, 31, this.transformOrigin);
        return this.animationSpec.hashCode() + result;
    }

    @Override
    public String toString() {
        // The packed origin is printed through TransformOriginUtils rather than as a raw long.
        String l = TransformOriginUtils.toDisplayString(this.transformOrigin);
        String result = "Scale(scale=0.92, transformOrigin=" + l + ", animationSpec=" + this.animationSpec + ")";
        return result;
    }
}
