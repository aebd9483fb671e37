package unnamed;
import kotlin.coroutines.Continuation;

public abstract class CoroutineUtils2 {
   public static final <T> Object recoverResult(Object $this$toState, Continuation continuation) {
      // A FailureState is replaced with ResultKt.r(cause). Any other value passes through
      // unchanged.
      if ($this$toState instanceof FailureState) {
         Throwable cause = ((FailureState)$this$toState).cause;
         $this$toState = ResultKt.r(cause);
      }

      return $this$toState;
   }

   public static final <T> Object toState(Object $this$toState, CancellableCall caller) {
      // A successful result is returned as is. A failed one is wrapped in a FailureState holding
      // its exception.
      Throwable exception = Result.a($this$toState);
      return exception == null ? $this$toState : new FailureState(exception, false, 2, null);
   }

   public static final <T> Object toState(Object $this$toState) {
      Throwable exception = Result.a($this$toState);
      return exception == null ? $this$toState : new FailureState(exception, false, 2, null);
   }
}
