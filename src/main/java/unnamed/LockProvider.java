/*
 * Declares a mutex with owner-tagged lock, tryLock, unlock and holdsLock, a lock call that takes a
 * Continuation, and a select clause.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface LockProvider {
    SelectClauseSource getOnLock();

    boolean holdsLock(Object obj);

    boolean isLocked();

    Object lock(Object obj, Continuation continuation);

    boolean tryLock(Object obj);

    void unlock(Object obj);
}
