/*
 * Counts emitted values into a shared IntRef, incrementing only when the suspending predicate
 * returns true.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PredicateCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val counter: Ref.IntRef,
) : EventEmitter<T> {

    override suspend fun emit(value: T) {
        if (predicate(value)) {
            counter.element++
        }
    }
}
