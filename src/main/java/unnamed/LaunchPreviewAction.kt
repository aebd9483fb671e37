/*
 * A zero-argument callable that, when invoked, launches a FlagSetterJob on the given scope with
 * the sheet state, boolean state and mode byte.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPreviewAction(
    val scope: CoroutineScope,
    val target: SheetState,
    val state: MutableState<Boolean>,
    val mode: Byte,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = FlagSetterJob(target, state, mode))
    }
}
