package unnamed;

public final class OwnerContinuation extends ContinuationImpl2 {
    public Object cachedArg;
    public final ResumeOwner owner;
    public Object result;
    public int resumeState;

    public OwnerContinuation(ResumeOwner owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object p1) {
        this.result = p1;
        // The sign bit marks that resume is re-entered with this continuation rather than started
        // fresh.
        resumeState |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
