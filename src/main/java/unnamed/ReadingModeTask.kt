package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState as StateHolder

/**
 * Holds the arguments for one applyReaderMode call.
 */
class ReadingModeTask(
    private val renderer: PageSource,
    private val context: Context,
    private val enabled: Boolean,
    private val firstState: StateHolder<Any?>,
    private val secondState: StateHolder<Any?>,
    private val thirdState: StateHolder<Any?>,
    private val fourthState: StateHolder<Any?>,
    private val fifthState: StateHolder<Any?>,
    private val sixthState: StateHolder<Any?>,
    private val seventhState: StateHolder<Any?>,
    private val eighthState: StateHolder<Any?>,
) {
    /**
     * Always passes ReaderMode.READING. The renderer goes after the eight states, unlike the
     * constructor order.
     */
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
