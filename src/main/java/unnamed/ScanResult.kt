package unnamed

/**
 * What one library scan or sync did (local folders, SMB/WebDAV, Komga, OPDS): the books (or
 * series) the library holds afterwards, how many were added, removed as stale and updated,
 * whether the trial limit cut the scan short, and how many failed (embeddings started, for the
 * remote scans 0). The constructor takes the names KomgaSyncTask passes; the fields are the
 * names LibrarySyncJob and LibraryScanCoroutine read.
 */
class ScanResult(
    totalScanned: Int,
    newItems: Int,
    staleRemovals: Int,
    reachedMaxLimit: Boolean,
    updatedItems: Int,
    embeddingsTriggered: Int,
) {
    @JvmField val count: Int = totalScanned
    @JvmField val added: Int = newItems
    @JvmField val removed: Int = staleRemovals
    @JvmField val truncated: Boolean = reachedMaxLimit
    @JvmField val updated: Int = updatedItems
    @JvmField val failed: Int = embeddingsTriggered
}
