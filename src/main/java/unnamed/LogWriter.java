/*
 * A Writer that sends text to the Android debug log under the FragmentManager tag one line at a
 * time, buffering characters until a newline, flush or close.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
   public final StringBuilder buffer = new StringBuilder(128);

   @Override
   public final void close() {
      this.flushBuffer();
   }

   @Override
   public final void flush() {
      this.flushBuffer();
   }

   public final void flushBuffer() {
      StringBuilder buffer = this.buffer;
      if (buffer.length() > 0) {
         Log.d("FragmentManager", buffer.toString());
         buffer.delete(0, buffer.length());
      }

   }

   @Override
   public final void write(char[] chars, int offset, int count) {
      for (int index = 0; index < count; ++index) {
         char c = chars[offset + index];
         // Newlines are never buffered. Each one ends the current log line, and an empty buffer
         // produces no log call.
         if (c == '\n') {
            this.flushBuffer();
         } else {
            this.buffer.append(c);
         }
      }

   }
}
