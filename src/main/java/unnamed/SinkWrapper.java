/*
 * A byte sink with two behaviors chosen by mode. In mode 0, target is an AsyncTimeoutGuard and
 * helper is another SinkWrapper, and each write, flush and close runs the delegate between enter()
 * and exit(). In other modes, target is an OutputStream and helper is a TimeoutPolicy, and writes
 * copy segments from the source buffer straight into the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkWrapper implements DataSink {
   public final byte mode;
   public final Object target;
   public final Object helper;

   public SinkWrapper(Object target, Object helper, byte mode) {
      this.mode = mode;
      this.target = target;
      this.helper = helper;
   }

   @Override
   public final void write2(long byteCount, Buffer2 source) {
      try {
         byte mode = this.mode;
         Object target = this.target;
         Object helper = this.helper;

         switch (mode) {
         case 0:
            ComposeUtils2.checkBounds(source.size, 0L, byteCount);

            while (byteCount > 0L) {
               BufferSegment segment = source.head;
               segment.getClass();
               long toWrite = 0L;

               while (true) {
                  // collect whole segments, up to 64 KiB per write
                  if (toWrite < 65536L) {
                     // Whole segments are summed until the total reaches byteCount or passes 64
                     // KiB. For example, with 8192-byte segments and byteCount 100000, eight
                     // segments give 65536, which is written as one chunk. The next pass totals
                     // 40960, which is cut down to the remaining 34464.
                     toWrite += (long) (segment.limit - segment.pos);
                     if (toWrite < byteCount) {
                        segment = segment.next;
                        segment.getClass();
                        continue;
                     }

                     toWrite = byteCount;
                  }

                  AsyncTimeoutGuard timeout = (AsyncTimeoutGuard) target;
                  SinkWrapper delegate = (SinkWrapper) helper;
                  timeout.enter();

                  try {
                     try {
                        // lets the IOException handler below compile
                        if (false) {
                           throw (IOException) null;
                        }
                        delegate.write2(toWrite, source);
                     } catch (IOException e) {
                        // If exit() reports that the timeout fired, the IOException is replaced by
                        // the guard's timeout error. Otherwise it is rethrown as is.
                        throw timeout.exit() ? timeout.timeoutError(e) : e;
                     }
                  } catch (Throwable e) {
                     // Any exception leaving the inner block still calls exit() before it
                     // propagates.
                     timeout.exit();
                     throw e;
                  }

                  // A write that completes after the deadline still fails, with a timeout error
                  // that has no cause.
                  if (timeout.exit()) {
                     throw timeout.timeoutError(null);
                  }

                  byteCount -= toWrite;
                  // Only one chunk is written per outer pass. The delegate takes the written bytes
                  // out of source, so the next pass starts from the new head.
                  break;
               }
            }

            return;
         default:
            ComposeUtils2.checkBounds(source.size, 0L, byteCount);

            while (byteCount > 0L) {
               ((TimeoutPolicy) helper).checkDeadline();
               BufferSegment segment = source.head;
               segment.getClass();
               // At most the rest of the head segment is copied. With 300 bytes left in it and
               // byteCount 1000, 300 are written and the loop moves on.
               int count = (int) Math.min(byteCount, segment.limit - segment.pos);
               ((OutputStream) target).write(segment.data, segment.pos, count);
               int newPos = segment.pos += count;
               long written = count;
               byteCount -= written;
               source.size -= written;
               // A fully read segment is unlinked from source and given back to the pool, so it
               // must not be touched afterwards.
               if (newPos == segment.limit) {
                  source.head = segment.pop();
                  BufferPool.recycle(segment);
               }
            }

            return;
         }
      } catch (Throwable thrown) {
         // Any failure leaves the method as the same exception object, whether it is checked or
         // unchecked.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final TimeoutPolicy timeout() {
      // Mode 0 exposes the guard that wraps each delegate call. Other modes expose the policy
      // checked before each segment copy.
      switch (mode) {
         case 0:
            return (AsyncTimeoutGuard) target;
         default:
            return (TimeoutPolicy) helper;
      }
   }

   @Override
   public final void close() {
      try {
         byte mode = this.mode;
         Object target = this.target;
         switch (mode) {
            case 0:
               AsyncTimeoutGuard timeout = (AsyncTimeoutGuard) target;
               SinkWrapper delegate = (SinkWrapper) helper;
               timeout.enter();

               try {
                  try {
                     // lets the IOException handler below compile
                     if (false) {
                        throw (IOException) null;
                     }
                     delegate.close();
                  } catch (IOException e) {
                     throw timeout.exit() ? timeout.timeoutError(e) : e;
                  }
               } catch (Throwable e) {
                  timeout.exit();
                  throw e;
               }

               // As with writes, a close that finishes after the deadline still throws.
               if (timeout.exit()) {
                  throw timeout.timeoutError(null);
               }

               return;
            default:
               ((OutputStream) target).close();
               return;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void flush() {
      try {
         byte mode = this.mode;
         Object target = this.target;
         switch (mode) {
         case 0:
            AsyncTimeoutGuard timeout = (AsyncTimeoutGuard) target;
            SinkWrapper delegate = (SinkWrapper) helper;
            timeout.enter();

            try {
               try {
                  // lets the IOException handler below compile
                  if (false) {
                     throw (IOException) null;
                  }
                  delegate.flush();
               } catch (IOException e) {
                  throw timeout.exit() ? timeout.timeoutError(e) : e;
               }
            } catch (Throwable e) {
               timeout.exit();
               throw e;
            }

            if (timeout.exit()) {
               throw timeout.timeoutError(null);
            }

            return;
         default:
            ((OutputStream) target).flush();
            return;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String toString() {
      switch (mode) {
      case 0:
         return "AsyncTimeout.sink(" + (SinkWrapper) helper + ")";
      default:
         return "sink(" + (OutputStream) target + ")";
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
