package unnamed

/**
 * What one library scan or sync did (local folders, SMB/WebDAV, Komga, OPDS): the books (or
 * series) the library holds afterwards, how many were added, removed as stale and updated,
 * whether the trial limit cut the scan short, and how many failed.
 */
data class ScanResult(
    @JvmField val count: Int,
    @JvmField val added: Int,
    @JvmField val removed: Int,
    @JvmField val truncated: Boolean,
    @JvmField val updated: Int,
    @JvmField val failed: Int,
)
