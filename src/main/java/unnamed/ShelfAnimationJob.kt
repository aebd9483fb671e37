/*
 * Runs one small suspendable update on a shared MutableState, chosen by kind. Most kinds wait a
 * fixed delay and then set the state to null, true or false. Kind 0 sets the state to the show
 * flag at once and plays the shelf-exit sound only when a visible shelf is being hidden. Kind 4
 * loads the page source held in the state through the default spread settings and returns that
 * result; every other kind returns Unit.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import kotlinx.coroutines.delay

// Shelf state updates run as coroutines, selected by kind.
class ShelfAnimationJob private constructor(
    private val kind: Byte,
    private val visible: MutableState<Any?>,
    private val show: Boolean,
) {
    /**
     * Only kind 0 reads show, and the other constructor always fixes it to false.
     */
    constructor(show: Boolean, visible: MutableState<Any?>) : this(0, visible, show)

    constructor(visible: MutableState<Any?>, kind: Byte) : this(kind, visible, false)

    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                val s = MainActivity.lastOpenedTitle
                if ((visible.value as Boolean) && !show) {
                    SoundPlayer.play(SoundEvent.SHELF_EXIT)
                }
                visible.value = show
                return Unit
            }

            1 -> {
                delay(2500L)
                visible.value = null
                return Unit
            }

            2 -> {
                delay(50L)
                visible.value = true
                return Unit
            }

            3 -> {
                // A null value returns at once without waiting; kind 6 and above likewise skip the
                // delay when the flag is already false.
                if ((visible.value as String?) != null) {
                    delay(1600L)
                    visible.value = null
                }
                return Unit
            }

            4 -> {
                val ea = SpreadRenderer.defaultSettings
                val value = visible.value as PageSource
                return ea.load(value, 12)
            }

            5 -> {
                delay(60L)
                visible.value = true
                return Unit
            }

            else -> {
                if (visible.value as Boolean) {
                    delay(3000L)
                    visible.value = false
                }
                return Unit
            }
        }
    }

}
