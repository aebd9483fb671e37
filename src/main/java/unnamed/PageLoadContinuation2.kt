/*
 * A suspend block that, when run, calls loadPending on owner for kind 0 and releasePending for any
 * other kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PageLoadContinuation2(
    val owner: SyncSession,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (kind.toInt() == 0) {
            owner.loadPending()
        } else {
            owner.releasePending()
        }
    }
}
