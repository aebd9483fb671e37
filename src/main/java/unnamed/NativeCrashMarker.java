/*
 * Singleton RemoteErrorKind marker. Any NativeCrashMarker equals any other, its hash is a fixed
 * constant, and it prints as NativeCrash.
 */
package unnamed;

public final class NativeCrashMarker implements RemoteErrorKind {
    public static final NativeCrashMarker INSTANCE = new NativeCrashMarker();

    private NativeCrashMarker() {
    }

    @Override
    public boolean equals(Object object) {
        // Identity is checked first; otherwise the type check alone decides equality.
        if (this != object) {
            if (!(object instanceof NativeCrashMarker)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1515511824;
    }

    @Override
    public String toString() {
        return "NativeCrash";
    }
}
