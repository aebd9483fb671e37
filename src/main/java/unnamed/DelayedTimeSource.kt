/*
 * Forwards leftover scroll and fling amounts to source only while isEnabled; when disabled, both
 * callbacks report nothing consumed.
 */
package unnamed

internal class DelayedTimeSource(
    val source: ScrollableNode,
    var isEnabled: Boolean
) : DelaySource {
    override suspend fun onPostFling(consumed: Offset, available: Offset): Offset {
        if (!isEnabled) return Offset(0L)
        val value = source.dispatchScroll(available)
        return Offset.subtract(available, value)
    }

    override fun onPostScroll(consumed: Long, scrollSource: Int, available: Long): Long {
        if (!isEnabled) return 0L
        if (source.scope.shouldReturnImmediately()) return 0L

        val mainAxisDelta = source.mainAxisOffset(available)
        val reversedDelta = source.reverseIfNeeded(mainAxisDelta)
        val consumedDelta = source.scope.dispatchDelta(delta = reversedDelta)
        // Reversing the result again maps it back to the caller's direction, so its sign matches
        // available.
        val remaining = source.reverseIfNeeded(consumedDelta)
        return source.toOffset(remaining)
    }
}
