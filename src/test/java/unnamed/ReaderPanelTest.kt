/*
 * Tests the reader's navigation panel and its page jump under Robolectric with a compose rule.
 * Chapters are zip files of red PNGs written into a temporary folder, and the database is closed
 * after each test. showPanel builds the panel once inside composition from state holders the test
 * keeps, so the assertions read the same states the panel writes. Tests that switch chapters or
 * save progress end with saved(), which waits for the progress saves and the background jobs
 * started meanwhile, so no write runs into the closed database.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.database.AppDatabase
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The reader's navigation panel (ReaderPanelContent2): the TOC tab lists the book's chapters
 * and a tapped row switches to its chapter; the bookmark tab lists a bookmark, whose tap opens its
 * chapter at its page; the slider's page jump (ReaderPageJump) selects a page and saves it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderPanelTest {
    private val rule = createComposeRule()
    private val tmp = TemporaryFolder()

    /**
     * withComponentActivity(rule) is the outer rule, so the temporary folder is created inside it
     * and deleted before it ends.
     */
    @get:Rule
    val rules: RuleChain = withComponentActivity(rule).around(tmp)

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One database instance per test object, shared by the panel, the page jump and the
     * assertions.
     */
    private val db = AppDatabase.baseMigration.getInstance(context)
    // BackgroundTasks' jobs before the test: an earlier test's reader started SyncAgent's queue, which never ends
    private val earlier = BackgroundTasks.coroutineContext[Job]!!.children.toSet()

    @After
    fun closeDatabase() {
        db.close()
        // The closed instance is also dropped from AppDatabase.instance.
        AppDatabase.instance = null
    }

    /**
     * Writes one zip per chapter with entries "00.png", "01.png" and so on, each page a red bitmap
     * 5 high and 10 + i wide; pages = 3 gives widths 10, 11 and 12.
     */
    private fun chapter(index: Int, pages: Int): ChapterDescriptor {
        val file = tmp.newFile("c$index.zip")
        ZipOutputStream(file.outputStream()).use { zip ->
            repeat(pages) { i ->
                zip.putNextEntry(ZipEntry("%02d.png".format(i)))
                // Each page is compressed to PNG in memory and its bytes become the entry's
                // content.
                zip.write(ByteArrayOutputStream().also {
                    Bitmap.createBitmap(10 + i, 5, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                        .compress(Bitmap.CompressFormat.PNG, 100, it)
                }.toByteArray())
                zip.closeEntry()
            }
        }
        // The title is one-based, so index 1 gives "Chapter 2", the row the TOC test taps.
        return ChapterDescriptor(
            index, 0, 0, 0L, UriRequest(Uri.fromFile(file), file.name, PageInfo2("vol", index), null),
            "Chapter ${index + 1}", "ZIP", Uri.fromFile(file).toString(), "",
        )
    }

    /**
     * A fresh null state for each panel argument the tests never read.
     */
    private fun any(): MutableState<Any?> = mutableStateOf(null)

    /** Waits for the progress saves queued so far (the queue runs in order) and those of chapter switches. */
    private suspend fun saved() {
        val done = CompletableDeferred<Unit>()
        // The lambda is itself a queue job, so it completes done only after the saves sent before
        // it.
        ProgressSaveQueue.jobs.send { done.complete(Unit) }
        done.await()
        (BackgroundTasks.coroutineContext[Job]!!.children - earlier).toList().joinAll()
    }

    /**
     * Takes the states the tests inspect as parameters and creates the rest itself.
     */
    private fun showPanel(
        chapters: List<ChapterDescriptor>, chapterList: MutableState<ChapterList?>, reader: MutableState<PageSource?>, currentPage: lf3,
        panelShown: MutableState<Boolean>, bookmarks: MutableState<List<BookmarkRow>>, notice: String?, listState: LazyListState,
        selected: MutableList<Int>, switching: MutableState<Boolean> = mutableStateOf(false),
    ) {
        rule.setContent {
            val scope = rememberCoroutineScope()
            val view = LocalView.current
            // remember keeps one panel across recompositions, so the states it was given are never
            // replaced.
            val panel = remember {
                ReaderPanelContent2(
                    chapters, listState, 0, IntArray(1), HashMap<Int, BoundaryEntry>(), scope,
                    ReadingSettings(), context, UriRequest(Uri.parse("file:///vol"), "vol", null, null), db, view, ChapterProvider(),
                    notice, lf3(0), bookmarks, currentPage, lf3(0), panelShown, switching, any(), any(), any(), chapterList, any(),
                    any(), any(), any(), any(), mutableStateOf(ReaderPrefs()), any(), mutableStateOf(false), mutableStateOf(false),
                    lf3(0), any(), false, any(), any(), any(), any(), mutableStateOf(true), any(), any(), any(), reader,
                    mutableStateOf(PageRenderer(context)), mf3(0L), any(), any(), any(), mutableStateOf(false),
                    mutableStateOf(false), any(), any(), PageCallbackRef { selected += it }, CoverCache(context),
                )
            }
            // The panel is called directly inside a Column, with the Column's scope and the
            // current composer.
            Column { panel.invoke(this, currentComposer, 0) }
        }
    }

    @Test
    fun tocRowSwitchesChapterAndBookmarkOpensItsPage() {
        val chapters = listOf(chapter(0, 2), chapter(1, 3))
        // The chapter rows are stored under book "vol" before the panel shows.
        runBlocking { db.repoDao().insertAll(chapters.map { ChapterEntity("vol", it.index, it.title, it.uri, "", "ZIP", 0, 0, 0L) }) }
        val chapterList = mutableStateOf<ChapterList?>(ChapterList("vol", chapters, 0))
        val reader = mutableStateOf<PageSource?>(null)
        // The page the panel reports as current; the bookmark tap must move it to 1.
        val currentPage = lf3(0)
        val panelShown = mutableStateOf(true)
        // One bookmark: chapter 0, page index 1.
        val bookmarks = mutableStateOf(listOf(BookmarkRow(1L, "vol", 0, 1, "Chapter 1", "", 0L)))
        // Collects each page passed to the page callback, in order.
        val selected = mutableListOf<Int>()
        // true while a chapter switch is in flight (switchChapter drops a tap meanwhile); the switch clears it last. Under the
        // compose rule the switch goes on after its IO steps on the IO thread, so the chapter and reader are set before it ends.
        val switching = mutableStateOf(false)
        showPanel(chapters, chapterList, reader, currentPage, panelShown, bookmarks, null, LazyListState(), selected, switching)
        // The TOC header counts the two chapters.
        rule.onNodeWithText("目录 · 共 2 章").assertExists()
        rule.onNodeWithText("正在阅读").assertExists()
        // Taps the second chapter, index 1.
        rule.onNodeWithText("Chapter 2").performClick()
        rule.waitUntil(5000) { chapterList.value?.index == 1 && reader.value != null && !switching.value }
        // The chapter switch closes the panel.
        assertFalse(panelShown.value)
        // chapter(1, 3) has three pages, so the reader now holds the second chapter.
        assertEquals(3, runBlocking { reader.value!!.pageCount() })

        rule.onNodeWithText("书签").performClick()
        rule.onNodeWithText("书签 · 1 条").assertExists()
        // The row labels the bookmark's page index 1 as its second page; the tap switches back to
        // chapter 0.
        rule.onNodeWithText("Chapter 1 · 第 2 页").performClick()
        rule.waitUntil(5000) { chapterList.value?.index == 0 && !switching.value }
        // the jump to the bookmark's page comes after a delay: the clock goes on until it lands
        rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); currentPage.intValue == 1 }
        rule.waitForIdle()
        // The page callback fires exactly once, with the bookmark's page.
        assertEquals(listOf(1), selected)
        // Waits for the switches' progress saves before the database closes.
        runBlocking { saved() }
    }

    @Test
    fun trialLocksChaptersPastTwelve() {
        // Thirteen one-page chapters: the last, index 12, lies past the trial's limit.
        val chapters = (0 until 13).map { chapter(it, 1) }
        val chapterList = mutableStateOf<ChapterList?>(ChapterList("vol", chapters, 0))
        val panelShown = mutableStateOf(true)
        showPanel(
            chapters, chapterList, mutableStateOf(null), lf3(0), panelShown, mutableStateOf(emptyList()),
            TrialLimiter.pageLimitMessage(13), LazyListState(12), mutableListOf(),
        )
        rule.onNodeWithText(TrialLimiter.pageLimitMessage(13)!!).assertExists()
        // The tap on the locked chapter is refused: the chapter stays 0 and the panel stays open.
        rule.onNodeWithText("Chapter 13").performClick()
        rule.waitForIdle()
        assertEquals(0, chapterList.value!!.index)
        assertTrue(panelShown.value)
    }

    @Test
    fun pageJumpSelectsTheNearestPageAndSavesIt() = runBlocking {
        val chapters = listOf(chapter(0, 3))
        // The chapter row holds a current page other than 2, so the check at the end sees the
        // jump's save.
        db.repoDao().insertAll(chapters.map { ChapterEntity("vol", it.index, it.title, it.uri, "", "ZIP", 3, 0, 0L) })
        // Only pageCount matters to the jump; each render and info call returns null.
        val document = object : PageSource {
            override val id = "vol"
            override val isRemoteBacked = false
            override suspend fun pageCount() = 3
            override suspend fun pageInfo(index: Int): PageInfo? = null
            override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap? = null
            override suspend fun renderTile(request: TileRequest): Bitmap? = null
            override fun close() {}
        }
        // The pending page 4 lies past the three pages (indices 0 to 2).
        val pending = mutableStateOf<Any?>(4)
        val currentPage = lf3(0)
        val selected = mutableListOf<Int>()
        // invoke runs inside runBlocking's scope, passed as this, so the jump and its selection
        // are done when it returns.
        ReaderPageJump(
            FloatAnimation(1.6f), lf3(3), pending, mutableStateOf(PageRenderer(context)), PageCallbackRef { selected += it },
            mutableStateOf(false), currentPage, ChapterProvider(), this, mutableStateOf<PageSource?>(document), context,
            mutableStateOf(ReaderPrefs()), any(), mutableStateOf(false), mutableLongStateOf(0L), any(), any(), any(), false,
            mutableStateOf(PageInfo2("vol", 0)), db, chapters[0].request, mutableStateOf(ChapterList("vol", chapters, 0)),
        ).invoke()
        // The jump consumes the pending value and lands on page 2, the nearest existing page.
        assertNull(pending.value)
        assertEquals(2, currentPage.intValue)
        assertEquals(listOf(2), selected)
        // The save is queued, not done at once; waiting lets the stored current page be read.
        saved()
        assertEquals(2, db.repoDao().getByBook("vol")[0].currentPage)
    }
}
