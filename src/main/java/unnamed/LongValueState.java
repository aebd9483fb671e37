/*
 * Immutable holder for a single long value, as a BaseState subtype.
 */
package unnamed;

public final class LongValueState extends BaseState {
    public final long value;

    public LongValueState(long value) {
        this.value = value;
    }
}
