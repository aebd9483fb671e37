package unnamed;

import java.io.Closeable;
import java.util.zip.Inflater;

/**
 * A raw-deflate Inflater with its read buffers, reused across readZipEntry calls (pooled by
 * PreadFileSource); close ends the Inflater.
 */
public final class InflaterContext implements Closeable {
    public final Inflater inflater = new Inflater(true);
    public final byte[] buffer = new byte[65536];
    public final byte[] scratch = new byte[1];

    @Override
    public void close() {
        inflater.end();
    }
}
