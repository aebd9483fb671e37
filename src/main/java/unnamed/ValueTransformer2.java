/*
 * Suspending contract applied to a float within a ValueScope, with the result delivered through
 * the given continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueTransformer2 {
   Object apply(ValueScope scope, float value, Continuation continuation);
}
