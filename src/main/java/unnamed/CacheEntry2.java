/*
 * Keeps a response's request time, receive time, TLS flag and headers, and stores them as a
 * line-based text record. One constructor copies the values from a Response. The other reads them
 * back in the same order that writeTo writes them: sent time, received time, TLS flag, header
 * count, then one "name: value" line per header.
 */
package unnamed;
import kotlin.Lazy;

import android.graphics.Bitmap;

public final class CacheEntry2 {
    public final boolean isTls;
    public final Lazy localCertsLazy;
    public final Lazy principalLazy;
    public final long receivedResponseMillis;
    public final long sentRequestMillis;
    public final Headers varyHeaders;

    public CacheEntry2(Response p) {
        Lazy lazy;
        Lazy lazy2;
        lazy = Columns.lazy(LazyMode.NONE, new LazyCertSupplier(this, (byte) 0));
        this.principalLazy = lazy;
        lazy2 = Columns.lazy(LazyMode.NONE, new LazyCertSupplier(this, (byte) 1));
        this.localCertsLazy = lazy2;
        this.sentRequestMillis = p.sentRequestAtMillis;
        this.receivedResponseMillis = p.receivedResponseAtMillis;
        this.isTls = p.handshake != null;
        this.varyHeaders = p.headers;
    }

    public CacheEntry2(SourceReader iy) {
        Lazy lazy;
        Lazy lazy2;
        lazy = Columns.lazy(LazyMode.NONE, new LazyCertSupplier(this, (byte) 0));
        this.principalLazy = lazy;
        lazy2 = Columns.lazy(LazyMode.NONE, new LazyCertSupplier(this, (byte) 1));
        this.localCertsLazy = lazy2;
        this.sentRequestMillis = Long.parseLong(iy.readLine(Long.MAX_VALUE));
        this.receivedResponseMillis = Long.parseLong(iy.readLine(Long.MAX_VALUE));
        // Any positive number reads as TLS, while writeTo only ever writes 1 or 0.
        this.isTls = Integer.parseInt(iy.readLine(Long.MAX_VALUE)) > 0;
        // This count sets how many header lines the loop reads next; a line that is not a number
        // makes parseInt throw.
        int parseInt = Integer.parseInt(iy.readLine(Long.MAX_VALUE));
        PathBuilder lt = new PathBuilder((byte) 0);
        for (int i = 0; i < parseInt; i++) {
            // Each header line has the form "name: value".
            String line = iy.readLine(Long.MAX_VALUE);
            Bitmap.Config config = BitmapDefaults.defaultConfig;
            int colon = StringUtils.indexOf(line, ':', 0, 6);
            // A header line that has no colon stops parsing through Preconditions.fail.
            if (colon == -1) {
                Preconditions.fail("Unexpected header: ".concat(line));
                throw null;
            }
            // Only the name is trimmed, so for "Vary: Accept" the name is "Vary" and add receives
            // " Accept" with its leading space.
            String name = StringUtils.trim(line.substring(0, colon)).toString();
            colon++;
            lt.add(name, line.substring(colon));
        }
        this.varyHeaders = lt.build();
    }

    public final void writeTo(SinkWriter hy) {
        hy.writeDecimalLong(this.sentRequestMillis);
        // Byte 10 is a newline and ends each field, so the parsing constructor can split the
        // fields with readLine.
        hy.writeByte(10);
        hy.writeDecimalLong(this.receivedResponseMillis);
        hy.writeByte(10);
        hy.writeDecimalLong(this.isTls ? 1L : 0L);
        hy.writeByte(10);
        Headers f = this.varyHeaders;
        // The count comes before the header lines because the parsing constructor reads it as its
        // loop bound.
        hy.writeDecimalLong(f.size());
        hy.writeByte(10);
        int size = f.size();
        for (int i = 0; i < size; i++) {
            hy.writeUtf8(f.nameAt(i));
            hy.writeUtf8(": ");
            hy.writeUtf8(f.valueAt(i));
            hy.writeByte(10);
        }
    }
}
