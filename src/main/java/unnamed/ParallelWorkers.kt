/*
 * Launches count workers on the IO dispatcher as children of the receiver scope. The semaphore
 * throttles how many are started, and every worker shares the same arrays and renderer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

suspend fun CoroutineScope.runParallelWorkers(
    count: Int,
    semaphore: Semaphore,
    results: SpreadRenderer,
    starts: IntArray,
    ends: IntArray,
    flags: BooleanArray,
    enabled: BooleanArray,
) {
    var i = 0
    while (i < count) {
        // This suspends once every permit is held, so further launches wait until a permit is
        // released.
        semaphore.acquire()
        // each worker gets the index it was started with
        val index = i
        // launch returns at once. The loop therefore ends after the workers are started, not after
        // they finish.
        launch(Dispatchers.IO) {
            runWorker(index, semaphore, results, starts, ends, flags, enabled)
        }
        i += 1
    }
}
