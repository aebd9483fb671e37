/*
 * Holds a version number, a payload byte array stored without copying, and a compressed flag.
 */
package unnamed;

public final class EncodedChunk {
    public final int version;
    public final byte[] payload;
    public final boolean compressed;

    public EncodedChunk(int version, byte[] payload, boolean compressed) {
        this.version = version;
        this.payload = payload;
        this.compressed = compressed;
    }
}
