/*
 * Builds a cbz with chosen stored or deflated entries and runs LoadResultCoroutine over it through
 * time, which reads back the progress, report and error states the coroutine fills. The first test
 * checks the report against ZipFile's own entry data, the averages and notes in its stats, and the
 * text CapturedAction copies to the clipboard. The second checks the ten-page limit, the clamped
 * start, and how failed pages are kept out of the figures.
 */
package unnamed

import android.app.Application
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidClipboardManager
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The zip timing report: LoadResultCoroutine runs ZipScanCoroutine over a zip
 * book's pages (ZipPageSource.loadPreview a page), PageTimingReport sums the samples up, and
 * CapturedAction's report kind copies its text to the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZipTimingReportTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * The application context, used for the clipboard service and toasts.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun finishStart() = finishStartupWork()

    private fun png(width: Int, height: Int, color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** A cbz of the entries in this order; a true flag stores the entry, else it is deflated. */
    private fun cbz(vararg entries: Triple<String, ByteArray, Boolean>): File {
        val file = tmp.newFile("book.cbz")
        ZipOutputStream(file.outputStream()).use { zip ->
            for ((name, body, stored) in entries) {
                val entry = ZipEntry(name)
                // A stored entry needs its size, compressed size and CRC before putNextEntry, or
                // ZipOutputStream refuses it; deflated entries get these computed when closed.
                if (stored) {
                    entry.method = ZipEntry.STORED
                    entry.size = body.size.toLong()
                    entry.compressedSize = body.size.toLong()
                    entry.crc = CRC32().apply { update(body) }.value
                }
                zip.putNextEntry(entry)
                zip.write(body)
                zip.closeEntry()
            }
        }
        return file
    }

    /** Runs the report as the program does, from [page]; returns it and the last progress. */
    private fun time(file: File, page: Int): Pair<PageTimingReport, Float> {
        // Each run opens the book anew with its own cache folder.
        val source = ZipPageSource(file, tmp.newFolder(), "zip-file://${file.path}", "", null)
        val progress = mutableStateOf(0f)
        val result = mutableStateOf<PageTimingReport?>(null)
        val error = mutableStateOf<String?>(null)
        // 300 and 400 are the decode target, which the report text shows as 300×400 px.
        // runBlocking returns only when the coroutine has finished, so the states hold their final
        // values.
        runBlocking { LoadResultCoroutine(source, page, 300, 400, progress, result, error).invoke(this) }
        source.close()
        // No run-level error is expected even when every page fails; page errors are kept in the
        // samples.
        assertNull(error.value)
        return result.value!! to progress.value
    }

    @Test
    fun aZipBookIsTimedPageByPageAndTheReportReachesTheClipboard() {
        val file = cbz(
            Triple("p1.png", png(120, 160, Color.RED), true),
            Triple("p2.png", png(200, 100, Color.BLUE), false),
            Triple("p3.png", png(64, 64, Color.GREEN), false),
        )
        val (report, progress) = time(file, 0)
        // Progress ends at 1; startTime is expected to hold the file's byte length and pageSize
        // the start index.
        assertEquals(1f, progress)
        assertEquals("本地文件（java.util.zip）", report.name)
        assertEquals("book.cbz", report.kind)
        assertEquals(file.length(), report.startTime)
        assertEquals(3, report.pageCount)
        assertEquals(0, report.pageSize)

        // One sample a page: the zip's own sizes and method, a decompress time only where deflated.
        val zip = ZipFile(file)
        assertEquals(listOf("p1.png", "p2.png", "p3.png"), report.entries.map { it.name })
        for (sample in report.entries) {
            val entry = zip.getEntry(sample.name)
            assertNull(sample.error)
            // Sizes come from the zip's central directory: cacheBytes is the compressed size,
            // pageSizeBytes the uncompressed one, and kind the method constant.
            assertEquals(entry.compressedSize, sample.cacheBytes)
            assertEquals(entry.size, sample.pageSizeBytes)
            assertEquals(entry.method, sample.kind)
            assertNotNull(sample.readMs)
            assertNotNull(sample.decodeMs)
            if (entry.method == ZipEntry.DEFLATED) assertNotNull(sample.decompressMs) else assertNull(sample.decompressMs)
        }
        zip.close()
        // Decoded sizes, in entry order, match the generated PNGs.
        assertEquals(listOf(120 to 160, 200 to 100, 64 to 64), report.entries.map { it.width to it.height })
        // s4/s8 are timed on the first page only.
        assertNotNull(report.entries[0].s8Ms)
        assertNull(report.entries[1].s8Ms)

        // The totals the report text shows.
        val stats = report.stats
        assertEquals(0, stats.failedCount)
        // endToEndMs and readMs are plain means over the samples; readMbps is the throughput of
        // the summed compressed bytes over the summed read time.
        assertEquals(report.entries.map { it.totalMs.toDouble() }.average(), stats.endToEndMs, 1e-9)
        assertEquals(report.entries.map { it.readMs!!.toDouble() }.average(), stats.readMs, 1e-9)
        assertEquals(
            MetricFormat.throughput(report.entries.sumOf { it.cacheBytes }, report.entries.sumOf { it.readMs!! }),
            stats.readMbps, 1e-9
        )
        assertTrue(stats.notes.toString(), stats.notes[0].startsWith("平均端到端 " + MetricFormat.formatMs(stats.endToEndMs) + " ms/页"))
        // p2 and p3 are deflated, hence 2 of 3.
        assertTrue(stats.notes.toString(), "2/3 页为 DEFLATED——重打包为 STORED 可免每页解压 CPU" in stats.notes)
        assertTrue(stats.notes.last(), stats.notes.last().startsWith("结论："))

        val system = app.getSystemService(ClipboardManager::class.java)!!
        // With a report held, the copy is its full text and a toast confirms it.
        CapturedAction(AndroidClipboardManager(app), app, mutableStateOf<PageTimingReport?>(report), 18).invoke()
        val text = system.primaryClip!!.getItemAt(0).text.toString()
        // The header shows start index 0 as page 1, and 0.0 MB because the book is tiny.
        assertTrue(text, text.startsWith("ZIP 读取诊断 v5\n源：本地文件（java.util.zip）\n文件：book.cbz（0.0 MB · 全书 3 页）\n本次：第 1 页起测 3 页 · 解码目标 300×400 px\n"))
        assertTrue(text, text.contains("端到端 ${MetricFormat.formatMs(stats.endToEndMs)}\n"))
        stats.notes.forEach { assertTrue(it, text.contains(it + "\n")) }
        val p2 = report.entries[1]
        // The line for page 2: s4 and s8 print null because only the first page is timed for them.
        assertTrue(text, text.contains("#2 p2.png e2e=${p2.totalMs}ms raw=${p2.readMs} inflate=${p2.decompressMs} fast=null decode=${p2.decodeMs} s4=null s8=null 200×100 s1 0.0MB DEFLATED\n"))
        assertEquals("已复制诊断全文", ShadowToast.getTextOfLatestToast())

        // With no report held, the placeholder is copied.
        CapturedAction(AndroidClipboardManager(app), app, mutableStateOf<PageTimingReport?>(null), 18).invoke()
        assertEquals("（测量未完成）", system.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun atMostTenPagesFromTheClampedStartAndFailedPagesAreLeftOutOfTheAverages() {
        val bad = "not an image".toByteArray()
        // Twelve undecodable entries p01 to p12; even indices, so p01, p03 and so on, are stored
        // and the rest deflated.
        val file = cbz(*Array(12) { Triple("p%02d.png".format(it + 1), bad, it % 2 == 0) })

        // Ten pages from the first; every page fails, so nothing is measured.
        val (all, progress) = time(file, 0)
        // Failed pages still advance progress to 1.
        assertEquals(1f, progress)
        assertEquals((1..10).map { "p%02d.png".format(it) }, all.entries.map { it.name })
        // A failed page carries its error and a total of 0 ms.
        assertTrue(all.entries.all { it.error != null && it.totalMs == 0L })
        assertEquals(10, all.stats.failedCount)
        assertEquals(BottleneckKind.INCONCLUSIVE, all.stats.bottleneck)
        // With no measured page, the bottleneck is INCONCLUSIVE and the end-to-end mean is 0.
        assertEquals(0.0, all.stats.endToEndMs, 0.0)
        // The deflated pages are counted among the measured ones only.
        assertTrue(all.stats.notes.none { "DEFLATED" in it })
        assertEquals("结论：数据不足（无成功测量的页）", all.stats.notes.last())

        // A start past the end is clamped to the last page.
        val (last, _) = time(file, 50)
        // Twelve pages give a last index of 11; from there only p12 remains, so one page is
        // measured.
        assertEquals(11, last.pageSize)
        assertEquals(listOf("p12.png"), last.entries.map { it.name })
    }
}
