package unnamed

import kotlin.jvm.internal.Ref

/**
 * Counts elements that satisfy [predicate] by collecting every emission.
 */
suspend fun <T> CombinedFlow<T>.count(predicate: suspend (T) -> Boolean): Int {
    // Returns only after the flow completes; a never-ending flow never returns.
    val counter = Ref.IntRef()
    val collector = PredicateCollector<T>(predicate, counter)
    collect(collector)
    return counter.element
}
/**
 * Total number of emitted elements.
 */
suspend fun <T> CombinedFlow<T>.count(): Int {
    // Every emission counts, regardless of value.
    val counter = Ref.IntRef()
    collect(object : EventEmitter<T> {
        override suspend fun emit(value: T) {
            counter.element++
        }
    })
    return counter.element
}
