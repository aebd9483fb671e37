/*
 * Holds the resume state of a suspended TrialLimiter.remainingFreeSlots call. invokeSuspend
 * records the result, sets the sign bit of label to mark resumption, and calls that method again
 * with null and 0L plus this object.
 */
package unnamed;

import com.brabenia.reader.database.AppDatabase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation7 extends ContinuationImpl {
   public AppDatabase database;
   public int label;
   public Object result;
   public final TrialLimiter provider;
   public long bookId;
   public int pageIndex;

   public LoadContinuation7(TrialLimiter provider, Continuation completion) {
      super(completion);
      this.provider = provider;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return provider.remainingFreeSlots(null, 0L, this);
   }
}
