/*
 * Hides a bottom sheet, then clears a visibility flag: mode 0 writes false to the state directly,
 * and any other mode passes the state to setSelectionMode.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package unnamed

import androidx.compose.material3.SheetState
import unnamed.comicScreensSetSelectionMode as setSelectionMode
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FlagSetterJob(
    val job: SheetState,
    val visibleState: MutableState<Boolean>,
    val mode: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> {
                // hide suspends, so the flag is cleared only after it returns; if it throws or is
                // cancelled, the flag stays set.
                job.hide()
                visibleState.value = false
            }
            else -> {
                job.hide()
                setSelectionMode(visibleState, false)
            }
        }
    }
}
