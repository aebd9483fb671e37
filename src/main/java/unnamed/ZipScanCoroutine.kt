/*
 * Times the loading of up to ten page previews from a zip page source and reports progress after
 * each one. It then writes one page's decoded entry bytes to a cache file and reads them back to
 * time plain disk I/O. All timings go into one PageTimingReport, together with the source's size
 * and entry count and an engine label chosen by how the source is opened.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import kotlinx.coroutines.CoroutineScope

// 调试用：测量最多 10 页的加载耗时，并借临时文件测量基线写入/读取速度
private suspend fun zipScanCoroutine(
    pageItem: Int,
    src: ZipPageSource,
    width: Int,
    height: Int,
    progressListener: (Int, Int) -> Unit
): PageTimingReport {
    val zipEntries = src.zipEntries
    val file = src.file

    // An empty archive gives beginPage 0 and endExclusive 0, so nothing is sampled. With 25
    // entries and pageItem 40, beginPage is 24 and only one page is timed.
    val beginPage = pageItem.coerceIn(0, (zipEntries.size - 1).coerceAtLeast(0))
    val endExclusive = (beginPage + 10).coerceAtMost(zipEntries.size)

    val samples = ArrayList<PageSample>((endExclusive - beginPage).coerceAtLeast(0))
    var baselineEntry: ByteArray? = null
    var index = beginPage
    while (index < endExclusive) {
        // The last argument is true only for the first page sampled.
        val sample = src.loadPreview(index, width, height, index == beginPage)
        samples.add(sample)
        // The baseline comes from the first page whose sample has no bytes. Encrypted entries and
        // entries over 256 MiB are skipped, and a null read leaves the baseline open for later
        // pages.
        if (baselineEntry == null && sample.bytes == null) {
            val entry = zipEntries.getOrNull(index)
            val info = entry?.let { src.entryMap[it.name] }
            baselineEntry = if (entry == null || info == null || info.isEncrypted ||
                info.size > 256L * 1024 * 1024
            ) {
                null
            } else {
                src.readEntryData(info)?.let { raw ->
                    if (info.method == ZipEntry.DEFLATED) ZipPageSource.inflate(raw, info.expectedSize) else raw
                }
            }
        }
        // Progress counts pages done out of pages planned; with 10 planned, the third call passes
        // 3 and 10.
        progressListener(samples.size, endExclusive - beginPage)
        index++
    }

    var writeMs = 0L
    var writeBytes = 0L
    var readMs = 0L
    var readBytes = 0L
    val base = baselineEntry
    if (base != null && base.isNotEmpty()) {
        val probe = File(src.cacheDir, "zipdiag-baseline.tmp")
        try {
            var t = System.nanoTime()
            FileOutputStream(probe).use { it.write(base) }
            // Nanoseconds are truncated to whole milliseconds, so 2,500,000 ns becomes 2.
            writeMs = (System.nanoTime() - t) / 1_000_000L
            // 读取失败时只清零读取结果，写入结果保留
            try {
                // Set only after the write has finished, so a failed write leaves it at 0.
                writeBytes = base.size.toLong()
                t = System.nanoTime()
                FileInputStream(probe).use { fis ->
                    val buf = ByteArray(65536)
                    var n = fis.read(buf)
                    while (n >= 0) {
                        readBytes += n
                        n = fis.read(buf)
                    }
                }
                readMs = (System.nanoTime() - t) / 1_000_000L
            } catch (e: Throwable) {
                readMs = 0L
                readBytes = 0L
            }
        } catch (e: Throwable) {
            writeMs = 0L
            writeBytes = 0L
        }
        // Reached after success and after failure, since both catch blocks take every Throwable.
        probe.delete()
    }

    // The checks run in order, so a remote handle wins even when file is also null.
    val engine = when {
        src.remoteHandle != null -> "远程库（测量产生网络流量）"
        file == null -> "SAF fd 直开（FUSE 通道）"
        src.zipFile == null -> "本地文件·加密管线"
        else -> "本地文件（java.util.zip）"
    }
    // PageTimingReport (Java) takes them in this order: name = engine, kind = file name, startTime =
    // file size, pageCount = entries, pageSize = begin page, flags × level = target size, entries = samples.
    return PageTimingReport(
        engine,
        file?.name ?: "(fd/远程源)",
        src.fileSize,
        zipEntries.size,
        beginPage,
        width,
        height,
        samples,
        writeMs,
        writeBytes,
        readMs,
        readBytes,
    )
}

/**
 * The zip timing report's coroutine (LoadResultCoroutine runs it on the IO dispatcher): times the
 * pages from [pageIndex] and hands on the progress as the fraction of the planned pages done.
 */
class ZipScanCoroutine(
    private val pageIndex: Int,
    private val source: ZipPageSource,
    private val width: Int,
    private val height: Int,
    private val onProgress: (Float) -> Unit
) : suspend (CoroutineScope) -> PageTimingReport {
    /**
     * Divides done by planned; the loop never calls back when planned is 0, so no division by zero
     * occurs.
     */
    override suspend fun invoke(scope: CoroutineScope): PageTimingReport =
        zipScanCoroutine(pageIndex, source, width, height) { done, planned -> onProgress(done.toFloat() / planned) }
}
