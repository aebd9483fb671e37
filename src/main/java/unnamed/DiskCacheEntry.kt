package unnamed

import java.io.File

/** One file of DiskCache2's index: its size and when it was last read (touch), written as a line of the index. */
class DiskCacheEntry(@JvmField val file: File, @JvmField val size: Long, @JvmField var lastAccess: Long)
