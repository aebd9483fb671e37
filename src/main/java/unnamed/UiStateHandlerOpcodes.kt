package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import unnamed.statics.MathUtils
import unnamed.statics.ListUtils

/**
 * The opcodes of UiStateHandler whose names are the reader's and the home screen's, moved unchanged
 * out of UiStateHandler.kt while those names are missing (out of the build: see its row in
 * out-of-build.tsv; opcodes 0 and 13 to 15 are back). When they compile, UiStateHandler.invoke hands
 * every other opcode on with `else -> invokeOtherOpcode(opcode, value)`. The else branch (tbEnd)
 * waits here with them: in invoke it would also take opcodes 1 and 12.
 */
internal fun UiStateHandler.invokeOtherOpcode(opcode: Int, value: Any) {
        when (opcode) {
            12 -> {
                // Emits one ChapterListItem for each entry in primary's list. The count is read
                // when this runs.
                val listScope = value as LazyListScope
                val items = primary.value as List<*>
                listScope.items(items.size) {
                    ChapterListItem(
                        primary,
                        secondary
                    )
                }
            }

            1 -> {
                val now = value as Long
                // The static timestamp is set before the filter is appended to secondary's list.
                MainActivity.lastOpenedTimestamp = now
                val older = TimestampFilter(now)
                primary.value = true
                secondary.value = ListUtils.append(ListUtils.copyOf(secondary.value as List<*>), older)
            }

            else -> {
                // Every opcode not listed above, including negatives and 16 or more, takes the
                // tbEnd path.
                val delta = value as Float
                val current = primary.value as TapZones
                primary.value = current.copy(tbEnd = MathUtils.clamp(
                        current.tbEnd + delta,
                        current.tbStart + 0.1f,
                        0.98f
                    )
                )
                secondary.value = true
            }
        }
}
