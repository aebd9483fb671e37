package unnamed;

/**
 * Random-access reads of an archive's bytes (a local file by pread, a descriptor, a remote
 * resource): the zip reader in {@link ZipFiles} reads central directory, headers and entry data
 * through it.
 */
public interface DataSource {
    /** Up to {@code length} bytes from {@code position}; fewer only at the end of the data. */
    byte[] readBytes(int length, long position);

    /** Reads into {@code target}; the count read, 0 or less at the end of the data. */
    default int readAt(long position, byte[] target, int offset, int length) {
        byte[] data = readBytes(length, position);
        System.arraycopy(data, 0, target, offset, data.length);
        return data.length;
    }

    /** True when one large read is cheaper than several small ones (checked by readZipEntry). */
    default boolean preferWholeRead() {
        return false;
    }
}
