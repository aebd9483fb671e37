package unnamed;

/**
 * Resume point for AnimationOwner.animate. It sets the top bit of suspendState and re-enters with
 * null arguments, and the call reads its state from this object.
 */
public final class AnimationSuspendWrapper extends Continuation2 {
   public AnimationOwner holder;
   public FunctionBase animation;
   public Function0 block;
   public float value;
   public Object lastResult;
   public int suspendState;
   public final AnimationOwner mainStateHolder;

    public AnimationSuspendWrapper(AnimationOwner mainStateHolder, Continuation2 completion) {
      super(completion);
      this.mainStateHolder = mainStateHolder;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      this.suspendState |= Integer.MIN_VALUE;
      return this.mainStateHolder.animate(null, null, this);
   }
}
