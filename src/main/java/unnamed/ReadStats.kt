package unnamed

/**
 * The zip timing report's derived figures ([PageTimingReport.stats]), averaged per page in ms over
 * the pages measured without error; rates in MB/s; [notes] are the summary lines of the report.
 */
class ReadStats(
    @JvmField val failedCount: Int,
    @JvmField val readMs: Double,
    @JvmField val decompressMs: Double,
    @JvmField val decodeMs: Double,
    @JvmField val endToEndMs: Double,
    @JvmField val otherMs: Double,
    /** The fast direct read, averaged over the [readCount] pages that have it. */
    @JvmField val rawReadMs: Double,
    @JvmField val readCount: Int,
    /** The source's read rate over the pages' read segments. */
    @JvmField val readMbps: Double,
    @JvmField val baseRead: Double,
    @JvmField val baseWrite: Double,
    @JvmField val bottleneck: BottleneckKind,
    @JvmField val notes: List<String>,
) {
    // The same figures under the names the report's 汇总 tab reads (TimingSummaryItem).
    @JvmField val failedPages: Int = failedCount
    @JvmField val inflateMs: Double = decompressMs
    @JvmField val directMs: Double = rawReadMs
    @JvmField val fastPages: Int = readCount
    @JvmField val baselineReadMbps: Double = baseRead
    @JvmField val baselineWriteMbps: Double = baseWrite
    @JvmField val lines: List<String> = notes
}
