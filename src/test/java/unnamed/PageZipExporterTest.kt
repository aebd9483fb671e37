/*
 * Builds a small render cache through CacheStore and checks what PageZipExporter makes of it, plus
 * BookCacheManager.restartTask on a failed task. cacheBook writes a three-chapter manifest and
 * five page files, leaving one page of a complete chapter off disk. export() returns the number of
 * zips written, or -1 when none, and puts them in a folder named by its last argument under
 * outRoot. The zip name comes from the chapter's number and title, and each entry is named from
 * its page index. The @After method resets the manager's shared task list and the book's cache, so
 * tests do not see each other's state.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DownloadState2 as TaskStatus

/**
 * The rendered pages of a book's render cache exported as one zip per fully cached chapter
 * (PageZipExporter over CacheStore's manifest and page files), in the trial edition.
 */
@RunWith(RobolectricTestRunner::class)
class PageZipExporterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bookId = "book-sr"
    /**
     * Created on first use under the app's cache directory; export() receives it as a file Uri.
     */
    private val outRoot by lazy { File(context.cacheDir, "export").apply { mkdirs() } }

    @After
    fun stop() {
        BookCacheManager.tasksState.value = emptyList()
        CacheStore.clearCache(context, bookId)
        finishStartupWork()
    }

    private fun cacheBook(): Map<Pair<Int, Int>, File> {
        // Chapter 0 uses the book-wide params key, chapter 1 its own; chapter 2 is only half rendered.
        val chapters = listOf(Chapter(0, "第一话: 开始?", 3, 3, ""), Chapter(1, "  ", 2, 2, "d1"), Chapter(2, "未完", 2, 1, ""))
        CacheStore.writeManifest(context, SrManifest(bookId, "fp1", "m1|x|1600", "d0", 1L, chapters, "m1", 1600, listOf(0, 1, 2)))
        val pages = HashMap<Pair<Int, Int>, File>()
        // Page 1 of chapter 0 is missing on disk.
        for ((ch, key, page) in listOf(Triple(0, "d0", 0), Triple(0, "d0", 2), Triple(1, "d1", 0), Triple(1, "d1", 1), Triple(2, "d0", 0))) {
            // Widths 4 to 6 and a colour built from chapter and page keep every page file
            // distinct, so byte comparisons show which page an entry holds.
            val bitmap = Bitmap.createBitmap(4 + page, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(ch * 60, page * 60, 90)) }
            // The test requires a positive result from every save.
            assertTrue(CacheStore.savePage(context, bookId, "fp1", key, ch, page, bitmap) > 0)
            pages[ch to page] = CacheStore.pageFile(context, bookId, "fp1", key, ch, page)
        }
        return pages
    }

    private fun entries(zip: File): List<Pair<String, ByteArray>> =
        ZipFile(zip).use { z -> z.entries().toList().map { it.name to z.getInputStream(it).readBytes() } }

    @Test
    fun exportsEachFullyCachedChapterAsAZipOfItsPagesInOrder() = runBlocking {
        val pages = cacheBook()
        val count = PageZipExporter(context, bookId, emptySet(), Uri.fromFile(outRoot), "书").export()

        // Two zips: chapter 2 is skipped as half rendered, while chapter 0 still counts with its
        // page 1 missing.
        assertEquals(2, count)
        val folder = File(outRoot, "书")
        // The expected names show ':' and '?' in a title turned into '_', and a blank title
        // leaving only the numbered prefix.
        assertEquals(listOf("第001章_第一话_ 开始_.zip", "第002章.zip"), folder.list()!!.sorted())
        val first = entries(File(folder, "第001章_第一话_ 开始_.zip"))
        // The missing page is left out rather than failing the chapter, so entries jump from 0000
        // to 0002.
        assertEquals(listOf("0000.webp", "0002.webp"), first.map { it.first })
        assertArrayEquals(pages.getValue(0 to 2).readBytes(), first[1].second)
        val second = entries(File(folder, "第002章.zip"))
        assertEquals(listOf("0000.webp", "0001.webp"), second.map { it.first })
        assertArrayEquals(pages.getValue(1 to 1).readBytes(), second[1].second)

        // A second export of one chosen chapter replaces its zip.
        assertEquals(1, PageZipExporter(context, bookId, setOf(1), Uri.fromFile(outRoot), "书").export())
        // Still two entries: the chapter's zip holds just its two pages after the second export.
        assertEquals(2, entries(File(folder, "第002章.zip")).size)
    }

    @Test
    fun nothingToExportGivesMinusOne() = runBlocking {
        // Before cacheBook runs there is no manifest, and the result is -1.
        assertEquals(-1, PageZipExporter(context, bookId, emptySet(), Uri.fromFile(outRoot), "none").export())
        cacheBook()
        // Only the half-rendered chapter chosen.
        assertEquals(-1, PageZipExporter(context, bookId, setOf(2), Uri.fromFile(outRoot), "half").export())
        // No folder is made when nothing is exported.
        assertFalse(File(outRoot, "half").exists())
    }

    @Test
    fun restartingAFailedTaskQueuesItAfreshAndDropsItsCache() = runBlocking {
        cacheBook()
        BookCacheManager.tasksState.value = listOf(
            Task(bookId, "书", "m1", 1600, TaskStatus.FAILED, listOf(ChapterItem("a", 0, 3, 2)), "boom", 1L, emptySet<Int>())
        )
        // A worker loop is taken to be running already, so the restarted task stays queued for it.
        BookCacheManager.workerStarted.set(true)
        try {
            BookCacheManager.restartTask(context, bookId, setOf(1))
            // Joining an empty job on the manager's scope gives the restart's work a turn before
            // the state is read.
            BookCacheManager.scope.launch { }.join()
        } finally {
            BookCacheManager.workerStarted.set(false)
        }

        val task = BookCacheManager.findTask(bookId)!!
        assertEquals(TaskStatus.QUEUED, task.status)
        assertNull(task.error)
        // Restarting clears the task's error and chapter list, takes the given chapter set as its
        // filter and deletes the book's manifest.
        assertEquals(emptyList<ChapterItem>(), task.chapters)
        assertEquals(setOf(1), task.chapterFilter)
        assertNull(CacheStore.readManifest(context, bookId))
    }
}
