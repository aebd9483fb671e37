/*
 * Mutable holder for a short kind plus start, end and size ints.
 */
package unnamed;

public final class ChunkHeader {
    public short kind;
    public int start;
    public int end;
    public int size;
}
