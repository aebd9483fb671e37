package unnamed

/**
 * The timings of loading one zip page ([ZipPageSource.loadPreview]); the zip timing report
 * ([PageTimingReport], built by ZipScanCoroutine) holds one a sampled page. Each segment is in ms,
 * null when it was not measured; [error] is set when loading failed.
 *
 * One record under several names: ZipPageSource builds it with the names of the constructor
 * (as `EntrySample`), PageTimingReport (Java) reads the fields, and the report's copied text
 * (CapturedAction) and ZipScanCoroutine read the properties below them.
 */
class PageSample(
    pageIndex: Int,
    entryName: String,
    rawMethod: Int,
    methodLabel: String,
    uncompressedSize: Long,
    compressedSize: Long,
    readMs: Long?,
    inflateMs: Long?,
    headerMs: Long?,
    rawReadMs: Long?,
    bFactoryScaledMs: Long?,
    bFactoryFullMs: Long?,
    outputW: Int,
    outputH: Int,
    sampleSize: Int,
    totalMs: Long,
    error: String?,
) {
    @JvmField val index: Int = pageIndex
    @JvmField val name: String = entryName

    /** The zip method of the entry (8 DEFLATED, 0 STORED, 99 AES; -1 when the entry is unknown). */
    @JvmField val kind: Int = rawMethod

    /** AES, ZipCrypto, DEFLATED, STORED or method=n. */
    @JvmField val methodLabel: String = methodLabel
    @JvmField val pageSizeBytes: Long = uncompressedSize

    /** The bytes that the read segment ([readMs]) reads: the entry as stored in the zip. */
    @JvmField val cacheBytes: Long = compressedSize
    @JvmField val readMs: Long? = readMs
    @JvmField val decompressMs: Long? = inflateMs
    @JvmField val decodeMs: Long? = headerMs

    /** The fast direct read of the whole entry (the reading path the reader itself takes). */
    @JvmField val otherMs: Long? = rawReadMs
    @JvmField val s4Ms: Long? = bFactoryScaledMs
    @JvmField val s8Ms: Long? = bFactoryFullMs
    @JvmField val width: Int = outputW
    @JvmField val height: Int = outputH

    /** The inSampleSize of the timed decode (shown as s1, s2, ...). */
    @JvmField val seconds: Int = sampleSize

    /** End to end: the preview render of the page; 0 when loading failed. */
    @JvmField val totalMs: Long = totalMs
    @JvmField val error: String? = error

    // CapturedAction's names (the report's copied text).
    val e2eMs: Long get() = totalMs
    val rawMs: Long? get() = readMs
    val inflateMs: Long? get() = decompressMs
    val fastMs: Long? get() = otherMs
    @JvmField val warning: String? = error

    // The report's 明细 rows' names (PageSampleRow): the segments, the decode's output size and
    // sample size, the entry's bytes and its method.
    @JvmField val compressMs: Long? = decompressMs
    @JvmField val directMs: Long? = otherMs
    @JvmField val s4: Long? = s4Ms
    @JvmField val s8: Long? = s8Ms
    @JvmField val tileCount: Int = width
    @JvmField val tileSize: Int = height
    @JvmField val tileScale: Int = seconds
    @JvmField val byteCount: Long = pageSizeBytes
    @JvmField val detail: String = methodLabel

    // ZipScanCoroutine's name: the baseline entry is read from the first page that loaded
    // without an error (guess: `bytes` is the error slot).
    val bytes: String? get() = error
}
