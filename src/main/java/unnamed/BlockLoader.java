package unnamed;

/**
 * Reads one compressed block of the metadata sum file: length bytes at offset of the file.
 * MetadataLoader hands one in as a lambda over its open RandomAccessFile.
 */
public interface BlockLoader {
    byte[] invoke(long offset, int length);
}
