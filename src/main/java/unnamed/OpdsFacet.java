/*
 * Value object for a facet, made of an optional title and a list of links and compared by both.
 */
package unnamed;

import java.util.ArrayList;

public final class OpdsFacet {
    public final String title;
    public final ArrayList links;

    public OpdsFacet(String str, ArrayList arrayList) {
        this.title = str;
        this.links = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OpdsFacet) {
                OpdsFacet opdsFacet = (OpdsFacet) obj;
                // The title may be null on either side and is compared null-safely; links must not
                // be null here.
                if (SharedUtils.objectsEqualNullSafe(this.title, opdsFacet.title) && this.links.equals(opdsFacet.links)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.title;
        // Example: a null title and empty links give 0*31 + 1 = 1, since an empty ArrayList hashes
        // to 1.
        return this.links.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    public final String toString() {
        return "OpdsFacet(title=" + this.title + ", links=" + this.links + ")";
    }
}
