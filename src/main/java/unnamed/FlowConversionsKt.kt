/*
 * Collects every value a flow emits into a caller-supplied collection and returns that same
 * collection; toList and toSet default to a new ArrayList or LinkedHashSet.
 */
package unnamed

public suspend fun <T, C : MutableCollection<in T>> Flow<T>.toCollection(destination: C): C {
    collect({ destination.add(it) })
    return destination
}

public suspend fun <T> Flow<T>.toList(destination: MutableList<T> = ArrayList()): List<T> = toCollection(destination)

public suspend fun <T> Flow<T>.toSet(destination: MutableSet<T> = LinkedHashSet()): Set<T> = toCollection(destination)
