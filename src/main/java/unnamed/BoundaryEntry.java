/*
 * Value object whose final fields pair a page number with a bitmap, an optional Float split and a
 * forward flag. Equality and hashing cover all four fields, so two entries match only when every
 * field matches, including both splits being null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * 将 bmp，page，split（可选）和 forward 绑定在一起的边界条目。
 */
public final class BoundaryEntry {
    @NonNull public final Bitmap bitmap;
    public final int page;
    /**
     * Null means no split; equals treats two nulls as equal and hashCode hashes null as 0.
     */
    @Nullable public final Float split;
    public final boolean forward;

    public BoundaryEntry(int page, @NonNull Bitmap bitmap, @Nullable Float split, boolean forward) {
        // Rejecting a null bitmap here lets hashCode call bitmap.hashCode() without a null check.
        this.bitmap = Objects.requireNonNull(bitmap);
        this.page = page;
        this.split = split;
        this.forward = forward;
    }

    @Override public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BoundaryEntry)) return false;
        BoundaryEntry other = (BoundaryEntry) obj;
        return Objects.equals(bitmap, other.bitmap) &&
               page == other.page &&
               Objects.equals(split, other.split) &&
               forward == other.forward;
    }

    @Override public int hashCode() {
        int result = bitmap.hashCode();
        result = 31 * result + page;
        result = 31 * result + (split != null ? split.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(forward);
        return result;
    }

    @Override public String toString() {
        return "BoundaryEntry(bmp=" + bitmap + ", page=" + page + ", split=" + split + ", forward=" + forward + ")";
    }
}
