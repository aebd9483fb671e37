package unnamed;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public final class CachedTarSource {
    public final long size;
    public final Object source;
    public final Object cache;

    // Reads the whole tar file into memory; entries are listed lazily.
    public CachedTarSource(FileInputStream stream, long j) throws IOException {
        this.size = j;
        byte[] bytes;
        try {
            bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(stream, e);
            }
        }
        stream.close();
        this.source = bytes;
        this.cache = new ArrayList<>();
    }

    public final byte[] readEntryData(TarEntry entry) throws EOFException {
        int len = (int) entry.size;
        byte[] bytes = new byte[len];
        readAt(bytes, entry.offset);
        return bytes;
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
    public final ArrayList<TarEntry> listEntries() throws EOFException {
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
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    String rawName = new String(header, 0, 100, charset);
                    String name = kotlin.text.StringsKt.substringBefore(rawName, '\u0000', rawName);
                    String sizeField = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(new String(header, 124, 12, charset), '\u0000', ' ', false)).toString();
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

}
