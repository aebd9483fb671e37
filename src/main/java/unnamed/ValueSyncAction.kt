/*
 * A callback with two modes fixed by the constructor used. Each mode copies a value into target,
 * clears errorState and then launches a loading coroutine in scope that receives errorState. Kind
 * 0 copies source's String and starts LoadStateCoroutine with it. Kind 1 takes the path of a ready
 * model status and starts TextLoadTask with the target state.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ValueSyncAction : Function0<Unit> {
    @JvmField val scope: CoroutineScope
    @JvmField val source: MutableState<Any?>
    @JvmField val target: MutableState<Any?>
    @JvmField val errorState: MutableState<Any?>
    @JvmField val context: Context
    @JvmField val kind: Byte

    /**
     * The two constructors take the same types, so parameter order alone picks the mode: source
     * first means kind 0.
     */
    constructor(
        source: MutableState<Any?>,
        scope: CoroutineScope,
        target: MutableState<Any?>,
        errorState: MutableState<Any?>,
        context: Context
    ) {
        this.source = source
        this.kind = 0
        this.scope = scope
        this.target = target
        this.errorState = errorState
        this.context = context
    }

    constructor(
        scope: CoroutineScope,
        source: MutableState<Any?>,
        target: MutableState<Any?>,
        errorState: MutableState<Any?>,
        context: Context
    ) {
        this.kind = 1
        this.scope = scope
        this.source = source
        this.target = target
        this.errorState = errorState
        this.context = context
    }

    override fun invoke() {
        if (kind.toInt() == 0) {
            val value = source.value as String
            target.value = value
            errorState.value = null
            // The error is cleared before the launch, so the coroutine starts from a null error.
            scope.launch(block = LoadStateCoroutine(context, value, errorState, 3))
        } else {
            val value = source.value as ModelStatus
            // source must hold a ModelStatusReady here; any other status fails the cast before
            // target changes.
            target.value = (value as ModelStatusReady).path
            errorState.value = null
            scope.launch(block = TextLoadTask(null, target, errorState, context))
        }
    }
}
