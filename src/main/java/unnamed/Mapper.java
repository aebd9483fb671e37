package unnamed;

/** Provides a mapped value given a key. */
public interface Mapper {
    /**
     * Has a single abstract method, so a lambda can implement it.
     */
    Object map(MapperInput key);
}
