package unnamed;

import java.util.Comparator;
import kotlin.Pair;

/**
 * Orders FuzzyIndex.findSimilar's (score, record index) candidates best first: higher score, then
 * (guess) more votes of the record.
 */
public final class CandidateComparator implements Comparator<Pair> {
    private final ScoreSelector selector;
    private final FuzzyIndex index;

    public CandidateComparator(ScoreSelector selector, FuzzyIndex index) {
        this.selector = selector;
        this.index = index;
    }

    @Override
    public int compare(Pair a, Pair b) {
        int byScore = Float.compare(selector.invoke(b), selector.invoke(a));
        if (byScore != 0) return byScore;
        return Integer.compare(index.records.get((Integer) b.getSecond()).votes, index.records.get((Integer) a.getSecond()).votes);
    }
}
