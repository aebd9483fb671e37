package unnamed;

import java.nio.ByteBuffer;

/**
 * The block table of the metadata sum file and the one block that CompressedStringTable decoded
 * last. MetadataLoader builds it (as StringSourceReader) from the header bytes it read.
 * The header is big-endian, as MetadataLoader reads its block count: int magic, int total string
 * count, int strings per block, unsigned short block count at offset 12, then one int per block
 * with the compressed length of that block; the blocks follow the header in order.
 */
public final class StringBlockCache {
    public final int totalCount;
    public final int blockSize;
    public final int blockCount;
    public final long[] blockOffsets;
    public final int[] blockLengths;
    public final BlockLoader blockSource;
    public int currentBlock = -1;
    public byte[] currentBytes;
    public int[] entryOffsets;

    public StringBlockCache(byte[] header, BlockLoader blockSource) {
        this.blockSource = blockSource;
        ByteBuffer b = ByteBuffer.wrap(header);
        b.getInt();
        this.totalCount = b.getInt();
        this.blockSize = b.getInt();
        this.blockCount = b.getShort() & 0xFFFF;
        this.blockOffsets = new long[blockCount];
        this.blockLengths = new int[blockCount];
        long offset = header.length;
        for (int i = 0; i < blockCount; i++) {
            blockLengths[i] = b.getInt();
            blockOffsets[i] = offset;
            offset += blockLengths[i];
        }
    }
}
