package unnamed

/** One regular file of a tar ([CachedTarSource.listEntries]): where its data starts, its size and its path. */
class TarEntry(@JvmField val offset: Long, @JvmField val size: Long, @JvmField val name: String)
