package unnamed

/**
 * The image caches' sizes at one moment ([CacheStats.snapshot]): the tile caches' bytes (memory
 * sessions), the preview caches' bytes (disk sessions), the shared bitmap pool's bytes, and the
 * entry counts of both kinds of session. MainActivity logs the byte sizes when memory is trimmed.
 */
class CacheSnapshot(
    @JvmField val memoryBytes: Long,
    @JvmField val diskBytes: Long,
    @JvmField val poolBytes: Long,
    @JvmField val memoryItems: Int,
    @JvmField val diskItems: Int,
)
