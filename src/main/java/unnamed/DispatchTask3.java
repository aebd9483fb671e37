/*
 * A Runnable with two jobs, picked by kind. Kind 0 comes from the no-argument constructor, whose
 * fields are set afterwards; it runs payload.call() and posts a cq1 carrying the result to the
 * handler Handler. Kind 1 runs x9 through i20.runBlocking on the continuation's context minus its
 * d71.x element, and cancels the continuation with any Throwable.
 */
package unnamed;

import android.os.Handler;

public final class DispatchTask3 implements Runnable {
   public final byte kind;
   public Object payload;
   public Object callback;
   public Object handler;

   public DispatchTask3() {
      this.kind = 0;
   }

   public DispatchTask3(c80 payload, u74 callback, pr0 handler) {
      this.kind = 1;
      this.payload = payload;
      this.callback = callback;
      this.handler = handler;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            Object result = null;
            try {
               result = ((jm1) this.payload).call();
            } catch (Exception e) {
               // a failed call is delivered as a null result
            }

            u61 target = (u61) this.callback;
            ((Handler) this.handler).post(new cq1(target, result, (byte) 9));
            return;
         }
         default: {
            b80 continuation = (c80) this.payload;

            try {
               i20.runBlocking(continuation.getContext().minusKey(d71.x), new x9((u74) this.callback, continuation, (pr0) this.handler, null, (byte) 24));
            } catch (Throwable e) {
               continuation.cancel(e);
            }
            return;
         }
      }
   }
}
