package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.StateProducerScope as MutableValue

/** 在当前协程上下文中以 [MutableValue] 为接收者运行 [block]；各 kind 行为相同。 */
internal class ScopedBlockRunner(
    val block: suspend MutableValue<Any?>.() -> Unit,
    val state: MutableState<Any?>,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** The shrunk build's form (ReaderComposeUtils' produceState copies): the third slot is the suspend lambda's completion, always null. */
    @Suppress("UNUSED_PARAMETER")
    constructor(block: suspend MutableValue<Any?>.() -> Unit, state: MutableState<Any?>, completion: Continuation<*>?, kind: Byte) :
        this(block, state, kind)

    /**
     * The block runs in the caller's context and suspends it until the block finishes. kind is
     * ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        MutableValue(state, scope.coroutineContext).block()
    }
}
