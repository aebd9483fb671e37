/*
 * Pairs an atomic reference, initially null, with a coroutine mutex.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class MutexHolder {
    val ref = AtomicReference<Any?>(null)
    val mutex = Mutex()
}
