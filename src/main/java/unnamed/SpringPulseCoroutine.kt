/*
 * Is itself a suspend function of CoroutineScope, so it can be passed straight to launch; the
 * scope argument is not used.
 */
package unnamed

import unnamed.statics.FlagFactory
import unnamed.statics.ComposeUtils3
import kotlinx.coroutines.CoroutineScope

/**
 * Springs [LazyListScrollState.animatable] back to 0.
 */
class SpringPulseCoroutine(
    val owner: LazyListScrollState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Targets 0 with a spring built by FlagFactory.spring.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ComposeUtils3.animateTo(owner.animatable, 0f, FlagFactory.spring(0f, 400f, 0.5f, 1))
    }
}
