/*
 * Waits on groups of coroutines. awaitAll returns an empty list at once for no input and otherwise
 * hands the deferreds as an array to AwaitAll, while joinAll joins each job one after another in
 * iteration order.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

public suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    if (isEmpty()) return emptyList()
    @Suppress("UNCHECKED_CAST")
    val array = this.toTypedArray() as Array<Deferred<T>>
    return AwaitAll(array).await()
}

public suspend fun Array<out Job>.joinAll() {
    for (element in this) {
        element.join()
    }
}

public suspend fun <T> Array<out Deferred<T>>.awaitAll(): List<T> {
    if (isEmpty()) return emptyList()
    @Suppress("UNCHECKED_CAST")
    val array = this as Array<Deferred<T>>
    return AwaitAll(array).await()
}

public suspend fun Collection<Job>.joinAll() {
    for (element in this) {
        element.join()
    }
}
