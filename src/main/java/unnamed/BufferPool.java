/*
 * Pools PoolBuffer objects in a fixed number of slots, each holding a linked stack, and picks a
 * slot by masking the thread id. slotCount is a power of two, for example 4 CPUs give
 * highestOneBit(7) = 4, so masking with slotCount - 1 always yields a valid index. Both methods
 * swap the sentinel into the slot while they work and write the real head back afterwards.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool {
   // Placed in a slot while it is being updated, so the slot acts as locked.
   public static final PoolBuffer emptyBuffer = new PoolBuffer(new byte[0], 0, 0, false);
   public static final int slotCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
   public static final AtomicReference[] slots = new AtomicReference[slotCount];

   static {
      for (int i = 0; i < slotCount; i++) {
         slots[i] = new AtomicReference<>();
      }
   }

   public static final void recycle(PoolBuffer buf) {
      // Precondition: a buffer still linked into a chain is rejected.
      if (buf.next == null && buf.prev == null) {
         if (!buf.shared) {
            long threadId = Thread.currentThread().getId();
            AtomicReference slot = slots[(int)(threadId & (long)(slotCount - 1))];
            PoolBuffer sentinel = emptyBuffer;
            PoolBuffer current = (PoolBuffer)slot.getAndSet(sentinel);
            // Seeing the sentinel means another thread is using the slot, so this buffer is
            // dropped and the slot is left for that thread to restore.
            if (current != sentinel) {
               int curSz = current == null ? 0 : current.limit;
               // The head's limit holds the pooled total at 8192 per buffer, and the pool stops at
               // 65536. For example, an empty slot gives 8192 and a slot of one buffer gives
               // 16384.
               if (curSz >= 8 * 8192) {
                  slot.set(current);
               } else {
                  buf.next = current;
                  buf.pos = 0;
                  buf.limit = curSz + 8192;
                  slot.set(buf);
               }
            }
         }
      } else {
         Failures.requirementFailed("Failed requirement.");
      }
   }

   public static final PoolBuffer obtain() {
      long threadId = Thread.currentThread().getId();
      AtomicReference slot = slots[(int)(threadId & (long)(slotCount - 1))];
      PoolBuffer sentinel = emptyBuffer;
      PoolBuffer head = (PoolBuffer)slot.getAndSet(sentinel);
      if (head == sentinel) {
         return new PoolBuffer();
      } else if (head == null) {
         slot.set(null);
         return new PoolBuffer();
      } else {
         slot.set(head.next);
         head.next = null;
         // limit is reset because in the pool it held the running total, not data.
         head.limit = 0;
         return head;
      }
   }
}
