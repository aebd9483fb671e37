package unnamed;

import java.util.Arrays;

// The block cache of a remote source (512 KiB blocks over a ByteSource), moved unchanged
// out of CachedTarSource.java, where the shrunk build merged it with the tar reader.
public final class BlockCachedSource implements ByteSource {
    public final long size;
    public final Object source;
    public final Object cache;

    // Serves reads from cached 512 KiB blocks; a read spanning two blocks goes straight to the delegate.
    @Override
    public final byte[] read(int length, long position) {
        long size = this.size;
        if (position < size && length > 0) {
            int count = (int) Math.min(length, size - position);
            int block = (int) (position / 524288L);
            if (block != (int) ((count + position - 1L) / 524288L)) {
                return ((ByteSource) this.source).read(count, position);
            }
            long blockIndex = block;
            byte[] blockData;
            synchronized ((BlockCache) this.cache) {
                blockData = ((BlockCache) this.cache).get(blockIndex);
            }
            if (blockData == null) {
                long blockStart = blockIndex * 524288L;
                int blockLength = (int) Math.min(524288L, this.size - blockStart);
                blockData = ((ByteSource) this.source).read(blockLength, blockStart);
                synchronized ((BlockCache) this.cache) {
                    ((BlockCache) this.cache).put(blockIndex, blockData);
                }
            }
            int offset = (int) (position - blockIndex * 524288L);
            int min = Math.min(count, blockData.length - offset);
            if (min <= 0) {
                return new byte[0];
            }
            if (min == blockData.length && offset == 0) {
                return Arrays.copyOf(blockData, blockData.length);
            }
            return ArrayUtils.copyOfRange(blockData, offset, min + offset);
        }
        return new byte[0];
    }

    public BlockCachedSource(ByteSource delegatingHandler, long j, int i) {
        this.source = delegatingHandler;
        this.size = j;
        if (i <= 0) {
            Preconditions.illegalArgument("cacheBlocks 必须 > 0");
            throw null;
        }
        this.cache = new BlockCache(i);
    }
}
