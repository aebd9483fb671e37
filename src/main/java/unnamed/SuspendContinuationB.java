/*
 * Suspended state for TrialLimiter.isBelowFavoriteLimit. invokeSuspend records the resumed result,
 * sets the sign bit of label, and calls that method again with this continuation so it carries on
 * from where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationB extends ContinuationImpl {
   public Object result;
   public int label;
   public final TrialLimiter owner;

   public SuspendContinuationB(TrialLimiter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.isBelowFavoriteLimit(null, this);
   }
}
