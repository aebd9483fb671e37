/*
 * Continuation frame for AnimationOwner.animate. Its fields carry that method's locals across
 * suspensions, and on resume it re-enters animate with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionBase;

public final class AnimationSuspendWrapper extends ContinuationImpl {
   public AnimationOwner holder;
   public FunctionBase animation;
   public Function0 block;
   public float value;
   public Object lastResult;
   public int suspendState;
   public final AnimationOwner mainStateHolder;

    public AnimationSuspendWrapper(AnimationOwner mainStateHolder, Continuation completion) {
      super(completion);
      this.mainStateHolder = mainStateHolder;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      // Setting the sign bit of the state word marks this frame as resumed. The call passes null
      // arguments, since the saved fields carry the state.
      this.suspendState |= Integer.MIN_VALUE;
      return this.mainStateHolder.animate(null, null, this);
   }
}
