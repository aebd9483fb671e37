/*
 * Wraps a map whose equality, hash and text form this class defers to. Iterating copies each entry
 * whose value is null into a pd3 built from its key and null, collecting them into a fresh list
 * before handing out that list's iterator.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class Parameters implements Iterable, KMappedMarker {
    public static final Parameters EMPTY;
    public final Map entries;

    static {
        // The shared EMPTY instance wraps x81.a.
        EMPTY = new Parameters(x81.a);
    }

    public Parameters(final Map entries) {
        this.entries = entries;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference short-circuits to true; otherwise the two maps are compared.
        return this == o || (o instanceof Parameters && UserUtils.objectsEqualNullSafe(this.entries, ((Parameters)o).entries));
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final Iterator iterator() {
        final Map entries = this.entries;
        // The list is sized to the map, so adding one element per entry never makes it grow.
        final ArrayList<pd3> list = new ArrayList<pd3>(entries.size());
        for (final Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            final String s = (String)entry.getKey();
            if (entry.getValue() == null) {
                list.add(new pd3(s, null));
            }
            else {
                Assertions.fail();
                return null;
            }
        }
        return list.iterator();
    }

    @Override
    public final String toString() {
        return "Parameters(entries=" + this.entries + ")";
    }
}
