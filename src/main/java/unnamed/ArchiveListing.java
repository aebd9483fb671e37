/*
 * Immutable-looking value holding a scan result: the archive's entries plus whether the archive is
 * encrypted. Equality, hashing and text form are all derived from just those two fields, so two
 * listings with equal entry lists and the same flag compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ArchiveListing {

    public final ArrayList<ScanEntry> entries;
    public final boolean encrypted;

    /**
     * Callers passing an ArrayList reach this overload, because it is more specific than List. The
     * listing then keeps that same list, so later changes made through the caller's reference show
     * through here and alter equals and hashCode.
     */
    public ArchiveListing(ArrayList entries, boolean encrypted) {
        this.entries = entries;
        this.encrypted = encrypted;
    }

    /** ArchiveScanner's form: any list of the archive's entries. */
    public ArchiveListing(List<ScanEntry> entries, boolean encrypted) {
        // Copies the given list, so later changes to the caller's list do not reach this listing.
        this.entries = new ArrayList<>(entries);
        this.encrypted = encrypted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ArchiveListing) {
                ArchiveListing other = (ArchiveListing) obj;
                if (this.entries.equals(other.entries) && this.encrypted == other.encrypted) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.entries.hashCode();
        // Combines the list hash with the flag hash. For example, a list hash of 7 with the flag
        // true gives 7*31 + Boolean.hashCode(true), which is 217 + 1231 = 1448.
        return Boolean.hashCode(this.encrypted) + (result * 31);
    }

    @Override
    public final String toString() {
        return "ArchiveListing(entries=" + this.entries + ", encrypted=" + this.encrypted + ")";
    }
}
