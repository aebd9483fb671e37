/*
 * Stores only a kind byte set at construction and has no behaviour.
 */
package unnamed;

public final class ValueHolder {
    public final byte kind;
    public ValueHolder(byte kind) {
        this.kind = kind;
    }
}
