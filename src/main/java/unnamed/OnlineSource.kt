package unnamed

/** A row of `online_sources`: one imported source, its rules kept as [json]. */
data class OnlineSource(
    @JvmField val id: Long,
    @JvmField val addedAt: Long,
    @JvmField val sourceUrl: String,
    @JvmField val name: String,
    @JvmField val groupLabel: String,
    @JvmField val json: String,
    @JvmField val enabled: Boolean,
)

/** A row of `online_favorites`, keyed by [bookKey]. */
data class OnlineFavoriteRow(
    @JvmField val bookKey: String,
    @JvmField val sourceId: Long,
    @JvmField val name: String,
    @JvmField val coverUrl: String,
    @JvmField val detailUrl: String,
    @JvmField val addedAt: Long,
)
