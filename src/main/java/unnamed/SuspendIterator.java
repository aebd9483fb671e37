/*
 * Iterator contract with a suspending hasNext and both a plain and a suspending next.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface SuspendIterator {
    Object hasNext(Continuation continuation);

    Object next();

    @wv0
    Object next(Continuation continuation);
}
