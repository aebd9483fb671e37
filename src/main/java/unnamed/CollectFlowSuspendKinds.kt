package unnamed

import kotlin.coroutines.Continuation

/**
 * The shrunk build's merged suspend lambda `CollectFlowSuspend(arity, completion, kind)` (its
 * helpers are in CollectFlowSuspend.kt, out). Only kind 3 is written: the producer that
 * LibraryScreen hands to ReaderComposeUtils.rememberLatestState (initial false) for the title bar's
 * animated button. It captures nothing, so it reads a process-wide flow; the only Boolean one is
 * WifiImportServer.serverRunning (guess: the button shows while the Wi-Fi import server runs).
 * Kind 4 (ComicPageComposables' pointer input) and the others are not written.
 */
class CollectFlowSuspend(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Byte,
) : suspend (StateProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: StateProducerScope<Any?>) {
        when (kind.toInt()) {
            3 -> WifiImportServer.serverRunning.collect { scope.value = it }
            else -> throw IllegalStateException("CollectFlowSuspend kind $kind is not written")
        }
    }
}
