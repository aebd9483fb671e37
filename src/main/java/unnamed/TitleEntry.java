package unnamed;

/**
 * One entry {@link PermutationMatcher} pairs: its kind, its {@link TitleSource} and the time it
 * started ({@link ObjectUtils#addEntry} makes them in that order).
 */
public final class TitleEntry {
    public final int kind;
    public final TitleSource spec;
    public final long startTime;

    public TitleEntry(int kind, TitleSource spec, long startTime) {
        this.kind = kind;
        this.spec = spec;
        this.startTime = startTime;
    }
}
