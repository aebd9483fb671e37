/*
 * Value pair of a manifest and a byte count, with equality, hashing and a readable form over both
 * fields.
 */
package unnamed;

public final class CacheEntry4 {
    public final SrManifest manifest;
    public final long bytes;

    public CacheEntry4(SrManifest manifest, long bytes) {
        this.manifest = manifest;
        this.bytes = bytes;
    }
    @Override
    public final boolean equals(Object p) {
        if (this != p) {
            if (p instanceof CacheEntry4) {
                CacheEntry4 that = (CacheEntry4) p;
                // Equal only when the manifests are equal and the byte counts match exactly;
                // manifest is called directly, so it must be non-null.
                if (manifest.equals(that.manifest) && bytes == that.bytes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Combines with multiplier 31, so equal entries give equal hashes, matching equals.
        return (31 * manifest.hashCode() + Long.hashCode(bytes));
    }
    @Override
    public final String toString() {
        return "SrCacheEntry(manifest=" + manifest + ", bytes=" + bytes + ")";
    }
}
