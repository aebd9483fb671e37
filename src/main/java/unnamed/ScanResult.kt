package unnamed

/**
 * The outcome of scanning one library (scanLibrary, the OPDS and Komga scans): books kept, books
 * added, stale books removed, whether the book cap was reached, books updated, and embeddings
 * started (the remote scans pass 0).
 */
data class ScanResult(
    val totalScanned: Int,
    val newItems: Int,
    val staleRemovals: Int,
    val reachedMaxLimit: Boolean,
    val updatedItems: Int,
    val embeddingsTriggered: Int,
)
