/*
 * Serves byte-range reads for an archive reader, keeping one cached window and the end of the last
 * read on the source, all under the source's lock. A read that continues the last one, or lands
 * inside the window, goes through the cache and refills it on a miss; any other read is fetched
 * directly.
 */
package com.brabenia.reader.format.archive;

import java.util.Arrays;

import unnamed.ArrayOps;
import unnamed.ByteSource;
import unnamed.CachedByteSource;

public final class ArchiveStreamBridge {
    private final ByteSource source;

    public ArchiveStreamBridge(ByteSource source) {
        this.source = source;
    }

    public final byte[] read(long offset, int length) {
        // The source must be a CachedByteSource; any other ByteSource makes this cast throw
        // ClassCastException.
        CachedByteSource cached = (CachedByteSource) source;
        byte[] data;
        synchronized (cached.lock) {
            long totalSize = cached.totalSize;
            // Past the end or a non-positive length yields an empty array, e.g. offset 100 on a
            // 100-byte source.
            if (offset >= totalSize || length <= 0) {
                return new byte[0];
            }

            // Clamps to the bytes left: length 50 at offset 80 of a 100-byte source gives 20.
            int actualLength = (int) Math.min(length, totalSize - offset);

            // A non-sequential read outside the cached window is fetched directly (at most 64 KiB) and not cached
            if (offset != cached.lastReadEnd) {
                long cacheStart = cached.cacheStart;
                if (offset >= cached.cacheEnd || cacheStart > offset) {
                    byte[] direct = cached.readRemote((int) Math.min(actualLength, 65536L), offset);
                    cached.lastReadEnd = offset + direct.length;
                    return direct;
                }
            }

            data = cached.readFromCache(actualLength, offset);
            if (data == null) {
                // Cache miss: refill the cache with at least one chunk starting at offset
                byte[] chunk = cached.readRemote((int) Math.min(Math.max(actualLength, cached.chunkSize),
                        cached.totalSize - offset), offset);
                cached.cacheBuffer = chunk;
                cached.cacheStart = offset;
                cached.cacheEnd = chunk.length + offset;

                int returnLen = Math.min(actualLength, chunk.length);
                cached.lastReadEnd = offset + returnLen;

                // Either branch returns a copy, so callers never hold the cache buffer itself.
                return returnLen == chunk.length ? Arrays.copyOf(chunk, chunk.length) : ArrayOps.copyOfRange(chunk, 0, returnLen);
            }
            cached.lastReadEnd = offset + data.length;
        }
        return data;
    }

}
