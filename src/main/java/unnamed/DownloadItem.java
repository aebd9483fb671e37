/*
 * Immutable download entry of key, title, byte count and file list. It is compared and hashed by
 * all four fields, and it can turn its byte count into a progress fraction.
 */
package unnamed;

import java.util.List;

public final class DownloadItem {
    public final String key;
    public final String title;
    public final long bytes;
    public final List files;

    public DownloadItem(String key, String title, long bytes, List files) {
        this.key = key;
        this.title = title;
        this.bytes = bytes;
        this.files = files;
    }

    /**
     * Divides bytes by totalBytes and clamps the result to [0, 1]; a zero or negative total
     * returns 0 instead of dividing. Example: 150 bytes of 100 gives 1.5, which is clamped to 1.0.
     */
    public final float getProgress(long totalBytes) {
        return totalBytes > 0L ? MathUtils.coerceIn((float) this.bytes / totalBytes, 0.0f, 1.0f) : 0.0f;
    }

    @Override
    public final String toString() {
        return "Item(key=" + this.key + ", title=" + this.title + ", bytes=" + this.bytes + ", files=" + this.files + ")";
    }

    @Override
    public final int hashCode() {
        // Throws on a null key or title, since both are dereferenced directly here and in equals.
        int result = StringHashUtils.hashLong(Hashing.hashString(this.key.hashCode() * 31, 31, this.title), 31, this.bytes);
        return this.files.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadItem)) return false;
        DownloadItem o = (DownloadItem) other;
        return this.key.equals(o.key)
                && this.title.equals(o.title)
                && this.bytes == o.bytes
                && this.files.equals(o.files);
    }
}
