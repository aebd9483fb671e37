package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * State is 0 when idle, 1 while queued and 2 after timing out; every change happens under the
 * shared lock.
 */
public class WaitNode extends Timeout {
   /* Merge conflict: WaitNode.java declared the class as
   public final class WaitNode {
   */
   /**
    * SENTINEL uses the marker constructor, so its thread stays null.
    */
   public static final WaitNode SENTINEL = new WaitNode(0);
   public volatile Thread thread;
   public volatile WaitNode next;
   /* Merge conflict: next as WaitNode.2.java had it.
   public WaitNode next;
   */
   public static WaitNode head;
   public static final ReentrantLock lock = new ReentrantLock();
   public static final Condition condition;
   public static final char MINUTE_MILLIS;
   public static final long MINUTE_NANOS;
   public byte state;
   public long deadline;

   public WaitNode() {
      Atomics.UNSAFE.putThread(this, Thread.currentThread());
   }

   // creates a node without recording the current thread
   public WaitNode(int marker) {
   }

   static {
      condition = lock.newCondition();
      MINUTE_MILLIS = '\uea60';
      MINUTE_NANOS = 60000000000L;
   }

   public final void enter() {
      long timeout = this.timeout;
      boolean hasDeadline = this.hasDeadline;
      // With neither a timeout nor a deadline there is nothing to schedule, and state stays 0.
      if (timeout == 0L && !hasDeadline) {
         return;
      }
      ReentrantLock handler = WaitNode.lock;
      handler.lock();

      try {
         // Entering twice without a tryRemove in between is rejected.
         if (this.state != 0) {
            throw new IllegalStateException("Unbalanced enter/exit");
         }

         this.state = 1;
         ComparisonUtil.schedule(this, timeout, hasDeadline);
      } finally {
         handler.unlock();
      }
   }

   // Returns true only when the node had already timed out; a pending node is unlinked from the queue.
   public final boolean tryRemove() {
      ReentrantLock handler = WaitNode.lock;
      handler.lock();

      try {
         byte oldState = this.state;
         // Reset before the lookup, so the node can be entered again whatever the outcome.
         this.state = 0;
         if (oldState == 1) {
            WaitNode node = WaitNode.head;

            // The walk compares each node's successor, so a state-1 node must follow some other
            // node, and head itself is never unlinked here.
            while (true) {
               if (node == null) {
                  throw new IllegalStateException("node was not found in the queue");
               }

               WaitNode following = node.next;
               if (following == this) {
                  node.next = this.next;
                  this.next = null;
                  return false;
               }

               node = following;
            }
         }

         return oldState == 2;
      } finally {
         handler.unlock();
      }
   }

   public void onWait() {
   }
}
