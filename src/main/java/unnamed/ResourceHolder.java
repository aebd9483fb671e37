/*
 * Closeable wrapper around one ResourceHandle. close() forwards to the handle, so
 * try-with-resources on the holder releases it.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
    public final ResourceHandle resource;

    public ResourceHolder(ResourceHandle resource) {
        this.resource = resource;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.resource.close();
    }
}
