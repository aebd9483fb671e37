package unnamed

/**
 * The zip timing report's derived figures ([PageTimingReport.stats]), averaged per page in ms over
 * the pages measured without error; rates in MB/s; [notes] are the summary lines of the report.
 */
class ReadStats(
    val failedCount: Int,
    val readMs: Double,
    val decompressMs: Double,
    val decodeMs: Double,
    val endToEndMs: Double,
    val otherMs: Double,
    /** The fast direct read, averaged over the [readCount] pages that have it. */
    val rawReadMs: Double,
    val readCount: Int,
    /** The source's read rate over the pages' read segments. */
    val readMbps: Double,
    val baseRead: Double,
    val baseWrite: Double,
    val bottleneck: BottleneckKind,
    val notes: List<String>,
)
