/*
 * Toggles the host's selection by kind. Kind 0 creates a selection only when none exists, and any
 * other kind clears an existing one. Each change launches a chapter load on the page bus when a
 * bus is present.
 */
package unnamed

import kotlinx.coroutines.launch

fun updateSelection(host: ReaderHost, kind: Int) {
    when (kind) {
        0 -> {
            // Skipped when a selection already exists, so repeated calls with kind 0 start no
            // extra load.
            if (host.selection == null) {
                val spec = EaseSpec()
                host.pageBus?.let { bus ->
                    host.scope().launch(block = ChapterLoadCoroutine(bus, spec, null, 0))
                }
                // The selection is stored even when pageBus is null and no load was launched.
                host.selection = spec
            }
        }
        else -> {
            val spec = host.selection
            if (spec != null) {
                val holder = ChapterHolder(spec)
                host.pageBus?.let { bus ->
                    host.scope().launch(block = ChapterLoadCoroutine(bus, holder, null, 1))
                }
                // Cleared after the launch, so the load's holder keeps the old spec.
                host.selection = null
            }
        }
    }
}
