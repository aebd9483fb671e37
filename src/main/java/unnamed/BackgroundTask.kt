/*
 * A no-argument callback whose action depends on mode: only mode 2 is handled, and any other mode
 * throws IllegalArgumentException. In mode 2 it reads the current values of four captured states
 * and passes them as one LibraryFilter to the owner function.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each mode runs a different action on the captured values.
@Suppress("UNCHECKED_CAST")
class BackgroundTask(val owner: Any?, val state: MutableState<*>, val host: Any?, val payload: Any?, val target: MutableState<*>, val mode: Byte)
    : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            2.toByte() -> {
                // owner must be a function taking a LibraryFilter, or this cast throws
                // ClassCastException.
                val onApply = owner as (LibraryFilter) -> Unit
                val tags = host as MutableState<Set<String>>
                val query = payload as MutableState<String>
                // Argument order is the state's set, the tags set, the query text, then the
                // target's nullable Boolean.
                onApply(LibraryFilter(state.value as Set<String>, tags.value, query.value, target.value as Boolean?))
            }
            // Modes 0, 1 and 3-7 are in BackgroundTaskOtherKinds (out of the build).
            else -> throw IllegalArgumentException("BackgroundTask mode $mode")
        }
    }
}
