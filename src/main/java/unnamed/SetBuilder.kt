package unnamed

import androidx.compose.runtime.MutableIntState

/**
 * Copy of kotlin-stdlib internals (SetBuilder.build: the backing map is compacted and an empty
 * builder gives the shared empty set; its caller is pointed at the real SetBuilder.build()), moved
 * unchanged out of the merged AppUtils2.kt; the real library is used.
 */

        fun ifPositiveOrDefault(state: MutableIntState): MutableIntState {
            val items = state.items
            // Compaction changes state itself. An empty result is swapped for the shared EMPTY
            // instance.
            items.compact()
            return if (items.size > 0) {
                state
            } else {
                MutableIntState.EMPTY
            }
        }
