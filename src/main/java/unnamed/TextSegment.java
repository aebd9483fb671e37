package unnamed;

/**
 * A piece of text with its flags, as ModelMapper's modes 24 (the low 8 bits of flags all zero) and
 * 25 (the text trimmed) read it (no file; written from those callers).
 */
public final class TextSegment {
    public final int flags;
    public final CharSequence text;

    public TextSegment(int flags, CharSequence text) {
        this.flags = flags;
        this.text = text;
    }
}
