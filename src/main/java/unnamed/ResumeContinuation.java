/*
 * Coroutine frame for PendingTask.run. It stores the value it resumes with, marks resumeCount, and
 * re-enters run with itself, so run continues from the state recorded in the frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
  public Object result;
  public int resumeCount;
  public final PendingTask owner;

  public ResumeContinuation(PendingTask pendingTask, Continuation continuationImpl2) {
    super(continuationImpl2);
    this.owner = pendingTask;
  }

  @Override // unnamed.ContinuationImpl2
  public final Object invokeSuspend(Object it) {
    this.result = it;
    // Sets the sign bit and leaves the lower bits of the count for run.
    this.resumeCount |= Integer.MIN_VALUE;
    return this.owner.run(this);
  }
}
