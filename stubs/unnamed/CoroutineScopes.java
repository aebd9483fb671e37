package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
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

    /**
     * What rememberCoroutineScope() remembers: the scope in compose-runtime's canceller (as
     * ObjectUtils.createAndRegister), stored in the composer's current slot.
     */
    public static StateHolder3 createScopeHolder(CoroutineScope scope, Composer composer) {
        StateHolder3 holder = new StateHolder3(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }

    /**
     * {@code createScope(context, composer)}: rememberCoroutineScope's first composition, compose-runtime
     * {@code createCompositionCoroutineScope(context, composer)} remembered as above.
     */
    public static StateHolder3 createScope(kotlin.coroutines.CoroutineContext context, Composer composer) {
        return createScopeHolder(androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(context, composer), composer);
    }
}
