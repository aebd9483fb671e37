// Adapter: the Java-style state accessors and state constructors that the decompiled Kotlin files
// call on compose-runtime's snapshot states (`state.setValue(v)`, `count.getIntValue()`,
// `FloatAnimState(0f)`), handed on to the real properties and factories. Kotlin only. See stubs/NAMES.md.
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/** `state.setValue(v)`: `state.value = v`. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** `state.value()` on a float state (PileLayoutJob): `state.floatValue`. */
fun MutableFloatState.value(): Float = floatValue

/** `state.getIntValue()`: `state.intValue`. */
fun MutableIntState.getIntValue(): Int = intValue

/** `state.setIntValue(v)`: `state.intValue = v`. */
fun MutableIntState.setIntValue(value: Int) {
    intValue = value
}

/**
 * A float snapshot state under a name that is also its constructor: a file imports it under its
 * invented name (`import unnamed.SnapshotFloatState as FloatAnimState`), so that both the type and
 * `FloatAnimState(0f)` (`mutableFloatStateOf(0f)`) resolve.
 */
typealias SnapshotFloatState = MutableFloatState

fun SnapshotFloatState(value: Float): MutableFloatState = mutableFloatStateOf(value)

/**
 * `SnapshotMutableState(value, policy)` and the type without a type argument (AppUtils2,
 * ScanContinuation): a snapshot state of any value, made by `mutableStateOf(value, policy)`. A
 * file imports it under its invented name (`import unnamed.AnySnapshotState as SnapshotMutableState`).
 */
typealias AnySnapshotState = SnapshotMutableState<Any?>

fun AnySnapshotState(value: Any?, policy: SnapshotMutationPolicy<Any?>): SnapshotMutableState<Any?> =
    mutableStateOf(value, policy) as SnapshotMutableState<Any?>

/** `MutationPolicy` without a type argument: a snapshot mutation policy of any value. */
typealias AnyMutationPolicy = SnapshotMutationPolicy<Any?>

/**
 * `MutableValue(state, context)` as the receiver of a produceState block (ScopedBlockRunner): a
 * ProduceStateScope over the state in that coroutine context, as compose-runtime's internal
 * ProduceStateScopeImpl is. A file imports it under its invented name
 * (`import unnamed.StateProducerScope as MutableValue`).
 */
typealias StateProducerScope<T> = ProduceStateScope<T>

fun <T> StateProducerScope(state: MutableState<T>, coroutineContext: CoroutineContext): ProduceStateScope<T> =
    StateProducer(state, coroutineContext)

private class StateProducer<T>(
    state: MutableState<T>,
    override val coroutineContext: CoroutineContext,
) : ProduceStateScope<T>, MutableState<T> by state {
    /** Suspends until the producing coroutine is cancelled, then runs onDispose. */
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}

/**
 * `ComposableLambdaWrapper(tracked, key, block)` (Kotlin; ComposableLambdaWrapper.java is a copy of
 * compose-runtime's ComposableLambdaImpl): a composable lambda instance, as
 * `composableLambdaInstance(key, tracked, block)` makes it. A file imports it under its invented
 * name (`import unnamed.TrackedComposableLambda as ComposableLambdaWrapper`).
 */
typealias TrackedComposableLambda = androidx.compose.runtime.internal.ComposableLambda

fun TrackedComposableLambda(tracked: Boolean, key: Int, block: Any): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
