/*
 * Extends dk3 with a suspending load of an r95 entry using a block, plus a suspending cache check.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SuspendingLoader extends dk3 {
    Object load(r95 entry, Function2 block, Continuation continuation);

    Boolean isCached(Continuation continuation);
}
