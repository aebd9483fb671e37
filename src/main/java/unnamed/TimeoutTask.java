/*
 * Callable that, when run, fails its owner with a TimeoutException naming the future and the full
 * timeout, and returns whatever setException returns.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutTask implements Callable {
   public final Listener2 owner;
   public final ExecutableFuture future;
   public final short timeoutMillis;
   private final long fullTimeoutMillis;

   public TimeoutTask(Listener2 owner, ExecutableFuture future, long timeoutMillis) {
      this.owner = owner;
      this.future = future;
      // The short field keeps only the low 16 bits, so 70000 ms becomes 4464. The message uses
      // fullTimeoutMillis, which keeps the value unchanged.
      this.timeoutMillis = (short)((int)timeoutMillis);
      this.fullTimeoutMillis = timeoutMillis;
   }

   @Override
   public Object call() {
      TimeoutException exception = new TimeoutException("Future[" + this.future + "] is not done within " + this.fullTimeoutMillis + " ms.");
      return this.owner.setException(exception);
   }
}
