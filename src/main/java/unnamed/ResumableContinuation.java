package unnamed;

public final class ResumableContinuation extends ContinuationImpl2 {
    public ResumableContinuation(AritySuspendLambda owner, ContinuationImpl2 completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set on every resume before re-entering owner with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.call(null, null, this);
    }

    public Object result;
    public int label;
    public final AritySuspendLambda owner;
    public boolean resumed;
}
