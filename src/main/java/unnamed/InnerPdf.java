/*
 * Value pair of a ScanEntry and a title; equality and hashing use both, and neither may be null,
 * since equals and hashCode call methods on them.
 */
package unnamed;

public final class InnerPdf {
    public final ScanEntry entry;
    public final String title;

    public InnerPdf(ScanEntry pdfEntry, String str) {
        this.entry = pdfEntry;
        this.title = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InnerPdf)) {
            return false;
        }
        InnerPdf other = (InnerPdf) obj;
        return this.entry.equals(other.entry) && this.title.equals(other.title);
    }

    @Override
    public final int hashCode() {
        // Example: an entry hash of 2 and a title hash of 5 give 2 * 31 + 5 = 67.
        return (this.entry.hashCode() * 31) + this.title.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InnerPdf(entry=").append(this.entry);
        sb.append(", title=").append(this.title);
        return sb.append(")").toString();
    }
}
