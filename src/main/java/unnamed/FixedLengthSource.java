/*
 * Wraps an upstream source whose body is exactly bytesRemaining bytes long. Reads never ask for
 * more than the bytes still owed, and -1 signals the end of the body. responseBodyComplete runs
 * when the count reaches zero, when upstream ends early, or when close cannot drain the bytes left
 * over. Any Throwable raised inside read is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends ForwardingSource {
   public final RawSource upstreamSource;
   public long bytesRemaining;

   public FixedLengthSource(RawSource upstreamSource, long bytesRemaining) {
      super(upstreamSource);
      this.upstreamSource = upstreamSource;
      this.bytesRemaining = bytesRemaining;
      // A zero-length body counts as complete before any read.
      if (bytesRemaining == 0L) {
         this.responseBodyComplete();
      }

   }

   @Override
   public final void close() {
      if (!this.closed) {
         if (this.bytesRemaining != 0L) {
            byte[] emptyBytes = ThreadUtil.EMPTY_BYTE_ARRAY;
            TimeUnit.MILLISECONDS.getClass();

            boolean discarded;
            try {
               // On close with bytes still left, this tries to drain them through
               // ThreadUtil.discard; an IOException is treated the same as a false result.
               discarded = ThreadUtil.discard(this, 100);
            } catch (IOException e) {
               discarded = false;
            }

            if (!discarded) {
               // If the rest could not be drained, the connection is told noNewExchanges before
               // the body is marked complete.
               this.upstreamSource.connection.noNewExchanges();
               this.responseBodyComplete();
            }
         }

         // closed is set even when draining failed, so a second close does nothing.
         this.closed = true;
      }
   }

   @Override
   public final long read(long byteCount, Buffer2 sink) {
      try {
         // Throws NullPointerException for a null sink before any other check.
         sink.getClass();
         if (byteCount >= 0L) {
            if (!this.closed) {
               long remaining = this.bytesRemaining;
               if (remaining == 0L) {
                  return -1L;
               } else {
                  // Asks upstream for at most the bytes still owed; for example, with 30 remaining
                  // and byteCount 100, only 30 are requested.
                  long read = super.read(Math.min(remaining, byteCount), sink);
                  // Upstream ended before the declared length, so the body is short: completion is
                  // signalled and then a ProtocolException is thrown.
                  if (read == -1L) {
                     this.upstreamSource.connection.noNewExchanges();
                     ProtocolException exception = new ProtocolException("unexpected end of stream");
                     this.responseBodyComplete();
                     throw exception;
                  } else {
                     remaining = this.bytesRemaining - read;
                     this.bytesRemaining = remaining;
                     if (remaining == 0L) {
                        this.responseBodyComplete();
                     }

                     return read;
                  }
               }
            } else {
               Preconditions.throwIllegalState("closed");
               return 0L;
            }
         } else {
            Preconditions.throwIllegalArgument(StringConcat.prefixLong(byteCount, "byteCount < 0: "));
            return 0L;
         }
      } catch (Throwable thrown) {
         // Whatever was caught, ProtocolException included, is rethrown as is without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
