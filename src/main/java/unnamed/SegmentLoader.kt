package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The opened remote libraries by id (RemoteLibraries.cache): a library is opened once by
 * RemoteLibraries.openLibrary and kept, the least recently used beyond the configured capacity
 * closed.
 */
class SegmentLoader(private val config: SegmentConfig) {
    private val lock = Mutex()
    private val open = LinkedHashMap<Long, LibraryBookSource>(4, 0.75f, true)

    /** The opened library [id], opening it on first use. */
    suspend fun clientFor(id: Long): LibraryBookSource = lock.withLock {
        open[id] ?: (RemoteLibraries.openLibrary(id) ?: throw ReaderException(RemoteFileMissing.INSTANCE, "远程库无法打开（id=$id）")).also {
            open[id] = it
            while (open.size > config.capacity) {
                val eldest = open.entries.first()
                open.remove(eldest.key)
                release(eldest.value)
            }
        }
    }

    /** Closes and forgets library [id], so the next use opens it again. */
    suspend fun evict(id: Long) {
        lock.withLock { open.remove(id) }?.let(::release)
    }

    private fun release(library: LibraryBookSource) {
        config.onEvict?.invoke(library)
        runCatching { library.close() }
    }
}
