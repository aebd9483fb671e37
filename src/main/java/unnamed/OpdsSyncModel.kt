package unnamed

/**
 * A row of `opds_sync_state` (the entity ReaderSchemaDelegate validates as OpdsSyncStateEntity):
 * an OPDS sync's crawl state for one library, so that an interrupted run resumes. [generation] is
 * when the whole traversal began (publications seen in it carry it), [frontierJson] and
 * [visitedJson] are JSON arrays of the feed URLs still queued and already done, [lastError] the
 * failure that stopped it.
 */
data class OpdsSyncState(
    @JvmField val repoId: Long,
    @JvmField val generation: Long,
    @JvmField val frontierJson: String = "[]",
    @JvmField val visitedJson: String = "[]",
    @JvmField val complete: Boolean,
    @JvmField val lastError: String = "",
    @JvmField val updatedAt: Long,
)

/** How one OPDS entry changed the stored publications. */
enum class ChangeKind { ADDED, UPDATED, SKIPPED, TRUNCATED }

/** A series found while crawling: its title, and the summary and cover of its navigation entry. */
data class SeriesInfo(val title: String, val summary: String?, val coverUrl: String?)

/** A navigation link that belongs to a named group of the feed (groupKey/groupLabel). */
data class NavigationGroup(val groupKey: String, val title: String, val groupLabel: String, val href: String)
