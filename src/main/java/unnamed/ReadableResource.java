/*
 * Closeable byte source that reports its size and can be read either as a range of bytes or as a
 * stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.InputStream;

public interface ReadableResource extends Closeable {

    public abstract long getSize();

    public abstract byte[] readBytes(int offset, long length);

    public abstract InputStream openStream();

}
