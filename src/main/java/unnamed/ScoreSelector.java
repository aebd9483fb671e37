package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** Selects the score (first) of a (score, record index) candidate of FuzzyIndex.findSimilar. mode is the shrunk build's lambda selector (22). */
public final class ScoreSelector implements Function1<Pair, Float> {
    private final byte mode;

    public ScoreSelector(byte mode) {
        this.mode = mode;
    }

    @Override
    public Float invoke(Pair candidate) {
        return (Float) candidate.getFirst();
    }
}
