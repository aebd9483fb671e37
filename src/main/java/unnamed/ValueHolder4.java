package unnamed;

/**
 * Holds a CopyableBase value, with an optional merge hook that returns
 * null by default.
 */
public interface ValueHolder4 {

    void setValue(unnamed.CopyableBase value);

    /**
     * Returns null for every input by default. Implementations that need merging must override it.
     */
    default unnamed.CopyableBase merge(unnamed.CopyableBase currentValue, unnamed.CopyableBase proposed, unnamed.CopyableBase previous) {
        return null;
    }

    unnamed.CopyableBase getValue();
}
