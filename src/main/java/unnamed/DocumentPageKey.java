/*
 * Value key made of a document id and a page number; equals and hashCode both use both fields, so
 * the key works in hash maps and sets.
 */
package unnamed;

public final class DocumentPageKey {
    public final String documentId;
    public final int page;

    public DocumentPageKey(String documentId, int page) {
        // getClass() makes a null documentId throw NullPointerException at construction, which is
        // what lets hashCode call documentId.hashCode() safely.
        documentId.getClass();
        this.documentId = documentId;
        this.page = page;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DocumentPageKey)) {
                return false;
            }
            DocumentPageKey documentPageKey = (DocumentPageKey) obj;
            if (!SharedUtils.objectsEqualNullSafe(this.documentId, documentPageKey.documentId) || this.page != documentPageKey.page) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 × documentId hash plus page; e.g. page 3 of a document whose id hashes to 10 gives
        // 313.
        return Integer.hashCode(this.page) + (this.documentId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Key(documentId=" + this.documentId + ", page=" + this.page + ")";
    }
}
