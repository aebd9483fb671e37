package unnamed;

public final class ResumeContinuation extends ContinuationImpl2 {
  public Object result;
  public int resumeCount;
  public final PendingTask owner;

  public ResumeContinuation(PendingTask pendingTask, ContinuationImpl2 continuationImpl2) {
    super(continuationImpl2);
    this.owner = pendingTask;
  }

  @Override // unnamed.ContinuationImpl2
  public final Object invokeSuspend(Object it) {
    this.result = it;
    // This marks the resume by setting the sign bit, then hands control back to the owning task.
    this.resumeCount |= Integer.MIN_VALUE;
    return this.owner.run(this);
  }
}
