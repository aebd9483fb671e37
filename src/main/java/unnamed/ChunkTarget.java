/*
 * Value type that pairs a temporary file with the byte count it is expected to reach. Equality and
 * hashing both use the two fields, so two instances for the same file with different sizes are
 * distinct keys.
 */
package unnamed;

import java.io.File;

public final class ChunkTarget {
    public final File tmpFile;
    public final long expectedBytes;

    public ChunkTarget(File tmpFile, long expectedBytes) {
        this.tmpFile = tmpFile;
        this.expectedBytes = expectedBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChunkTarget) {
                ChunkTarget p = (ChunkTarget)obj;
                if (!this.tmpFile.equals(p.tmpFile) || this.expectedBytes != p.expectedBytes) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with the usual 31 multiplier. For example, a file hashing to 2
        // with 10 expected bytes gives 10 + 62 = 72.
        return Long.hashCode(this.expectedBytes) + this.tmpFile.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "ChunkTarget(tmp=" + this.tmpFile + ", expectedBytes=" + this.expectedBytes + ")";
    }
}
