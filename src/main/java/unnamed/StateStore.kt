package unnamed

/**
 * The store a [StateHolder2] owns; [MemoryTrimCallbacks] empties it on every trim or configuration
 * callback, so it holds only what can be made again.
 */
class StateStore {
    private val entries = LinkedHashMap<Any, Any?>()

    fun clear() = entries.clear()
}
