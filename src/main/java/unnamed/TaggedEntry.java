package unnamed;

/**
 * The tagged entry that ModelMapper's mode 11 formats as "【tag】×count", then text and note on lines
 * of their own (no file; written from that one caller, which reads these four fields).
 */
public final class TaggedEntry {
    public final String tag;
    public final int count;
    public final String text;
    public final String note;

    public TaggedEntry(String tag, int count, String text, String note) {
        this.tag = tag;
        this.count = count;
        this.text = text;
        this.note = note;
    }
}
