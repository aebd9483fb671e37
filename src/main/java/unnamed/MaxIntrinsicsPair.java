/*
 * Combines two intrinsic-size sources so that each minimum and maximum width and height is the
 * larger of the two results; for example, 40 and 60 give 60. Equality compares both sources
 * null-safely, in order. toString joins the two sources with a union sign.
 */
package unnamed;

public final class MaxIntrinsicsPair implements IntrinsicsSource {
    public final IntrinsicsSource first;
    public final IntrinsicsSource second;

    public MaxIntrinsicsPair(IntrinsicsSource first, IntrinsicsSource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int minIntrinsicWidth(DensityScope density) {
        return Math.max(this.first.minIntrinsicWidth(density), this.second.minIntrinsicWidth(density));
    }

    @Override
    public final int minIntrinsicHeight(DensityScope density, Direction layoutDirection) {
        return Math.max(this.first.minIntrinsicHeight(density, layoutDirection), this.second.minIntrinsicHeight(density, layoutDirection));
    }

    @Override
    public final int maxIntrinsicWidth(DensityScope density) {
        return Math.max(this.first.maxIntrinsicWidth(density), this.second.maxIntrinsicWidth(density));
    }

    @Override
    public final int maxIntrinsicHeight(DensityScope density, Direction layoutDirection) {
        return Math.max(this.first.maxIntrinsicHeight(density, layoutDirection), this.second.maxIntrinsicHeight(density, layoutDirection));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaxIntrinsicsPair)) {
            return false;
        }
        MaxIntrinsicsPair maxIntrinsicsPair = (MaxIntrinsicsPair) obj;
        return SharedUtils.objectsEqualNullSafe(maxIntrinsicsPair.first, this.first) && SharedUtils.objectsEqualNullSafe(maxIntrinsicsPair.second, this.second);
    }

    @Override
    public final int hashCode() {
        // Computes first's hash times 31 plus second's hash, which matches equals because equal
        // pairs hold equal sources in the same positions. Swapping first and second usually
        // changes the hash.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "(" + this.first + " ∪ " + this.second + ")";
    }
}
