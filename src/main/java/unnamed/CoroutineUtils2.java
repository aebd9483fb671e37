/*
 * Converts between coroutine completion states and Result values. A CompletedExceptionally state
 * becomes a Result failure with the same cause. A Result holding an exception becomes a
 * CompletedExceptionally state. Any other value passes through unchanged.
 */
package unnamed;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlin.ResultKt;
import unnamed.results.Result;
import kotlin.coroutines.Continuation;

public abstract class CoroutineUtils2 {
   /**
    * The continuation argument is not read, and a non-exceptional state is returned as it is.
    */
   public static final <T> Object recoverResult(Object $this$toState, Continuation continuation) {
      if ($this$toState instanceof CompletedExceptionally) {
         Throwable cause = ((CompletedExceptionally)$this$toState).cause;
         $this$toState = ResultKt.createFailure(cause);
      }

      return $this$toState;
   }

   /**
    * Behaves the same as the one-argument form; the caller continuation is not read.
    */
   public static final <T> Object toState(Object $this$toState, CancellableContinuation caller) {
      Throwable exception = Result.exceptionOrNull($this$toState);
      return exception == null ? $this$toState : new CompletedExceptionally(exception, false, 2, null);
   }

   public static final <T> Object toState(Object $this$toState) {
      Throwable exception = Result.exceptionOrNull($this$toState);
      return exception == null ? $this$toState : new CompletedExceptionally(exception, false, 2, null);
   }
}
