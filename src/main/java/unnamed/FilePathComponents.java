/*
 * Value holder for a file root and its list of path segments; equality, hashing and the string
 * form all use both fields.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class FilePathComponents {
    public final File root;
    public final List segments;

    public FilePathComponents(File file, List list) {
        this.root = file;
        this.segments = list;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof FilePathComponents) && this.root.equals(((FilePathComponents) obj).root) && this.segments.equals(((FilePathComponents) obj).segments));
    }

    public final int hashCode() {
        // Computed as root hash times 31 plus the segments hash, which stays consistent with
        // equals comparing both fields.
        return this.segments.hashCode() + (this.root.hashCode() * 31);
    }

    public final String toString() {
        return "FilePathComponents(root=" + this.root + ", segments=" + this.segments + ")";
    }
}
