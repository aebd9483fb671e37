package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Adapter: CoroutineScopes (Kotlin callers also import it as CoroutineScopeKt) is kotlinx-coroutines'
 * CoroutineScopeKt as the decompiled state machines call it, with the continuation passed by hand.
 * See stubs/NAMES.md.
 */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static Object coroutineScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
