package unnamed

import androidx.compose.runtime.MutableState

/**
 * The reader's shared composable helpers (the shrunk build kept them out of line because several
 * lambdas call them). Only the members whose callers are in the build are written here.
 */
object ReaderComposables {
    /**
     * Ends a load that a dialog or form started (FlagResetAction kinds 1 and 2): the loading flag
     * goes back to false and the message shown beside it is dropped, as the neighbouring kinds 7
     * and 8 do with states of the same types.
     */
    @JvmStatic
    fun resetLoading(loading: MutableState<Boolean?>, message: MutableState<String?>) {
        loading.value = false
        message.value = null
    }
}
