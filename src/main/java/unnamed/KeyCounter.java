package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import kotlin.jvm.functions.Function1;

/**
 * Counts, for each bigram, how many keys contain it (once per key), into counts; FuzzyIndex then
 * sizes its posting arrays by these counts. mode is the shrunk build's lambda selector (13).
 */
public final class KeyCounter implements Function1<String, kotlin.Unit> {
    private final HashMap<String, Integer> counts;
    private final byte mode;

    public KeyCounter(HashMap counts, byte mode) {
        this.counts = counts;
        this.mode = mode;
    }

    @Override
    public kotlin.Unit invoke(String key) {
        HashSet<String> grams = new HashSet<>();
        if (key.length() < 2) {
            if (key.length() > 0) grams.add(key);
        } else {
            for (int k = 0; k < key.length() - 1; k++) grams.add(key.substring(k, k + 2));
        }
        for (String gram : grams) counts.merge(gram, 1, Integer::sum);
        return kotlin.Unit.INSTANCE;
    }
}
