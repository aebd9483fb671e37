/*
 * Runs applyReaderMode in ReaderMode.READING with this task's context, enabled flag, eight states
 * and renderer, and returns its result unchanged. The states are passed in constructor order, with
 * the renderer and mode last.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class ReadingModeTask(
    private val renderer: PageSource,
    private val context: Context,
    private val enabled: Boolean,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
    private val fifthState: MutableState<Any?>,
    private val sixthState: MutableState<Any?>,
    private val seventhState: MutableState<Any?>,
    private val eighthState: MutableState<Any?>,
) {
    suspend fun run(): Any? = applyReaderMode(
        context,
        enabled,
        firstState,
        secondState,
        thirdState,
        fourthState,
        fifthState,
        sixthState,
        seventhState,
        eighthState,
        renderer,
        ReaderMode.READING,
    )
}
