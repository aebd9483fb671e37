package unnamed;

public final class ResumeContinuation2 extends en0 {
    public Object result;
    public int label;
    public FloatHolder owner;

    public ResumeContinuation2(cn0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        result = resumedResult;
        // The sign bit of label is set before re-entering awaitScaledFloat with this continuation,
        // marking a resumed call.
        label = label | Integer.MIN_VALUE;
        return EmptyTitle.awaitScaledFloat(null, 0.0f, this);
    }
}
