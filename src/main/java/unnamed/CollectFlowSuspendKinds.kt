package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The shrunk build's merged suspend lambda `CollectFlowSuspend(arity, completion, kind)` (its
 * helpers are in CollectFlowSuspend.kt, out). Only kind 3 is written: the producer that
 * LibraryScreen hands to ReaderComposeUtils.rememberLatestState (initial false) for the title bar's
 * animated button. It captures nothing, so it reads a process-wide flow; the only Boolean one is
 * WifiImportServer.serverRunning (guess: the button shows while the Wi-Fi import server runs).
 * Kind 4 is the pointer input of ComicPageComposables.PageItem's background (keyed on Unit, capturing
 * nothing): it takes the pointer over the whole preview, so taps there do not reach the reader under
 * it, and consumes nothing (the preview's buttons and tabs see their taps). The others are not written.
 */
class CollectFlowSuspend(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Byte,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        when (kind.toInt()) {
            3 -> WifiImportServer.serverRunning.collect { (scope as StateProducerScope<Any?>).value = it }
            4 -> (scope as PointerInputScope).awaitPointerEventScope { while (true) awaitPointerEvent() }
            else -> throw IllegalStateException("CollectFlowSuspend kind $kind is not written")
        }
    }
}
