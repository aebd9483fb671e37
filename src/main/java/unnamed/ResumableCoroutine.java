/*
 * Continuation frame for suspended calls of ComposeUtils.collectFirstMainFrame. It holds the
 * resume label, a pointer-event scope and the last result, and resuming re-enters that function
 * with this frame.
 */
package unnamed;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCoroutine extends ContinuationImpl {
   public int label;
   public AwaitPointerEventScope source;
   public Object result;

   public ResumableCoroutine(Continuation completion) {
      super(completion);
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label, so the re-entered function treats this frame as a
      // resumption rather than a new call.
      this.label |= Integer.MIN_VALUE;
      return ComposeUtils.collectFirstMainFrame(null, this);
   }
}
