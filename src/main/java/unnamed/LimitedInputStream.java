/*
 * Wraps an input stream and passes reads, skips and close straight through to it. It reports a
 * large fixed available() count until a read returns end of stream, and zero from then on.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
   public final InputStream wrapped;
   // Reported as available until the wrapped stream reaches its end.
   public int remaining;

   public LimitedInputStream(InputStream wrapped) {
      this.wrapped = wrapped;
      // 2^30 bytes. Only a read that returns -1 lowers it to zero, and nothing raises it again.
      this.remaining = 1073741824;
   }

   @Override
   public final int available() {
      return this.remaining;
   }

   @Override
   public final void close() throws IOException {
      this.wrapped.close();
   }

   @Override
   public final int read() throws IOException {
      int read = this.wrapped.read();
      if (read == -1) {
         this.remaining = 0;
      }

      return read;
   }

   @Override
   public final long skip(long count) throws IOException {
      // Skipping does not touch remaining, so available() stays high after a skip to the end until
      // a read sees -1.
      return this.wrapped.skip(count);
   }

   @Override
   public final int read(byte[] buffer) throws IOException {
      int read = this.wrapped.read(buffer);
      if (read == -1) {
         this.remaining = 0;
      }

      return read;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int read = this.wrapped.read(buffer, offset, length);
      if (read == -1) {
         this.remaining = 0;
      }

      return read;
   }
}
