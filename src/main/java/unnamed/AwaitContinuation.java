package unnamed;

public final class AwaitContinuation extends en0 {
   public final ScrollableNode owner;
   public MutableLong state;
   public int label;
   public Object result;

   public AwaitContinuation(ScrollableNode owner, en0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume. Arguments are ignored because state is kept in these fields.
      this.label |= Integer.MIN_VALUE;
      return owner.await(0L, this);
   }
}
