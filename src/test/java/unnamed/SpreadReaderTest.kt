package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The reader route lays a book out by its 画面处理 choices (SpreadRenderer); progress and bookmarks keep the book's pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpreadReaderTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    /** A cbz of 40 x 60 pages of one colour each; a pair of two colours is a spread (left | right) twice as wide. */
    private fun spreadBook(name: String, vararg pages: Pair<Int, Int>): File {
        val file = tmp.newFile(name)
        ZipOutputStream(file.outputStream()).use { zip ->
            pages.forEachIndexed { i, (left, right) ->
                val w = if (left == right) 40 else 80
                val page = Bitmap.createBitmap(w, 60, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(left)
                    for (x in w / 2 until w) for (y in 0 until 60) setPixel(x, y, right)
                }
                zip.putNextEntry(ZipEntry("%02d.png".format(i)))
                zip.write(ByteArrayOutputStream().also { page.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
                zip.closeEntry()
            }
        }
        return file
    }

    /** Slide turns (the paged viewer) and the given 画面处理 switches. */
    private fun choose(vararg switches: String) = ApplicationProvider.getApplicationContext<android.app.Application>()
        .getSharedPreferences("reader_prefs", 0).edit().putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide")
        .apply { switches.forEach { putBoolean(it, true) } }.commit()

    /** Opens [book] through the reader route at [position]; returns the reader once it shows displayed [page]. */
    private fun open(book: ReaderSettings, position: OpenTarget?, page: Int): PageRenderer {
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(book, position))
        rule.waitUntil(10_000) { shown(root()?.let { findReader(it) }, page) != null }
        return findReader(root()!!)!!
    }

    /** The decoded bitmap of displayed [page] once [reader] shows it (running the main looper and layout a little). */
    private fun shown(reader: PageRenderer?, page: Int): Bitmap? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val pager = reader?.scrollViewer ?: return null
        (pager.parent?.parent as? View)?.takeIf { it.isLayoutRequested }?.let { relayout(it) }
        if (pager.currentPageIndex() != page) return null
        return (0 until pager.childCount).map { pager.getChildAt(it) as PanelReaderView }.firstOrNull { it.pageIndex == page }?.pageBitmap
    }

    private fun Bitmap.at(fx: Float) = getPixel((width * fx).toInt(), height / 2)

    /**
     * 跨页拆分 on: the spread shows as two pages (green, then blue); the book opened at its page 2
     * shows displayed page 3; turned back to the blue half, the chapter's progress is the book's
     * page 1 of 3; on the green half the bookmark stored on page 1 marks the bar's button.
     */
    @Test
    fun aSplitSpreadShowsItsHalvesAndProgressAndBookmarksKeepTheBooksPages() {
        choose("split_spreads")
        val file = spreadBook("spread.cbz", Color.RED to Color.RED, Color.GREEN to Color.BLUE, Color.YELLOW to Color.YELLOW)
        val db = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext<android.app.Application>())
        runBlocking {
            db.bookDao().upsert(BookEntity(
                "s1", Uri.fromFile(file).toString(), "Spread", "ZIP", 1L, 2L, "fp", 3, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 1,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
            db.repoDao().insertAll(listOf(ChapterEntity("s1", 0, "Ch 1", Uri.fromFile(file).toString(), "", "ARCHIVE", 3, 0, 0L)))
            db.chapterDao().insertBookmark(BookmarkRow(0, "s1", 0, 1, "", "", 1L))
        }
        val reader = open(UriRequest(Uri.fromFile(file), "spread.cbz", PageInfo2("s1", 0), null), OpenTarget(0, 2), 3)
        assertEquals(Color.YELLOW, shown(reader, 3)!!.at(0.5f))

        rule.runOnIdle { reader.turnBackward() }
        rule.waitUntil(5_000) { shown(reader, 2)?.at(0.5f) == Color.BLUE }
        rule.waitUntil(5_000) {
            runBlocking { db.repoDao().getByBook("s1").single().let { it.currentPage == 1 && it.pageCount == 3 } }
        }
        rule.runOnIdle { reader.turnBackward() }
        rule.waitUntil(5_000) { shown(reader, 1)?.at(0.5f) == Color.GREEN }
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("本页已书签，点击移除；长按添加笔记").fetchSemanticsNodes().isNotEmpty() }
    }

    /** 双页并排 on (the cover alone): the cover, two single pages side by side, the spread alone. */
    @Test
    fun doublePagePairsSinglePagesAfterTheCoverAndKeepsTheSpreadAlone() {
        choose("double_page")
        val file = spreadBook("paired.cbz", Color.RED to Color.RED, Color.YELLOW to Color.YELLOW, Color.CYAN to Color.CYAN, Color.GREEN to Color.BLUE)
        val reader = open(UriRequest(Uri.fromFile(file), "paired.cbz", null, null), null, 0)
        assertEquals(3, runBlocking { reader.shownDocument!!.pageCount() })
        rule.runOnIdle { reader.goToPage(1) }
        rule.waitUntil(5_000) { shown(reader, 1)?.let { it.at(0.25f) == Color.YELLOW && it.at(0.75f) == Color.CYAN } == true }
        rule.runOnIdle { reader.goToPage(2) }
        rule.waitUntil(5_000) { shown(reader, 2)?.let { it.at(0.25f) == Color.GREEN && it.at(0.75f) == Color.BLUE } == true }
    }
}
