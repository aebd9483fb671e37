package unnamed;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public final class CachedTarSource implements DataSource, CaptureResult {
    public final long size;
    public final Object source;
    public final Object cache;

    // Reads the whole tar file into memory; entries are listed lazily.
    public CachedTarSource(FileInputStream stream, long j) throws IOException {
        this.size = j;
        byte[] bytes;
        try {
            bytes = StreamUtils.readBytes(stream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeFinally(stream, e);
            }
        }
        stream.close();
        this.source = bytes;
        this.cache = new ArrayList<>();
    }

    public CachedTarSource(CaptureResult delegate, SourceSnapshot sourceSnapshot, long j) {
        this.source = delegate;
        this.cache = sourceSnapshot;
        this.size = j;
    }

    @Override
    public final SourceSnapshot getSnapshot() {
        return (SourceSnapshot) this.cache;
    }

    @Override // unnamed.CaptureResult
    public final long getTimestamp() {
        CaptureResult delegate = (CaptureResult) this.source;
        if (delegate != null) {
            return delegate.getTimestamp();
        }
        long j = this.size;
        if (j != -1) {
            return j;
        }
        Preconditions.illegalState("No timestamp is available.");
        return 0L;
    }

    @Override // unnamed.CaptureResult
    public final FocusState getFocusState() {
        CaptureResult delegate = (CaptureResult) this.source;
        if (delegate != null) {
            return delegate.getFocusState();
        }
        return FocusState.UNKNOWN;
    }

    public final byte[] readEntryData(TarEntry entry) throws EOFException {
        int len = (int) entry.size;
        byte[] bytes = new byte[len];
        readAt(bytes, entry.offset);
        return bytes;
    }

    @Override // unnamed.CaptureResult
    public final ExposureState getExposureState() {
        CaptureResult delegate = (CaptureResult) this.source;
        if (delegate != null) {
            return delegate.getExposureState();
        }
        return ExposureState.UNKNOWN;
    }

    // Serves reads from cached 512 KiB blocks; a read spanning two blocks goes straight to the delegate.
    @Override
    public final byte[] read(int length, long position) {
        long size = this.size;
        if (position < size && length > 0) {
            int count = (int) Math.min(length, size - position);
            int block = (int) (position / 524288L);
            if (block != (int) ((count + position - 1L) / 524288L)) {
                return ((DelegatingHandler) this.source).read(count, position);
            }
            long blockIndex = block;
            byte[] blockData;
            synchronized ((BlockCache) this.cache) {
                blockData = (byte[]) ((BlockCache) this.cache).get(blockIndex);
            }
            if (blockData == null) {
                long blockStart = blockIndex * 524288L;
                int blockLength = (int) Math.min(524288L, this.size - blockStart);
                blockData = ((DelegatingHandler) this.source).read(blockLength, blockStart);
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

    @Override // unnamed.CaptureResult
    public final WhiteBalanceState getWhiteBalanceState() {
        CaptureResult delegate = (CaptureResult) this.source;
        if (delegate != null) {
            return delegate.getWhiteBalanceState();
        }
        return WhiteBalanceState.UNKNOWN;
    }

    public final void readAt(byte[] buffer, long j) throws EOFException {
        int i = (int) j;
        if (i + buffer.length > ((byte[]) this.source).length) {
            throw new EOFException(FloatHelper.format("tar 数据不足: need=", buffer.length, i, " at="));
        }
        System.arraycopy((byte[]) this.source, i, buffer, 0, buffer.length);
    }

    // Walks the 512-byte tar headers once and caches the accepted regular-file entries;
    // an all-zero header ends the scan.
    public final ArrayList listEntries() throws EOFException {
        ArrayList entries = (ArrayList) this.cache;
        if (entries.isEmpty()) {
            byte[] header = new byte[512];
            long position = 0L;
            headers:
            while (true) {
                long dataStart = position + 512L;
                if (dataStart > this.size) {
                    break;
                }
                readAt(header, position);
                int i = 0;
                while (i < 512) {
                    if (header[i] == 0) {
                        i++;
                        continue;
                    }
                    Charset charset = Encodings.UTF_8;
                    String rawName = new String(header, 0, 100, charset);
                    String name = StringHelpers.substringBefore(rawName, '\u0000', rawName);
                    String sizeField = StringHelpers.trim(StringHelpers.replace(new String(header, 124, 12, charset), '\u0000', ' ')).toString();
                    if (sizeField.length() <= 0) {
                        sizeField = null;
                    }
                    Long parsedSize;
                    long entrySize;
                    if (sizeField != null && (parsedSize = RegexUtils.toLongOrNull(8, sizeField)) != null) {
                        entrySize = parsedSize;
                    } else {
                        entrySize = 0L;
                    }
                    byte type = header[156];
                    EntrySizeLimits entrySizeLimits = EntrySizeLimits.INSTANCE;
                    String path = entrySizeLimits.normalizeEntryPath(name);
                    long nextBlock;
                    if (path == null) {
                        nextBlock = (dataStart + entrySize + 511L) / 512L;
                    } else {
                        if (entrySizeLimits.isPathTraversal(path)) {
                            throw new SecurityException("tar entry 路径穿越: ".concat(path));
                        }
                        // Type '0' or NUL marks a regular file.
                        if ((type == 48 || type == 0) && !entrySizeLimits.isHiddenEntry(path)) {
                            long scaledSize = entrySize / 50L;
                            if (scaledSize < 1L) {
                                scaledSize = 1L;
                            }
                            String rejection = entrySizeLimits.checkEntry(scaledSize, entrySize);
                            if (rejection != null) {
                                throw new SecurityException(Strings.concat("tar entry 拒绝: ", path, " (", rejection, ")"));
                            }
                            entries.add(new TarEntry(dataStart, entrySize, path));
                        }
                        nextBlock = (dataStart + entrySize + 511L) / 512L;
                    }
                    position = nextBlock * 512L;
                    continue headers;
                }
                break;
            }
            if (entries.size() > 20000) {
                throw new SecurityException(ObjectUtils.concatIntString(entries.size(), "entry 数超限: "));
            }
            return entries;
        }
        return entries;
    }

    public CachedTarSource(DelegatingHandler delegatingHandler, long j, int i) {
        this.source = delegatingHandler;
        this.size = j;
        if (i <= 0) {
            Preconditions.illegalArgument("cacheBlocks 必须 > 0");
            throw null;
        }
        this.cache = new BlockCache(i);
    }
}
