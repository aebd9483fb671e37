/*
 * A coroutine continuation for SuspendingTask.execute. On resumption it stores the result, then
 * calls execute again with itself so the suspended work carries on.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation4 extends ContinuationImpl {
   public PendingItem pending;
   public Object result;
   public int label;
   public final SuspendingTask owner;

   public ResumeContinuation4(SuspendingTask owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit is the Kotlin coroutine marker that tells execute this continuation
      // is resuming, not starting fresh.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
