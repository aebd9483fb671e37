/*
 * Holds the resume state of a suspended owner.await call. invokeSuspend stores the delivered
 * result, sets the sign bit of label to mark a resumption, and calls await again with 0L and this
 * object.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
   public final ScrollableNode owner;
   public MutableLong state;
   public int label;
   public Object result;

   public AwaitContinuation(ScrollableNode owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return owner.await(0L, this);
   }
}
