/*
 * Immutable value holding a leader, a spacing and a lateral offset, with equality, hashing and
 * text built from those three fields. A count of 5 appears in hashCode and toString but is not
 * stored, so it never affects equality.
 */
package unnamed;

public final class FlockSpec {
    public final BirdSpec leader;
    public final float spacingDp;
    public final float lateralDp;

    public FlockSpec(BirdSpec leader, float f, float f2) {
        this.leader = leader;
        this.spacingDp = f;
        this.lateralDp = f2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. Any
        // change here must keep hashCode agreeing with these rules.
        return (other instanceof FlockSpec) && this.leader.equals(((FlockSpec) other).leader) && Float.compare(this.spacingDp, ((FlockSpec) other).spacingDp) == 0 && Float.compare(this.lateralDp, ((FlockSpec) other).lateralDp) == 0;
    }

    public final int hashCode() {
        int i = 5;
        return Float.hashCode(this.lateralDp) + FloatHelper.combineHash(MiscUtils.hashCombine(i, this.leader.hashCode() * 31, 31), 31, this.spacingDp);
    }

    public final String toString() {
        int i = 5;
        StringBuilder flockSpec = new StringBuilder("FlockSpec(leader=");
        flockSpec.append(this.leader);
        flockSpec.append(", count=");
        flockSpec.append(i);
        flockSpec.append(", spacingDp=");
        flockSpec.append(this.spacingDp);
        flockSpec.append(", lateralDp=");
        return Lerp.appendFloat(flockSpec, this.lateralDp, ")");
    }
}
