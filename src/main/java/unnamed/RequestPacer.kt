package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Spaces out refreshFromUrl's calls to the online metadata API: [awaitTurn] suspends until at
 * least [MIN_GAP_MS] have passed since the previous call started, one caller at a time.
 * (The gap is a guess; the first commit only shows the call.)
 */
object RequestPacer {
    private const val MIN_GAP_MS = 500L

    private val lock = Mutex()

    private var lastStart = 0L

    suspend fun awaitTurn() {
        lock.withLock {
            val wait = lastStart + MIN_GAP_MS - System.currentTimeMillis()
            if (wait > 0) delay(wait)
            lastStart = System.currentTimeMillis()
        }
    }
}
