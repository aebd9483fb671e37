/*
 * Tests PageBoundaryRenderer.switchChapter directly. The inner Reader class holds the states the
 * switch reads and writes, and switchTo runs it in coroutineScope and then joins the
 * BackgroundTasks jobs started since the test was built. Chapters are zips of blue PNGs whose
 * widths identify the pages, with matching ChapterEntity rows, so each test can check which
 * chapter opened, on which page, with which title and flags. The tests also check the progress
 * saved to the database, the load queued on the container's scroll viewer, and how a protected
 * archive is handled with no password, a stored wrong one and the right one.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Chapter jump: ChapterSwitchCoroutine opens another chapter of a book and saves where it is. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChapterSwitchTest {
    /**
     * Holds the chapter zips; each test's files are removed after it.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same database switchChapter is handed, so saved progress can be read back here.
     */
    private val db = AppDatabase.baseMigration.getInstance(context)
    // BackgroundTasks' jobs before the test: an earlier test's reader started SyncAgent's queue, which never ends
    private val earlier = BackgroundTasks.coroutineContext[Job]!!.children.toSet()

    /**
     * Runs after each test; the name says it closes the database, but the call is
     * finishStartupWork.
     */
    @After
    fun closeDatabase() = finishStartupWork()

    /**
     * A width by 5 PNG; only its width matters, as a way to tell pages apart.
     */
    private fun png(width: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, 5, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** A zip chapter whose pages are [widths] pixels wide, in that order. */
    private fun chapterZip(name: String, widths: List<Int>): File = tmp.newFile(name).also { file ->
        ZipOutputStream(file.outputStream()).use { zip ->
            widths.forEachIndexed { i, width ->
                zip.putNextEntry(ZipEntry("%02d.png".format(i)))
                // Entries are named 00.png, 01.png and so on, so the pages keep the order of
                // widths.
                zip.write(png(width))
                zip.closeEntry()
            }
        }
    }

    /**
     * The title counts from 1, so index 1 is "Chapter 2", the title the first test expects to see
     * set.
     */
    private fun descriptor(index: Int, file: File) = ChapterDescriptor(
        index, 0, 0, 0L, UriRequest(Uri.fromFile(file), file.name, PageInfo2("vol", index), null),
        "Chapter ${index + 1}", "ZIP", Uri.fromFile(file).toString(), "",
    )

    /** The reader's states, as switchChapter hands them to the coroutine. */
    private inner class Reader(chapters: List<ChapterDescriptor>, current: Int) {
        // current is the chapter the reader starts on; the switch rewrites the index.
        val chapterList = mutableStateOf<ChapterList?>(ChapterList("vol", chapters, current))
        val document = mutableStateOf<PageSource?>(null)
        // The opened chapter's source; it stays null while a protected chapter is waiting for its
        // password.
        val reader = mutableStateOf<PageSource?>(null)
        // -1 means no page shown yet, so any later value comes from the switch.
        val currentPage = mutableIntStateOf(-1)
        val pageCount = mutableIntStateOf(0)
        val title = mutableStateOf<String?>(null)
        // When true, the switch drops its request; the first test sets it by hand to show this.
        val switching = mutableStateOf(false)
        // Starts true; a switch that ends, opened or waiting for a password, leaves it false.
        val loading = mutableStateOf(true)
        val password = mutableStateOf<String?>(null)
        val passwordKey = mutableStateOf<String?>(null)
        val wrongPassword = mutableStateOf(false)
        // Set when a protected chapter needs a password that is not at hand.
        val passwordPrompt = mutableStateOf(false)
        val error = mutableStateOf<ChapterErrorCard?>(null)
        // The view whose scroll viewer gets the pending load that the tests inspect.
        val container = PageRenderer(context)
        private val renderer = mutableStateOf<PageRenderer?>(container)

        // restoreSaved asks for the chapter's stored page instead of its first or last.
        fun switchTo(chapter: ChapterDescriptor, enterFromEnd: Boolean, restoreSaved: Boolean = false) = runBlocking {
            // Each call makes a new state, so no two parameter slots share one.
            val any = { mutableStateOf<Any?>(null) }
            // coroutineScope: the launched switch is waited for
            coroutineScope {
                PageBoundaryRenderer.switchChapter(
                    IntArray(1), HashMap(), this, switching, mutableStateOf(null), mutableStateOf(null), mutableStateOf(null),
                    chapterList, ReadingSettings(), context, mutableStateOf(null), db, View(context),
                    UriRequest(Uri.parse("file:///vol"), "vol", null, null), password, passwordKey, any(), document,
                    mutableStateOf(ReaderPrefs()), mutableStateOf(null), mutableStateOf(false), mutableStateOf(false),
                    mutableIntStateOf(0), mutableStateOf(null), false, any(), any(), any(), any(), loading, title,
                    mutableStateOf(null), mutableStateOf(null), reader, currentPage, pageCount,
                    renderer, null, mutableLongStateOf(0L), any(), any(), any(), wrongPassword, passwordPrompt,
                    error, chapter, enterFromEnd, restoreSaved,
                )
            }
            (BackgroundTasks.coroutineContext[Job]!!.children - earlier).toList().joinAll()
        }
    }

    @Test
    fun nextChapterOpensAtItsFirstPageAndThePreviousAtItsLast() = runBlocking {
        val chapters = listOf(chapterZip("c1.zip", listOf(11, 12)), chapterZip("c2.zip", listOf(21, 22, 23)))
            .mapIndexed { i, file -> descriptor(i, file) }
        db.repoDao().insertAll(chapters.map { ChapterEntity("vol", it.index, it.title, it.uri, "", "ZIP", 0, 0, 0L) })
        val r = Reader(chapters, 0)

        r.switchTo(chapters[1], enterFromEnd = false)
        // The chapter source the switch opened; its pages 21, 22, 23 identify the second zip.
        val second = r.reader.value!!
        assertEquals(listOf(21, 22, 23), (0 until second.pageCount()).map { second.pageInfo(it)!!.width })
        assertEquals(0, r.currentPage.intValue)
        assertEquals(1, r.chapterList.value!!.index)
        assertEquals("Chapter 2", r.title.value)
        // Both flags are cleared once the switch is done.
        assertEquals(false to false, r.switching.value to r.loading.value)
        // the container shows the new chapter from that page
        val load = r.container.scrollViewer.pendingLoad!!
        // The container is loading the very source the reader state holds, not another copy.
        assertSame(second, load.book)
        assertEquals(0, load.initialPage)
        // The switch saved the chapter's row as page 0 of 3.
        assertEquals(0 to 3, db.repoDao().getByBook("vol")[1].let { it.currentPage to it.pageCount })

        // back into the first chapter from its end
        r.switchTo(chapters[0], enterFromEnd = true)
        val first = r.reader.value!!
        assertEquals(listOf(11, 12), (0 until first.pageCount()).map { first.pageInfo(it)!!.width })
        // Entering from the end gives the last index, the page count 2 minus 1.
        assertEquals(1, r.currentPage.intValue)
        assertEquals(0, r.chapterList.value!!.index)
        assertEquals(1, r.container.scrollViewer.pendingLoad!!.initialPage)
        // The progress saved for the first chapter is page 1 of 2.
        assertEquals(1 to 2, db.repoDao().getByBook("vol")[0].let { it.currentPage to it.pageCount })
        assertEquals(2, r.pageCount.intValue)

        // a switch asked for while another is in flight is dropped
        r.switching.value = true
        r.switchTo(chapters[1], enterFromEnd = false)
        // Nothing changed: the same source and the same chapter index remain.
        assertSame(first, r.reader.value)
        assertEquals(0, r.chapterList.value!!.index)
    }

    /** Opening a chapter at its saved page: the stored page is clamped to the chapter's pages. */
    @Test
    fun savedPageIsRestoredWithinTheChapter() = runBlocking {
        val chapters = listOf(descriptor(0, chapterZip("a.zip", listOf(1, 2))), descriptor(1, chapterZip("b.zip", listOf(3, 4, 5))))
        // Chapter b's row holds values past its three pages (indices 0 to 2).
        db.repoDao().insertAll(listOf(ChapterEntity("vol", 0, "a", "u", "", "ZIP", 2, 0, 0L), ChapterEntity("vol", 1, "b", "u", "", "ZIP", 3, 30, 0L)))
        val r = Reader(chapters, 0)
        r.switchTo(chapters[1], enterFromEnd = false, restoreSaved = true)
        // The restored page comes out as 2, the chapter's last page, not the stored value.
        assertEquals(2, r.currentPage.intValue)
    }

    /** Protected archives in a chapter switch: a protected chapter asks for its password, forgets a stored wrong one, opens with the right one. */
    @Test
    fun protectedChapterAsksForItsPassword() = runBlocking {
        // Writes the protected archive fixture from ZipPageSourceTest to disk.
        val file = tmp.newFile("locked.cbz").apply { writeBytes(java.util.Base64.getDecoder().decode(ZipPageSourceTest.AES_CBZ)) }
        val locked = descriptor(1, file)
        val r = Reader(listOf(descriptor(0, chapterZip("open.zip", listOf(1))), locked), 0)

        r.switchTo(locked, enterFromEnd = false)
        assertTrue(r.passwordPrompt.value)
        assertEquals(false, r.wrongPassword.value)
        // No source opens while the password is missing.
        assertNull(r.reader.value)
        // The switch ends waiting for input, so neither the switching nor the loading flag stays
        // set.
        assertEquals(false to false, r.switching.value to r.loading.value)

        val prefs = context.getSharedPreferences("book_passwords", 0)
        // A stored password under the key set in passwordKey below.
        prefs.edit().putString("locked", "wrong").commit()
        r.passwordKey.value = "locked"
        r.switchTo(locked, enterFromEnd = false)
        assertTrue(r.wrongPassword.value)
        // The wrong stored password is removed, so it is not tried again.
        assertNull(prefs.getString("locked", null))

        // With the right password given, the archive opens.
        r.password.value = "secret"
        r.switchTo(locked, enterFromEnd = false)
        // The archive's pages are 40 and 20 wide, and the chapter index moves to 1.
        assertEquals(listOf(40, 20), r.reader.value!!.let { doc -> (0 until doc.pageCount()).map { doc.pageInfo(it)!!.width } })
        assertEquals(1, r.chapterList.value!!.index)
    }
}
