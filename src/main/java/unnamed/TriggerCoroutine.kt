/*
 * A suspend block that runs the reorderable list's drag handling in the launching coroutine; both
 * kind values call runDrag, so kind changes nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TriggerCoroutine(
    @JvmField val state: ReorderableListState,
    @JvmField val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> state.runDrag()
            else -> state.runDrag()
        }
    }
}
