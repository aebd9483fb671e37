/*
 * Holds the suspended state of PaginatedSource.renderSinglePage. The L$ and I$ fields keep that
 * method's locals across a suspension. invokeSuspend stores the resumed result and calls the
 * method again with this continuation.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation8 extends ContinuationImpl {
   public SourceEntry L$0;
   public PageImage L$1;
   public CellLayout.Layout2 L$2;
   public Bitmap L$3;
   public Bitmap L$4;
   public int I$0;
   public int I$1;
   public int I$2;
   public int I$3;
   public int I$4;
   public int I$5;
   public int I$6;
   public Object result;
   public int label;
   public final PaginatedSource owner;

   public SuspendContinuation8(PaginatedSource owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this continuation as resumed, so renderSinglePage
      // reuses it rather than starting a new call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.renderSinglePage(null, 0, 0, 0, null, this);
   }
}
