/*
 * Resets a pair of Compose state holders when called with no arguments, using a byte case id fixed
 * at construction to choose which pair of writes to apply. Each branch casts the two untyped
 * states to the types its case expects. The casts are unchecked, so a state of another type is not
 * rejected at the cast itself. Cases that store the same values are kept as separate branches, and
 * ids with no branch of their own fall through to clearing both states to null.
 */
package unnamed

import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableState

// caseId selects which pair of state updates this action applies.
class FlagResetAction(
    private val flagState: MutableState<*>,
    private val textState: MutableState<*>,
    private val caseId: Byte
) : () -> Unit {
    /**
     * The suppression is needed because every branch casts MutableState<*> to a concrete type
     * argument, and that argument is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Ids 1 and 2 hand both states to ReaderComposables.resetLoading. Any id above 15, or any
        // negative id, goes to else, which nulls both states just as 9 and 15 do.
        when (caseId.toInt()) {
            0 -> {
                val flagState = flagState as MutableState<Boolean>
                val textState = textState as MutableState<String>
                // The flag is toggled here. If it was true it becomes false, and the check below
                // then clears the text to "". If it was false it becomes true and the text is left
                // as it was.
                flagState.value = !flagState.value
                if (!flagState.value) {
                    textState.value = ""
                }
            }
            1 -> ReaderComposables.resetLoading(flagState as MutableState<Boolean?>, textState as MutableState<String?>)
            2 -> ReaderComposables.resetLoading(flagState as MutableState<Boolean?>, textState as MutableState<String?>)
            3 -> {
                val flagState = flagState as MutableState<Boolean>
                val textState = textState as MutableState<ListOp>
                flagState.value = false
                // Case 3 turns the flag off and stores REMOVE as the list operation. Case 5 does
                // the same but stores DELETE.
                textState.value = ListOp.REMOVE
            }
            4 -> {
                val flagState = flagState as MutableState<Boolean>
                val textState = textState as MutableState<Boolean>
                flagState.value = false
                // Cases 4, 6, 10, 11, 13 and 14 make the same pair of writes: the first state
                // becomes false and the second becomes true.
                textState.value = true
            }
            5 -> {
                val flagState = flagState as MutableState<Boolean>
                val textState = textState as MutableState<ListOp>
                flagState.value = false
                textState.value = ListOp.DELETE
            }
            6 -> {
                val flagState = flagState as MutableState<Boolean>
                val textState = textState as MutableState<Boolean>
                flagState.value = false
                textState.value = true
            }
            7 -> {
                val flagState = flagState as MutableState<Boolean?>
                val textState = textState as MutableState<String?>
                // Cases 7 and 8 store false in the nullable flag, whereas 9, 15 and else store
                // null there.
                flagState.value = false
                textState.value = null
            }
            8 -> {
                val flagState = flagState as MutableState<Boolean?>
                val textState = textState as MutableState<String?>
                flagState.value = false
                textState.value = null
            }
            9 -> {
                val flagState = flagState as MutableState<Boolean?>
                val textState = textState as MutableState<String?>
                flagState.value = null
                textState.value = null
            }
            10 -> {
                val flagState = flagState as MutableState<Boolean>
                val textState = textState as MutableState<Boolean>
                flagState.value = false
                textState.value = true
            }
            11 -> {
                val flagState = flagState as MutableState<Boolean>
                val textState = textState as MutableState<Boolean>
                flagState.value = false
                textState.value = true
            }
            12 -> {
                val flagState = flagState as MutableState<Job?>
                val textState = textState as MutableState<Any?>
                // In case 12 the first state holds a Job. The job is cancelled if one is present,
                // but the Job reference itself stays in the state; only the second state is
                // cleared.
                flagState.value?.cancel()
                textState.value = null
            }
            13 -> {
                val flagState = flagState as MutableState<Boolean>
                val textState = textState as MutableState<Boolean>
                flagState.value = false
                textState.value = true
            }
            14 -> {
                val flagState = flagState as MutableState<Boolean>
                val textState = textState as MutableState<Boolean>
                flagState.value = false
                textState.value = true
            }
            15 -> {
                val flagState = flagState as MutableState<Boolean?>
                val textState = textState as MutableState<String?>
                flagState.value = null
                textState.value = null
            }
            else -> {
                val flagState = flagState as MutableState<Boolean?>
                val textState = textState as MutableState<String?>
                flagState.value = null
                textState.value = null
            }
        }
    }
}
