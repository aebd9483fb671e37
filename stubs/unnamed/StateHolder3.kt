package unnamed

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Adapter: `StateHolder3` is the shrunk build's name of compose-runtime's
 * `CompositionScopedCoroutineScopeCanceller` (what `rememberCoroutineScope` remembers): it holds the
 * scope and cancels it when it leaves the composition. The real class keeps the scope in
 * `coroutineScope`; callers read the field `scope`.
 */
class StateHolder3(@JvmField val scope: CoroutineScope) : RememberObserver {
    /** The real class's name of [scope] (RouteConstants reads it). */
    @JvmField val coroutineScope: CoroutineScope = scope

    override fun onRemembered() {}

    override fun onForgotten() = scope.cancel("The coroutine scope left the composition")

    override fun onAbandoned() = scope.cancel("The coroutine scope left the composition")
}
