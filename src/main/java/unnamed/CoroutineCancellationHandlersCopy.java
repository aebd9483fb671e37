package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/*
 * Copy of kotlinx.coroutines internals: DownloadPanelContent's kinds 1, 5 and 6, moved unchanged out
 * of DownloadPanelContent.java (no app code constructs them), the (cause, value, context)
 * cancellation handlers of kotlinx.coroutines 1.9: kind 1 is
 * kotlinx.coroutines.channels.BufferedChannel's bindCancellationFun lambda (a channel's undelivered
 * element handed to onUndeliveredElement through callUndeliveredElement, UndeliveredHandlers), kind 5 kotlinx.coroutines.sync.MutexImpl's onSelectCancellationUnlockConstructor
 * handler (unlock(owner) when a select's lock is cancelled) and kind 6
 * MutexImpl.CancellableContinuationWithOwner.tryResume's handler (the waiter's owner released).
 * MutexLock is MutexImpl. The real library is used; this stays out of the build.
 */
final class CoroutineCancellationHandlersCopy {
    byte kind;
    Object second;
    Object first;

    public final Object invoke(Object receiver, Object composerObj, Object flagsObj) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 1:
                // Kinds 1, 5 and 6 are cancellation callbacks. The receiver is the cause, and the
                // composer and flags positions carry the value and the context.
                return UndeliveredHandlers.handle((Function1) first, second, (Throwable) receiver, composerObj, (CoroutineContext) flagsObj);
            case 5:
                return MutexLock.onCancelled((MutexLock) first, second, (Throwable) receiver, composerObj, (CoroutineContext) flagsObj);
            case 6:
                return MutexLock.Waiter.onResumeCancelled((MutexLock) first, (MutexLock.Waiter) second, (Throwable) receiver, (Unit) composerObj, (CoroutineContext) flagsObj);
            default:
                return null;
        }
    }
}
