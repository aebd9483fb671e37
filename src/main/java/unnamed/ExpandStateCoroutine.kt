/*
 * Drives a SheetState by mode: 1 and 3 hide, 2 shows, 4 expands, and any other value partially
 * expands; each call suspends until its animation ends.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ExpandStateCoroutine(val sheetState: SheetState, val mode: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            1.toByte(), 3.toByte() -> sheetState.hide()
            2.toByte() -> sheetState.show()
            4.toByte() -> sheetState.expand()
            else -> sheetState.partialExpand()
        }
    }
}
