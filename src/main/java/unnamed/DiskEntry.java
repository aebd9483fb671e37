/*
 * Immutable value for one disk entry, made of its size, modification time, directory flag and
 * name. Equality, hashing and text form are all built from these four fields.
 */
package unnamed;

public final class DiskEntry {

    public final long size;
    public final long modified;
    public final boolean isDirectory;
    public final String name;

    public DiskEntry(long size, long modified, boolean is_directory, String name) {
        this.size = size;
        this.modified = modified;
        this.isDirectory = is_directory;
        this.name = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DiskEntry)) return false;
        DiskEntry other = (DiskEntry) object;
        // Two entries are equal only when all four fields match. name must be non-null here and in
        // hashCode, because a null name throws NullPointerException.
        return this.size == other.size
                && this.modified == other.modified
                && this.isDirectory == other.isDirectory
                && this.name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
        // entries always hash the same.
        int result = Long.hashCode(size);
        result = (31 * result) + Long.hashCode(modified);
        result = (31 * result) + Boolean.hashCode(isDirectory);
        result = (31 * result) + name.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DiskEntry(size=").append(size).append(", modified=").append(modified)
                .append(", isDirectory=").append(isDirectory).append(", name=").append(name)
                .append(")");
        return sb.toString();
    }
}
