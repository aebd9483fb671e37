/*
 * Immutable value pair of a chapter count and a skipped flag. Equality, hashing and text all use
 * both fields, so equal results also hash alike.
 */
package unnamed;

public final class ChapterResult {
    public final int chapters;
    public final boolean skipped;

    public ChapterResult(int chapters, boolean skipped) {
        this.chapters = chapters;
        this.skipped = skipped;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChapterResult) {
                ChapterResult other = (ChapterResult) o;
                if (chapters == other.chapters && skipped == other.skipped) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the usual multiplier of 31. For chapters 3 with skipped true it gives 3 *
        // 31 + 1231 = 1324; with skipped false it gives 93 + 1237 = 1330.
        int i = Integer.hashCode(chapters) * 31;
        return Boolean.hashCode(skipped) + i;
    }

    @Override
    public final String toString() {
        // The label reads "Result", not the class name.
        return "Result(chapters=" + chapters + ", skipped=" + skipped + ")";
    }
}
