/*
 * Immutable holder of a name, a directory flag and a non-null uri, with equality and hashing over
 * all three fields.
 */
package unnamed;

/**
 * Lightweight entry information: name, directory flag and uri.
 */
public final class FastEntry {

    public final boolean isDirectory;

    public final String name;

    public final String uri;

    public FastEntry(String name, String uri, boolean isDirectory) {
        // Throws NullPointerException when uri is null; name may be null.
        uri.getClass();
        this.name = name;
        this.isDirectory = isDirectory;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof unnamed.FastEntry)) {
            return false;
        }
        unnamed.FastEntry fastEntry = (unnamed.FastEntry) obj;
        // Checks name, then the flag, then uri; the first mismatch returns false.
        if (SharedUtils.objectsEqualNullSafe(this.name, fastEntry.name)) {
            if (this.isDirectory == fastEntry.isDirectory) {
                return SharedUtils.objectsEqualNullSafe(this.uri, fastEntry.uri);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null name adds 0 to the hash; uri cannot be null because the constructor rejects it.
        return this.uri.hashCode() + ObjectUtils.combineBooleanHash((this.name == null ? 0 : this.name.hashCode()) * 31, 31, this.isDirectory);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FastEntry(name=");
        sb.append(this.name);
        sb.append(", isDirectory=");
        sb.append(this.isDirectory);
        sb.append(", uri=");
        // appendTail finishes the text with uri and the closing parenthesis.
        return AnimatorHelper.appendTail(this.uri, ")", sb);
    }
}
