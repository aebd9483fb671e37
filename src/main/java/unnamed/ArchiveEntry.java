package unnamed;

/**
 * One entry of a zip's central directory, as {@link ZipFiles#readZipCentralDirectory} reads it.
 * dataOffset is resolved from the local header on first use (negative until then).
 */
public final class ArchiveEntry {
    public final String name;
    public final int flags;
    public final int method;
    public final long crc;
    public final long compressedSize;
    public final long size;
    public final long localHeaderOffset;
    public final byte[] extra;
    public final int modTime;
    public long dataOffset = -1L;

    public ArchiveEntry(String name, int flags, int method, long crc, long compressedSize, long size,
                        long localHeaderOffset, byte[] extra, int modTime) {
        this.name = name;
        this.flags = flags;
        this.method = method;
        this.crc = crc;
        this.compressedSize = compressedSize;
        this.size = size;
        this.localHeaderOffset = localHeaderOffset;
        this.extra = extra;
        this.modTime = modTime;
    }

    /** The uncompressed size that inflating the entry is to give (ZipScanCoroutine's name for size). */
    public long getExpectedSize() {
        return size;
    }

    /** General purpose flag bit 0: the entry is encrypted (ZipCrypto or WinZip AES). */
    public boolean isEncrypted() {
        return (flags & 1) != 0;
    }
}
