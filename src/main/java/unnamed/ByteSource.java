package unnamed;

/** Bytes read by position, for an archive opened by the native reader (ArchiveStreamBridge). */
public interface ByteSource {
    /** Up to {@code length} bytes from {@code position}; empty past the end. */
    byte[] read(int length, long position);
}
