/*
 * Makes all UnitMarker instances equal to one another, and hashCode is computed only from
 * constants, so equal instances share a hash.
 */
package unnamed;

public final class UnitMarker {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnitMarker)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + IntAppender.compute(1) * 31;
    }
}
