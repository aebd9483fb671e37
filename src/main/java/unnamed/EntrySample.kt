package unnamed

/**
 * The timings of loading one zip page ([ZipPageSource.loadPreview], the zip timing report): each
 * segment in ms, null when it was not measured; [error] is set when loading failed.
 */
data class EntrySample(
    val pageIndex: Int,
    val entryName: String,
    val rawMethod: Int,
    val methodLabel: String,
    val uncompressedSize: Long,
    val compressedSize: Long,
    val readMs: Long?,
    val inflateMs: Long?,
    val headerMs: Long?,
    val rawReadMs: Long?,
    val bFactoryScaledMs: Long?,
    val bFactoryFullMs: Long?,
    val outputW: Int,
    val outputH: Int,
    val sampleSize: Int,
    val totalMs: Long,
    val error: String?,
)
