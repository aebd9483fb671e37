package unnamed;

import java.util.function.BiFunction;

/** The remapping function of FuzzyIndex's vote counts: adds two counts. mode is the shrunk build's lambda selector (0). */
public final class CountMerger implements BiFunction<Object, Object, Object> {
    private final byte mode;

    public CountMerger(byte mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object a, Object b) {
        return ((Number) a).intValue() + ((Number) b).intValue();
    }
}
