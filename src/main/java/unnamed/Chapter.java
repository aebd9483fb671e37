/*
 * Immutable value record of one chapter: its index, title, page count, done count and digest. It
 * provides field-wise equality, a matching hash, a text form and a copy method driven by a bit
 * mask.
 */
package unnamed;

public final class Chapter {
    public final int index;
    public final String title;
    public final int pages;
    public final int done;
    public final String digest;

    public Chapter(int index, String title, int pages, int done, String digest) {
        this.index = index;
        this.title = title;
        this.pages = pages;
        this.done = done;
        this.digest = digest;
    }

    // Each set bit in mask keeps the chapter's own value instead of the given argument
    public static Chapter copy(Chapter chapter, String title, int pages, int done, String digest, int mask) {
        // The index always comes from the source chapter, whatever the mask. Bits 2, 4, 8 and 0x10
        // keep the title, pages, done and digest. Example: mask 0x1C with title "B" keeps pages,
        // done and digest, so the copy differs only in its title.
        String newTitle = title;
        int index = chapter.index;
        if ((mask & 2) != 0) {
            newTitle = chapter.title;
        }
        int newPages = (mask & 4) != 0 ? chapter.pages : pages;
        int newDone = (mask & 8) != 0 ? chapter.done : done;
        String newDigest = (mask & 0x10) != 0 ? chapter.digest : digest;
        return new Chapter(index, newTitle, newPages, newDone, newDigest);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Chapter)) {
            return false;
        }
        Chapter other = (Chapter) o;
        // Fields are compared in declaration order, and the title and digest go through
        // ObjectUtils.areEqual.
        if (index != other.index) {
            return false;
        }
        if (!ObjectUtils.areEqual(title, other.title)) {
            return false;
        }
        if (pages != other.pages) {
            return false;
        }
        if (done != other.done) {
            return false;
        }
        if (!ObjectUtils.areEqual(digest, other.digest)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All five fields that equals compares are mixed in declaration order with multiplier 31,
        // so equal chapters hash equally.
        int result = HashMixer.hashString(Integer.hashCode(this.index) * 31, 31, title);
        int withPages = CodeHelpers.hashInt(this.pages, result, 31);
        int withDone = CodeHelpers.hashInt(done, withPages, 31);
        return digest.hashCode() + withDone;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Chapter(index=");
        builder.append(index);
        builder.append(", title=");
        builder.append(title);
        builder.append(", pages=");
        BuilderHelpers.appendIntPair(builder, pages, ", done=", done, ", digest=");
        return TextHelpers.finishWith(digest, ")", builder);
    }

    /**
     * Shorthand for a chapter with done set to 0 and digest set to the empty string.
     */
    public Chapter(int index, String title, int pages) {
        this(index, title, pages, 0, "");
    }
}
