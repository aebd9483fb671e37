/*
 * Before each test, builds a zip of three 40x30 blue PNG pages in two chapter folders and stores
 * it as one book with two chapter rows. The tests drive BookCacheManager's shared queue through
 * enqueueTask, resumeTask, removeTask and setPauseCheck. Rendering runs on a worker, so the test
 * thread polls findTask until a condition holds. After each test the shared state is put back: the
 * pause check is turned off, the task list emptied, the worker awaited, the book's cache cleared
 * and SuperResolutionManager reset. The tests cover a full render with export, a paused render
 * resumed from disk, and the size estimate together with a missing book.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import unnamed.DownloadState2 as TaskStatus

/**
 * A whole book rendered by BookCacheManager's queue (enqueueTask -> worker -> runDownload): each
 * page of each chapter opened from the book's zip, super-resolved (the in-process sharpen model, the
 * one the trial lets run) and written under the manifest's fingerprint, where PageZipExporter reads it.
 */
@RunWith(RobolectricTestRunner::class)
class BookRenderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every test, lookup and cleanup step uses this one book id.
     */
    private val bookId = "book-render"

    @Before
    fun book() = runBlocking {
        assertTrue(TrialLimiter.isTrialActive)
        // StatFs queries on the files directory see one million total, free and available blocks.
        ShadowStatFs.registerStats(app.filesDir, 1_000_000, 1_000_000, 1_000_000)
        val zip = File(app.cacheDir, "render.zip")
        ZipOutputStream(zip.outputStream()).use { z ->
            for (name in listOf("c1/1.png", "c1/2.png", "c2/1.png")) {
                z.putNextEntry(ZipEntry(name))
                val png = ByteArrayOutputStream()
                // Each page is 40x30. The render tests expect it doubled to 80x60, and the
                // estimate comment derives its bytes from it.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                    .compress(Bitmap.CompressFormat.PNG, 100, png)
                z.write(png.toByteArray())
                z.closeEntry()
            }
        }
        val uri = Uri.fromFile(zip).toString()
        val db = AppDatabase.baseMigration.getInstance(app)
        // The stored size is the zip's real length. "fp-r" is the fingerprint the manifest must
        // carry after a render.
        db.bookDao().upsert(BookEntity(
            bookId, uri, "书", "ZIP", zip.length(), 2L, "fp-r", 3, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 2,
            "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
        ))
        // The entry prefixes "c1/" and "c2/" match the zip folders, with 2 pages and 1 page, so 3
        // pages in all.
        db.repoDao().insertAll(listOf(
            ChapterEntity(bookId, 0, "第一话", uri, "c1/", "ARCHIVE_DIR", 2, 0, 0L),
            ChapterEntity(bookId, 1, "第二话", uri, "c2/", "ARCHIVE_DIR", 1, 0, 0L),
        ))
    }

    @After
    fun stop() {
        // Turns the pause check off so a test that paused the queue does not leave the worker
        // waiting.
        BookCacheManager.setPauseCheck { false }
        BookCacheManager.tasksState.value = emptyList()
        // Emptying tasksState comes first, so the worker can find nothing left and stop before the
        // cache is cleared.
        awaitWorkerStop()
        CacheStore.clearCache(app, bookId)
        SuperResolutionManager.owner.set(null)
        SuperResolutionManager.reset()
        finishStartupWork()
    }

    /**
     * Checks every 20 ms. After 30 s the assertion fails with the task's current state. The return
     * value comes from a fresh lookup, not from the value the condition saw.
     */
    private fun awaitTask(until: (Task?) -> Boolean): Task? {
        val end = System.currentTimeMillis() + 30_000
        while (!until(BookCacheManager.findTask(bookId))) {
            assertTrue("render timed out: ${BookCacheManager.findTask(bookId)}", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        return BookCacheManager.findTask(bookId)
    }

    /**
     * Returns quietly once workerStarted is false or 30 s have passed, whichever comes first.
     */
    private fun awaitWorkerStop() {
        val end = System.currentTimeMillis() + 30_000
        while (BookCacheManager.workerStarted.get() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    /**
     * A task in either DONE or FAILED counts as finished. The !! throws if the task has left the
     * queue.
     */
    private fun awaitEnd() = awaitTask { it?.status == TaskStatus.DONE || it?.status == TaskStatus.FAILED }!!

    private fun pageFile(manifest: SrManifest, ch: Int, page: Int): File {
        val chapter = manifest.chapters.first { it.index == ch }
        // A chapter with an empty digest falls back to the manifest's digest when building the
        // page path.
        return CacheStore.pageFile(app, bookId, manifest.fingerprint, chapter.digest.ifEmpty { manifest.digest }, ch, page)
    }

    @Test
    fun aBookIsRenderedPageByPageIntoTheCacheAndExportedAsZips() = runBlocking {
        // An empty chapter set renders every chapter, as the two expected chapter items show.
        BookCacheManager.enqueueTask(app, bookId, "书", "sharp", 1600, emptySet())
        val task = awaitEnd()

        assertNull(task.error)
        assertEquals(TaskStatus.DONE, task.status)
        // The items are sorted by index first, because their order in the task is not part of the
        // check.
        assertEquals(listOf(ChapterItem("第一话", 0, 2, 2), ChapterItem("第二话", 1, 1, 1)), task.chapterItems.sortedBy { it.index })
        val manifest = CacheStore.readManifest(app, bookId)!!
        assertTrue(manifest.isComplete)
        assertEquals("fp-r", manifest.fingerprint)
        assertEquals("sharp", manifest.resolveModelId())
        assertEquals(1600, manifest.resolveCap())
        for ((ch, page) in listOf(0 to 0, 0 to 1, 1 to 0)) {
            // the sharpen model doubles the 40x30 page
            val bitmap = BitmapFactory.decodeFile(pageFile(manifest, ch, page).path)
            assertEquals(80, bitmap.width)
            assertEquals(60, bitmap.height)
        }
        // The model used is also written back to the book row.
        assertEquals("sharp", AppDatabase.baseMigration.getInstance(app).bookDao().findById(bookId)!!.srRenderedModel)

        val out = File(app.cacheDir, "export").apply { mkdirs() }
        // export returns 2, one zip per chapter, in a folder named after the book.
        assertEquals(2, PageZipExporter(app, bookId, emptySet(), Uri.fromFile(out), "书").export())
        val zips = File(out, "书").listFiles()!!.sortedBy { it.name }
        assertEquals(listOf("第001章_第一话.zip", "第002章_第二话.zip"), zips.map { it.name })
        // The first chapter's two pages are stored as zero-padded webp names in page order.
        assertEquals(listOf("0000.webp", "0001.webp"), ZipFile(zips[0]).use { z -> z.entries().toList().map { it.name } })
    }

    @Test
    fun aStoppedRenderResumesFromThePagesAlreadyOnDisk() = runBlocking {
        // The first page renders, then the queue pauses before the second.
        val checks = AtomicInteger()
        // The first check returns false and lets page 1 render. Every later check returns true and
        // holds the queue.
        BookCacheManager.setPauseCheck { checks.incrementAndGet() > 1 }
        BookCacheManager.enqueueTask(app, bookId, "书", "sharp", 1600, setOf(0, 1))
        // Waits until the queue has been held at least once and chapter 0 reports one page done.
        awaitTask { checks.get() > 1 && it?.chapterItems?.firstOrNull()?.done == 1 }
        // The task leaves the queue while paused: the render stops and keeps what it wrote.
        BookCacheManager.removeTask(bookId)
        awaitWorkerStop()
        val stopped = CacheStore.readManifest(app, bookId)!!
        assertFalse(stopped.isComplete)
        assertEquals(1, stopped.chapters.first { it.index == 0 }.done)
        val first = pageFile(stopped, 0, 0)
        // Stamps a fixed modification time on the rendered page. If the resume rewrote the file,
        // the time would change.
        assertTrue(first.setLastModified(1_000_000L))
        assertFalse(pageFile(stopped, 0, 1).exists())

        BookCacheManager.setPauseCheck { false }
        BookCacheManager.resumeTask(app, bookId, "书")
        val task = awaitEnd()

        assertEquals(TaskStatus.DONE, task.status)
        // The resumed task keeps the chapter set {0, 1} given when it was first enqueued.
        assertEquals(setOf(0, 1), task.chapterFilter)
        val manifest = CacheStore.readManifest(app, bookId)!!
        assertTrue(manifest.isComplete)
        // the page already on disk is not rendered again
        assertEquals(1_000_000L, first.lastModified())
        assertTrue(pageFile(manifest, 0, 1).length() > 0 && pageFile(manifest, 1, 0).length() > 0)
        // a complete render is not queued again
        BookCacheManager.tasksState.value = emptyList()
        BookCacheManager.resumeTask(app, bookId, "书")
        assertNull(BookCacheManager.findTask(bookId))
    }

    @Test
    fun theEstimateSamplesPageSizesAndAMissingBookFails() = runBlocking {
        // 40x30 pages: 40*2 * 30*2 * 4 * 0.12 = 2304 bytes a page, three pages
        val estimate = BookCacheManager.collectPageSizes(app, bookId, 1600, emptySet())!!
        assertEquals(3, estimate.pagesTotal)
        assertEquals(3 * 2304L, estimate.estBytes)
        // Chapter index 5 does not exist, so the estimate returns null.
        assertNull(BookCacheManager.collectPageSizes(app, bookId, 1600, setOf(5)))

        // No book row has the id "gone", and no title is given.
        BookCacheManager.enqueueTask(app, "gone", null, "sharp", 1600, emptySet())
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s until the task fails.
        while (BookCacheManager.findTask("gone")?.status != TaskStatus.FAILED) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        // The failure text says the book does not exist.
        assertEquals("书不存在（可能已删除）", BookCacheManager.findTask("gone")!!.error)
    }
}
