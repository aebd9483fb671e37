/*
 * A mutable holder for two short indices and a one-byte kind.
 */
package unnamed;

public final class PackedRange {
    public short firstIndex;
    public short lastIndex;
    public byte kind;
}
