/*
 * A zero-argument predicate over a PostExitState. Kind 0 is true only when both the current state
 * and the state flow's value are PostExit. Any other kind defers to isPostExitReady.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PostExitPredicate extends Lambda implements Function0 {
   public final byte kind;
   public final PostExitState state;

   public PostExitPredicate(PostExitState state, byte kind) {
      super(0);
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            Object current = this.state.currentState();
            VisibilityState postExit = VisibilityState.PostExit;
            return current == postExit && this.state.stateFlow.getValue() == postExit;
         default:
            return this.state.isPostExitReady();
      }
   }
}
