/*
 * Coroutine frame for ShareScanner.scanShares. It keeps the scanner, plus slots for a stored
 * scanner, an offset and the last resumed result. On resumption it calls scanShares again with
 * offset 0 and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
  public ShareScanner store;
  public long offset;
  public Object result;
  public int resumeCount;
  public final ShareScanner scanner;

  public DispatchContinuation(ShareScanner shareScanner, Continuation continuationImpl2) {
    super(continuationImpl2);
    this.scanner = shareScanner;
  }

  @Override // unnamed.ContinuationImpl2
  public final Object invokeSuspend(Object it) {
    this.result = it;
    // Sets the sign bit of resumeCount before re-entering and keeps its lower bits for scanShares
    // to read.
    this.resumeCount |= Integer.MIN_VALUE;
    return ShareScanner.scanShares(this.scanner, 0L, this);
  }
}
