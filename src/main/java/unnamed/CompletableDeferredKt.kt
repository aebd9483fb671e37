/*
 * Builds CompletableDeferredImpl instances, either already completed with a value or pending under
 * an optional parent Job, and can complete one from a Result.
 */
package unnamed

import kotlinx.coroutines.Job

public fun <T> CompletableDeferred(value: T): CompletableDeferred<T> {
    val deferredImpl = CompletableDeferredImpl<T>(null)
    deferredImpl.complete(value)
    return deferredImpl
}

public fun <T> CompletableDeferred(parent: Job? = null): CompletableDeferred<T> = CompletableDeferredImpl(parent)


public fun <T> CompletableDeferred<T>.completeWith(result: kotlin.Result<T>): Boolean {
    return result.fold(onSuccess = { complete(it) }, onFailure = { completeExceptionally(it) })
}
