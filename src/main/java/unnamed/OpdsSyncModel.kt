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
) {
    /** A state saved while the crawl runs: no error yet. */
    constructor(repoId: Long, generation: Long, frontierJson: String, visitedJson: String, complete: Boolean, updatedAt: Long) :
        this(repoId, generation, frontierJson, visitedJson, complete, "", updatedAt)

    /**
     * An empty state as the sync versions of OpdsFeedLoader save it when a run ends; they name the
     * generation [startedAt] or [scanStartedAt].
     */
    constructor(repoId: Long, completed: Boolean, updatedAt: Long, startedAt: Long = 0L, scanStartedAt: Long = startedAt) :
        this(repoId, scanStartedAt, complete = completed, updatedAt = updatedAt)

    // The column names under which the sync versions read it.
    val completed: Boolean get() = complete
    val startedAt: Long get() = generation
    val scanStartedAt: Long get() = generation
    val queueJson: String get() = frontierJson
    val pending: String get() = frontierJson
    val visited: String get() = visitedJson
}

/** How one OPDS entry changed the stored publications. */
enum class ChangeKind { ADDED, UPDATED, SKIPPED, TRUNCATED }

/** A series found while crawling: its title, and the summary and cover of its navigation entry. */
data class SeriesInfo(val title: String, val summary: String?, val coverUrl: String?)

/** A navigation link that belongs to a named group of the feed (groupKey/groupLabel). */
data class NavigationGroup(val groupKey: String, val title: String, val groupLabel: String, val href: String)
