/*
 * Tests the chapter-jump paths, ChapterJumper and ReaderPageLambda3, by building each chapter as a
 * zip of 5-pixel-high red PNGs whose widths identify the chapter, storing ChapterEntity rows for
 * book "vol", and invoking each path with its long list of reader states. Each call runs inside
 * coroutineScope, so work launched in that scope finishes first. Then the BackgroundTasks jobs
 * started since construction are joined, leaving out those present before, which never end. The
 * tests then read the shared states: the chapter list's index, the opened source's page widths,
 * the current page, the selection and the message.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Chapter jump: ChapterJumper opens the chapter next to the request's target through switchChapter. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChapterJumpTest {
    /**
     * Holds the chapter zips; each test's files are removed after it.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same database instance the jump code is handed, so the ChapterEntity rows stored below
     * are the ones it reads.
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
     * A file c<index>.zip with one PNG per entry of widths, 5 pixels high, named 00.png, 01.png
     * and so on, so the entries keep the given order.
     */
    private fun chapter(index: Int, widths: List<Int>): ChapterDescriptor {
        val file = tmp.newFile("c$index.zip")
        ZipOutputStream(file.outputStream()).use { zip ->
            widths.forEachIndexed { i, width ->
                zip.putNextEntry(ZipEntry("%02d.png".format(i)))
                zip.write(ByteArrayOutputStream().also {
                    Bitmap.createBitmap(width, 5, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                        .compress(Bitmap.CompressFormat.PNG, 100, it)
                }.toByteArray())
                zip.closeEntry()
            }
        }
        // The descriptor's request points at the zip just written and carries ("vol", index); the
        // title counts from 1, so index 0 is "Chapter 1".
        return ChapterDescriptor(
            index, 0, 0, 0L, UriRequest(Uri.fromFile(file), file.name, PageInfo2("vol", index), null),
            "Chapter ${index + 1}", "ZIP", Uri.fromFile(file).toString(), "",
        )
    }

    @Test
    fun jumpOpensTheNextChapterAndSaysSoWhenThereIsNone() = runBlocking {
        // The page widths 11, 12 and 21, 22, 23 are the fingerprints later checks read back
        // through pageInfo.
        val chapters = listOf(chapter(0, listOf(11, 12)), chapter(1, listOf(21, 22, 23)))
        db.repoDao().insertAll(chapters.map { ChapterEntity("vol", it.index, it.title, it.uri, "", "ZIP", 0, 0, 0L) })
        val chapterList = mutableStateOf<ChapterList?>(ChapterList("vol", chapters, 0))
        val selection = mutableStateOf<ChapterErrorCard?>(null)
        val message = mutableStateOf<String?>(null)
        val reader = mutableStateOf<PageSource?>(null)
        // -1 means no page shown yet, so a 0 after the jump comes from the jump itself.
        val currentPage = IntState(-1)
        val switching = mutableStateOf(false)
        // Each call makes a new state, so no two parameter slots share one.
        val any = { mutableStateOf<Any?>(null) }

        // The request is placed in selection first, as the reader would hold it, so the checks
        // below can see the jump clear it.
        fun jump(request: ChapterErrorCard) = runBlocking {
            selection.value = request
            coroutineScope {
                ChapterJumper(
                    request, chapterList, selection, message, IntArray(1), HashMap<Int, BoundaryEntry>(), this,
                    switching, mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), ReadingSettings(), context,
                    mutableStateOf(null), db, View(context), UriRequest(Uri.parse("file:///vol"), "vol", null, null),
                    mutableStateOf(null), mutableStateOf(null), any(), mutableStateOf(null), mutableStateOf(ReaderPrefs()),
                    mutableStateOf(null), mutableStateOf(false), mutableStateOf(false), IntState(0), mutableStateOf(null), false,
                    any(), any(), any(), any(), mutableStateOf(true), mutableStateOf(null), mutableStateOf(null),
                    mutableStateOf(null), reader, currentPage, IntState(0), mutableStateOf(PageRenderer(context)),
                    ChapterProvider(), mutableLongStateOf(0L), any(), any(), any(), mutableStateOf(false), mutableStateOf(false),
                ).invoke()
            }
            (BackgroundTasks.coroutineContext[Job]!!.children - earlier).toList().joinAll()
        }

        // forward from the first chapter: the second opens at its first page
        jump(ChapterErrorCard(chapters[0], false, "", false))
        // The chapter list now points at the second chapter (index 1).
        assertEquals(1, chapterList.value!!.index)
        assertEquals(listOf(21, 22, 23), reader.value!!.let { doc -> (0 until doc.pageCount()).map { doc.pageInfo(it)!!.width } })
        assertEquals(0, currentPage.intValue)
        // The request is cleared and no message is set after a successful jump.
        assertNull(selection.value)
        assertNull(message.value)

        // forward from the last chapter: nothing to open, the reader stays
        val shown = reader.value
        jump(ChapterErrorCard(chapters[1], false, "", false))
        // With no chapter after the last, the jump sets this message instead of opening anything.
        assertEquals("没有可跳转的章节", message.value)
        assertSame(shown, reader.value)
        // The selection is cleared even though nothing opened.
        assertNull(selection.value)

        // backward from the second chapter enters the first from its end
        jump(ChapterErrorCard(chapters[1], true, "", false))
        assertEquals(0, chapterList.value!!.index)
        // Entering from the end lands on the last page: the first chapter has two pages, so index
        // 1.
        assertEquals(1, currentPage.intValue)
    }
    /** ReaderPageLambda3 label 1, the next page at a chapter's end: the next chapter opens; after the last one the end message shows. */
    @Test
    fun nextPageAtAChaptersEndOpensTheNextChapterOrSaysTheBookIsOver() = runBlocking {
        // The first chapter has a single page, so the next-page step at its end happens on the
        // first call.
        val chapters = listOf(chapter(0, listOf(11)), chapter(1, listOf(21, 22)))
        db.repoDao().insertAll(chapters.map { ChapterEntity("vol", it.index, it.title, it.uri, "", "ZIP", 0, 0, 0L) })
        val chapterList = mutableStateOf<ChapterList?>(ChapterList("vol", chapters, 0))
        val reader = mutableStateOf<PageSource?>(null)
        val message = mutableStateOf<String?>(null)
        val any = { mutableStateOf<Any?>(null) }

        fun next() = runBlocking {
            coroutineScope {
                ReaderPageLambda3(
                    mutableStateOf(PageRenderer(context)), chapterList, IntArray(1), HashMap<Int, BoundaryEntry>(), this,
                    mutableStateOf(false), any(), any(), any(), ReadingSettings(), context, any(), db, View(context),
                    UriRequest(Uri.parse("file:///vol"), "vol", null, null), any(), any(), any(), any(),
                    mutableStateOf(ReaderPrefs()), any(), mutableStateOf(false), mutableStateOf(false), IntState(0), any(), false,
                    any(), any(), any(), any(), mutableStateOf(true), any(), any(), any(), reader, IntState(-1), IntState(0),
                    ChapterProvider(), mutableLongStateOf(0L), mutableStateOf(false), any(), any(), mutableStateOf(false),
                    mutableStateOf(false), any(), message, mutableStateOf(false), mutableStateOf(false),
                ).invoke()
            }
            (BackgroundTasks.coroutineContext[Job]!!.children - earlier).toList().joinAll()
        }

        // From chapter 0 the next page opens chapter 1 and its two pages.
        next()
        assertEquals(1, chapterList.value!!.index)
        assertEquals(listOf(21, 22), reader.value!!.let { doc -> (0 until doc.pageCount()).map { doc.pageInfo(it)!!.width } })
        assertNull(message.value)

        next()
        // At the last chapter the index stays 1 and the end message is set instead.
        assertEquals(1, chapterList.value!!.index)
        assertEquals("结束了！我的朋友", message.value)
    }
}
