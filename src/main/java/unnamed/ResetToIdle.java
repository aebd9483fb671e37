/*
 * Command value that carries only a version number; two instances are equal, and hash alike,
 * exactly when their versions match.
 */
package unnamed;

public final class ResetToIdle implements LegacyCommand {
    public final int version;

    public ResetToIdle(int version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResetToIdle)) return false;
        ResetToIdle other = (ResetToIdle) o;
        return version == other.version;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(version);
    }

    @Override
    public String toString() {
        return "ResetToIdle(version=" + version + ")";
    }
}
