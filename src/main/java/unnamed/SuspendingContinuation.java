/*
 * Continuation frame for PanelLoader.storePanels. It keeps an index, a result list and a state
 * word across suspensions, and on resume it re-enters storePanels with itself.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
   public int index;
   public List result;
   public Object lastResult;
   public int label;
   public final PanelLoader pl;

    public SuspendingContinuation(PanelLoader pl, Continuation completion) {
      super(completion);
      this.pl = pl;
   }

    @Override
    public final Object invokeSuspend(Object value) {
      this.lastResult = value;
      // The sign bit marks this frame as resumed before storePanels runs again.
      this.label |= Integer.MIN_VALUE;
      return this.pl.storePanels(0, null, this);
   }
}
