/*
 * Header list stored as one flat array of alternating names and values, with pair i at indices 2i
 * and 2i+1. Name lookups ignore case, while equals and hashCode compare the raw array exactly, so
 * order and case both matter there. newBuilder copies the array into a PathBuilder, and iteration
 * walks Pair objects built from it.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Headers
implements Iterable,
KMappedMarker {
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public final String get(String string2) {
        String[] namesAndValues = this.namesAndValues;
        // Index of the last name; with 3 pairs this is 4, and the loop compares the names at 4, 2
        // and onward, stepping down to the bound n2.
        int n = this.size() * 2 - 2;
        int n2 = Columns.progressionLast(n, 0, -2);
        if (n2 <= n) {
            // Search from the last pair backwards.
            for (; !string2.equalsIgnoreCase(namesAndValues[n]); n -= 2) {
                if (n == n2) {
                    return null;
                }
            }
            // The value sits right after its matching name. Because the search runs backwards, the
            // last pair with that name wins.
            return namesAndValues[n + 1];
        }
        return null;
    }

    public final String nameAt(int n) {
        return this.namesAndValues[n * 2];
    }

    public final PathBuilder newBuilder() {
        PathBuilder builder = new PathBuilder((byte)0);
        List list = Arrays.asList(this.namesAndValues);
        builder.namesAndValues.addAll(list);
        return builder;
    }

    public final int size() {
        return this.namesAndValues.length / 2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int n = this.size();
        for (int i = 0; i < n; ++i) {
            String string2 = this.nameAt(i);
            String value = this.valueAt(i);
            builder.append(string2);
            builder.append(": ");
            if (ThreadUtil.isSensitive(string2)) {
                // Values whose names ThreadUtil.isSensitive accepts are replaced by a mask, so the
                // returned text does not contain them.
                value = "██";
            }
            builder.append(value);
            builder.append("\n");
        }
        return builder.toString();
    }

    public final String valueAt(int n) {
        return this.namesAndValues[n * 2 + 1];
    }

    public final List values(String string2) {
        // The list is allocated only on the first match, so a name with no matches returns the
        // shared EmptyList without allocating.
        List list = null;
        int n = this.size();
        for (int i = 0; i < n; ++i) {
            if (!string2.equalsIgnoreCase(this.nameAt(i))) continue;
            if (list == null) {
                list = new ArrayList(2);
            }
            list.add(this.valueAt(i));
        }
        if (list != null) {
            // Matches come back in array order, wrapped as a read-only list.
            return Collections.unmodifiableList(list);
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Headers) {
            String[] other = ((Headers)object).namesAndValues;
            if (Arrays.equals(this.namesAndValues, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override
    public final Iterator iterator() {
        int n = this.size();
        // Iteration walks a snapshot of Pair objects built here, one for each header.
        Pair[] pairArray = new Pair[n];
        for (int i = 0; i < n; ++i) {
            String string2 = this.nameAt(i);
            String string3 = this.valueAt(i);
            pairArray[i] = new Pair(string2, string3);
        }
        return new IteratorSource(pairArray);
    }
}
