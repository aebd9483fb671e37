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
 * out-of-build.tsv). When they compile, UiStateHandler.invoke hands every other opcode on with
 * `else -> invokeOtherOpcode(opcode, value)`.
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

            13 -> {
                val delta = value as Float
                val current = primary.value as TapZones
                // Keeps lrStart between 0.02 and lrEnd - 0.1. With lrEnd 0.8, lrStart 0.65 plus
                // 0.1 clamps to 0.7.
                primary.value = current.copy(lrStart = MathUtils.clamp(
                        current.lrStart + delta,
                        0.02f,
                        current.lrEnd - 0.1f
                    )
                )
                // Setting secondary to true marks the zones as changed. Every zone branch does
                // this.
                secondary.value = true
            }

            14 -> {
                val delta = value as Float
                val current = primary.value as TapZones
                // Keeps lrEnd between lrStart + 0.1 and 0.98, so the zone is never narrower than
                // 0.1.
                primary.value = current.copy(lrEnd = MathUtils.clamp(
                        current.lrEnd + delta,
                        current.lrStart + 0.1f,
                        0.98f
                    )
                )
                secondary.value = true
            }

            15 -> {
                val delta = value as Float
                val current = primary.value as TapZones
                // Same 0.1 gap rule for tbStart, with 0.02 as its floor.
                primary.value = current.copy(tbStart = MathUtils.clamp(
                        current.tbStart + delta,
                        0.02f,
                        current.tbEnd - 0.1f
                    )
                )
                secondary.value = true
            }

            0 -> {
                val query = value as String
                primary.value = query
                ReaderComposables.runSearch(secondary, query)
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
