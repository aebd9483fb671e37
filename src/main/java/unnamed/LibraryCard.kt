package unnamed

/** A book card of a (remote) library: title, cover, progress, entry count and protocol. */
data class LibraryCard(
    @JvmField val title: String,
    @JvmField val coverUrl: String?,
    @JvmField val progress: Float,
    @JvmField val highlighted: Boolean,
    @JvmField val count: Int,
    @JvmField val extra: String?,
    @JvmField val protocol: String,
)
