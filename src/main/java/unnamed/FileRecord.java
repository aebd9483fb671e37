/*
 * Immutable pair of a relative path and a byte count with value equality: two records are equal
 * exactly when both paths are equal strings and both counts match.
 */
package unnamed;

public final class FileRecord {
    public final String relPath;
    public final long bytes;
    
    public FileRecord(long bytes, String relPath) {
        this.relPath = relPath;
        this.bytes = bytes;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FileRecord) {
                FileRecord obj2 = (FileRecord) obj;
                
                if (this.relPath.equals(obj2.relPath) && this.bytes == obj2.bytes) {
                    return true;
                }
                
                return false;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Path hash times 31 plus the count's hash, so equal records hash alike; relPath must not
        // be null here or in equals.
        return Long.hashCode(this.bytes) + this.relPath.hashCode() * 31;
    }
    
    @Override
    public String toString() {
        return "FileRecord(relPath=" + this.relPath + ", bytes=" + this.bytes + ")";
    }
}
