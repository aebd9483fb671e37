package unnamed;

/** A candidate record of a metadata match: its index in FuzzyIndex.records, its score, and whether it is preferred on a tie. */
public final class ScoredMatch {
    public final int recordIndex;
    public final float score;
    public final boolean preferred;

    public ScoredMatch(int recordIndex, float score, boolean preferred) {
        this.recordIndex = recordIndex;
        this.score = score;
        this.preferred = preferred;
    }
}
