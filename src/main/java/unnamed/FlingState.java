package unnamed;

/**
 * Immutable position and velocity pair with value equality and a "State(...)" string form.
 */
public final class FlingState {
    public final float position;
    public final float velocity;

    public FlingState(float position, float velocity) {
        this.position = position;
        this.velocity = velocity;

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FlingState)) return false;
        FlingState o = (FlingState) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, which keeps equals
        // consistent with Float.hashCode.
        if (Float.compare(this.position, o.position) != 0) return false;
        return Float.compare(this.velocity, o.velocity) == 0;
    }

    @Override
    public final int hashCode() {
        float f = this.position;
        int i = Float.hashCode(f);
        f = this.velocity;
        int k = Float.hashCode(f);
        // Combined as 31 * hash(position) + hash(velocity).
        return ((i * 31) + k);
    }

    @Override
    public final String toString() {
        return "State(position=" + this.position + ", velocity=" + this.velocity + ")";
    }

}
