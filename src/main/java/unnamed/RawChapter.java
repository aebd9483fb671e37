/*
 * Immutable record of five strings (title, uri, entryName, kind and sourceName), with value-based
 * equals, hashCode and toString over all five.
 */
package unnamed;

public final class RawChapter {
    public final String entryName;
    public final String kind;
    public final String sourceName;
    public final String title;
    public final String uri;

    public RawChapter(String title, String uri, String entryName, String kind, String sourceName) {
        // getClass() serves as a null check: a null title, uri or sourceName throws
        // NullPointerException here, while entryName and kind may be null.
        title.getClass();
        uri.getClass();
        sourceName.getClass();
        this.title = title;
        this.uri = uri;
        this.entryName = entryName;
        this.kind = kind;
        this.sourceName = sourceName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RawChapter)) {
            return false;
        }
        RawChapter rawChapter = (RawChapter) other;
        return SharedUtils.objectsEqualNullSafe(this.title, rawChapter.title) && SharedUtils.objectsEqualNullSafe(this.uri, rawChapter.uri) && SharedUtils.objectsEqualNullSafe(this.entryName, rawChapter.entryName) && SharedUtils.objectsEqualNullSafe(this.kind, rawChapter.kind) && SharedUtils.objectsEqualNullSafe(this.sourceName, rawChapter.sourceName);
    }

    @Override
    public final int hashCode() {
        // title and sourceName are hashed directly, which the constructor's null checks allow.
        // uri, entryName and kind are folded in between them, with 31 passed to each step.
        return this.sourceName.hashCode() + ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(this.title.hashCode() * 31, 31, this.uri), 31, this.entryName), 31, this.kind);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.newBuilder("RawChapter(title=", this.title, ", uri=", this.uri, ", entryName=");
        ObjectUtils.appendPair(builder, this.entryName, ", kind=", this.kind, ", sourceName=");
        return Strings.appendAndBuild(this.sourceName, ")", builder);
    }
}
