/*
 * Immutable set of five byte budgets for reader memory: preview, tiles, bitmap pool, native and
 * SR. It has value equality, hashing and a text form.
 */
package unnamed;

public final class ReaderMemoryBudget {
    public final long previewBytes;
    public final long tileBytes;
    public final long bitmapPoolBytes;
    public final long nativeBytes;
    public final long srBytes;

    // Defaults: 64 MiB tiles, 12 MiB bitmap pool, 12 MiB native, no SR budget
    public ReaderMemoryBudget(long previewBytes) {
        // 67108864 is 64 × 1048576 and 12582912 is 12 × 1048576. So ReaderMemoryBudget(8388608)
        // means 8 MiB of preview plus these defaults.
        this(previewBytes, 67108864L, 12582912L, 12582912L, 0L);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReaderMemoryBudget)) {
            return false;
        }
        ReaderMemoryBudget other = (ReaderMemoryBudget) o;
        if (previewBytes != other.previewBytes) {
            return false;
        }
        if (tileBytes != other.tileBytes) {
            return false;
        }
        if (bitmapPoolBytes != other.bitmapPoolBytes) {
            return false;
        }
        if (nativeBytes != other.nativeBytes) {
            return false;
        }
        // All five fields take part, in the same order that hashCode mixes them.
        return srBytes == other.srBytes;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode, used here for previewBytes and srBytes, folds 64 bits into 32 as (int)(v
        // ^ (v >>> 32)). A value below 2^31, such as 67108864, hashes to itself.
        int result = CodeHelpers.hashLong(CodeHelpers.hashLong(
                CodeHelpers.hashLong(Long.hashCode(previewBytes) * 31, 31, tileBytes), 31, bitmapPoolBytes), 31,
                nativeBytes);
        return Long.hashCode(srBytes) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = CodeHelpers.builderWithLong(previewBytes, "ReaderMemoryBudget(previewBytes=",
                ", tileBytes=");
        builder.append(tileBytes);
        CodeHelpers.appendLabeledLong(builder, ", bitmapPoolBytes=", bitmapPoolBytes, ", nativeBytes=");
        return builder.append(nativeBytes).append(", srBytes=").append(srBytes).append(")").toString();
    }

    public ReaderMemoryBudget(long previewBytes, long tileBytes, long bitmapPoolBytes, long nativeBytes,
            long srBytes) {
        // Nothing checks the range, so zero or negative budgets are stored as given.
        this.previewBytes = previewBytes;
        this.tileBytes = tileBytes;
        this.bitmapPoolBytes = bitmapPoolBytes;
        this.nativeBytes = nativeBytes;
        this.srBytes = srBytes;
    }
}
