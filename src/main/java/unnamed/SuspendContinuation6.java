/*
 * Continuation that resumes SuspendHandler.handle with itself after a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendHandler owner;

   public SuspendContinuation6(SuspendHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks a resumption, letting handle tell this call apart from
      // a first entry; result holds the resumed value.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}
