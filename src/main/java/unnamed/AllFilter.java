/*
 * Singleton Keyed filter whose key is "all". Every AllFilter instance compares equal and shares
 * one fixed hash code, so extra instances behave like INSTANCE.
 */
package unnamed;

public final class AllFilter implements Keyed {
    public static final AllFilter INSTANCE = new AllFilter();

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return (obj instanceof AllFilter);
    }

    @Override
    public final String getKey() {
        return "all";
    }

    public final int hashCode() {
        return -1975202765;
    }

    public final String toString() {
        return "All";
    }
}
