/*
 * Exposes a mutable state, seeded with initial and compared structurally, as a read-only State;
 * collectItems walks the items and then reports the current value to the callback.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import androidx.compose.runtime.State

class ItemListCollector(
    private val items: List<ResourceFontKey>,
    initial: Any?,
    private val source: SourceConfig,
    context: Context2,
    private val callback: (Update) -> Unit,
    provider: EmojiTypefaceProvider,
) : State<Any?> {
    private val state = AppUtils2.createMutableState<Any?>(
        value = initial,
        policy = BangumiSubjectApi.structuralEqualityPolicy,
    )
    private var running: Boolean = true

    override val value: Any?
        get() = state.value

    suspend fun collectItems() {
        try {
            for (item in items) {
                item.javaClass
            }
        } finally {
            // Always report the final value, also when collecting failed
            running = false
            // The second Update field is false when the calling coroutine's job was cancelled, so
            // the callback can tell a cancelled run from a completed one.
            callback(
                Update(
                    state.value,
                    coroutineContext.isActive,
                )
            )
        }
    }
}
