/*
 * Reads byte ranges from a ByteSourceProxy and keeps the most recent remote read as a single
 * cached window. A later request that lies wholly inside that window is served by copying from it.
 * A read budget caps the total number of remote bytes: once bytesRead reaches budgetLimit, the
 * next remote read sets budgetExhausted and reports an IOException through ThrowHelper. read
 * performs its cache check and fetch while holding lock.
 */
package unnamed;

public final class CachedByteSource implements ByteSource {
   public long lastReadEnd;
   /**
    * Zero or a negative value turns the budget checks off.
    */
   public volatile long budgetLimit;
   public volatile boolean budgetExhausted;
   public volatile long bytesRead;
   public final ByteSourceProxy source;
   public final long totalSize;
   public final int chunkSize;
   public final Object lock = new Object();
   public long cacheStart;
   public long cacheEnd;
   public byte[] cacheBuffer;

   public CachedByteSource(ByteSourceProxy source, long totalSize, int chunkSize) {
      this.source = source;
      this.totalSize = totalSize;
      this.chunkSize = chunkSize;
      // With both ends at -1, no request with position ≥ 0 and positive length fits the window, so
      // the first read always goes remote.
      this.cacheStart = -1L;
      this.cacheEnd = -1L;
      this.cacheBuffer = new byte[0];
   }

   public final byte[] readRemote(int length, long position) {
      if (this.budgetLimit > 0L && this.bytesRead >= this.budgetLimit) {
         this.budgetExhausted = true;
         ThrowHelper.throwIOException(StringConcat.surroundLong(this.budgetLimit, "\u8fdc\u7a0b\u8bfb\u53d6\u9884\u7b97\u8017\u5c3d\uff08", "B\uff09"));
         return null;
      } else {
         byte[] data = this.source.readBytes(length, position);
         this.bytesRead += (long)data.length;
         // budgetExhausted is also set early when this read reaches the limit while bytes remain
         // beyond its end. A read ending exactly at totalSize does not set it. For example, with
         // limit 100 and a 50-byte read at 900 of 1000 taking bytesRead to 120, the end 950 <
         // 1000, so the flag is set.
         if (this.budgetLimit > 0L && this.bytesRead >= this.budgetLimit && position + (long)data.length < this.totalSize) {
            this.budgetExhausted = true;
         }

         return data;
      }
   }

   public final byte[] readFromCache(int length, long position) {
      long start = this.cacheStart;
      // A hit requires the whole range to lie within [cacheStart, cacheEnd]. For example, with a
      // window of 100..200, a request for 50 bytes at 120 copies offsets 20..70.
      if (position >= start && length + position <= this.cacheEnd) {
         int offset = (int)(position - start);
         return ArrayOps.copyOfRange(this.cacheBuffer, offset, length + offset);
      }
      return null;
   }

   @Override
   public final byte[] read(int length, long position) {
      byte[] cached;
      synchronized (this.lock) {
         long size = this.totalSize;
         if (position >= size || length <= 0) {
            return new byte[0];
         }

         // Trims the request so it never passes totalSize; for example, 100 bytes asked at 950 of
         // 1000 becomes 50.
         int clampedLength = (int)Math.min((long)length, size - position);
         cached = this.readFromCache(clampedLength, position);
         if (cached == null) {
            byte[] remote = this.readRemote(clampedLength, position);
            // On a miss, the window is replaced by exactly the fetched range, and cacheBuffer
            // becomes the same array object that is returned.
            this.cacheStart = position;
            this.cacheEnd = position + (long)remote.length;
            this.cacheBuffer = remote;
            this.lastReadEnd = position + (long)remote.length;
            return remote;
         }
      }
      return cached;
   }
}
