package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A local file as a {@link DataSource} that holds nothing open: each read opens the file, reads
 * at the position and closes it again, so the source needs no close.
 */
public final class FileRangeSource implements DataSource {
    private final File file;

    public FileRangeSource(File file) {
        this.file = file;
    }

    @Override
    public byte[] readBytes(int length, long position) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(position);
            byte[] data = new byte[length];
            int n = 0;
            while (n < length) {
                int r = raf.read(data, n, length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return n == length ? data : java.util.Arrays.copyOf(data, n);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
