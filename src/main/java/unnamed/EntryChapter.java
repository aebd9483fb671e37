/*
 * Immutable value holding a title, entry name and kind, with equality, hashing and a readable form
 * built from all three fields.
 */
package unnamed;

public final class EntryChapter {
    public final String entryName;
    public final String kind;
    public final String title;

    public EntryChapter(String str, String str2, String str3) {
        // Only the title is null-checked here; the other two are dereferenced later by equals and
        // hashCode.
        str.getClass();
        this.title = str;
        this.entryName = str2;
        this.kind = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntryChapter)) {
            return false;
        }
        EntryChapter entryChapter = (EntryChapter) obj;
        // The title is compared through a helper, while entryName and kind use their own equals.
        return SharedUtils.areEqual(this.title, entryChapter.title) && this.entryName.equals(entryChapter.entryName) && this.kind.equals(entryChapter.kind);
    }

    @Override
    public final int hashCode() {
        int titleHash = this.title.hashCode();
        return ObjectUtils.combineStringHash(titleHash * 31, 31, this.entryName) + this.kind.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.startBuilder("EntryChapter(title=", this.title, ", entryName=", this.entryName, ", kind=");
        return Strings.closeBuilder(this.kind, ")", builder);
    }
}
