/*
 * Iterates over the lines of a BufferedReader held in the wrapper's source field. hasNext reads
 * one line ahead and caches it until next hands it out. Reaching the end of input sets a flag so
 * that the reader is not read again, and I/O exceptions pass through unchecked.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineReaderIterator implements Iterator, KMappedMarker {
    /**
     * Set once readLine returns null, and never cleared afterwards.
     */
    public boolean exhausted;
    public String pendingLine;
    public final IterableWrapper reader;

    public LineReaderIterator(IterableWrapper iterableWrapper) {
        this.reader = iterableWrapper;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final boolean hasNext() {
        try {
            String str = this.pendingLine;
            if (str == null && !this.exhausted) {
                str = ((BufferedReader) this.reader.source).readLine();
                this.pendingLine = str;
                if (str == null) {
                    this.exhausted = true;
                }
            }
            return str != null;
        } catch (Throwable th) {
            // A checked IOException from readLine escapes as it is, without being wrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        String str = this.pendingLine;
        // Clearing the cache makes the next hasNext call read a new line.
        this.pendingLine = null;
        str.getClass();
        return str;
    }
}
