/*
 * Immutable record that ties a document id and page number to a kind label, detail text and
 * millisecond timestamp. Equality, hashing and the string form all use the same five fields.
 */
package unnamed;

public final class DocumentPageEntry {
    public final String documentId;
    public final int page;
    public final String kindLabel;
    public final String detail;
    public final long atMs;

    public DocumentPageEntry(String documentId, int page, String kindLabel, String detail, long atMs) {
        this.documentId = documentId;
        this.page = page;
        this.kindLabel = kindLabel;
        this.detail = detail;
        this.atMs = atMs;
    }

    /**
     * Two entries are equal only when all five fields match. The string fields are compared by
     * calling equals on this instance's values, so they are expected to be non-null.
     */
    public final boolean equals(Object obj) {
        return this == obj
                || ((obj instanceof DocumentPageEntry
                                && this.documentId.equals(((DocumentPageEntry) obj).documentId)
                                && this.page == ((DocumentPageEntry) obj).page)
                        && this.kindLabel.equals(((DocumentPageEntry) obj).kindLabel))
                && this.detail.equals(((DocumentPageEntry) obj).detail)
                && this.atMs == ((DocumentPageEntry) obj).atMs;
    }

    /**
     * Folds documentId, page, kindLabel and detail in that order through the MiscUtils and
     * ObjectUtils helpers, each given 31 as its multiplier argument. The timestamp's Long.hashCode
     * is then added, so entries that are equal also hash alike.
     */
    public final int hashCode() {
        return Long.hashCode(this.atMs)
                + ObjectUtils.combineStringHash(
                        ObjectUtils.combineStringHash(
                                MiscUtils.hashCombine(this.page, this.documentId.hashCode() * 31, 31),
                                31,
                                this.kindLabel),
                        31,
                        this.detail);
    }

    /**
     * Builds the text field by field in declaration order, and Lerp.appendTail receives the
     * timestamp and the closing parenthesis to finish it.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Entry(documentId=");
        sb.append(this.documentId);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", kindLabel=");
        ObjectUtils.appendAll(sb, this.kindLabel, ", detail=", this.detail, ", atMs=");
        return Lerp.appendTail(this.atMs, ")", sb);
    }
}
