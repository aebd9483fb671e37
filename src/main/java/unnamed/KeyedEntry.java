package unnamed;

/**
 * Pairs a key with a value; getKey returns the stored key unchanged.
 */
public final class KeyedEntry implements KeyProvider {
    public final gp1 key;
    public final mp1 value;

    public KeyedEntry(gp1 key, mp1 value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final gp1 getKey() {
        return key;
    }
}
