package unnamed

/** One book as a shelf card shows it: title, cover path and reading progress (0..1). */
data class ShelfCoverCard(
    @JvmField val title: String,
    @JvmField val cover: String?,
    @JvmField val progress: Float,
)
