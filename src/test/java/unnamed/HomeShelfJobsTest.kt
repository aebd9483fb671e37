/*
 * Drives the composed home route through MainActivity's route area and checks each user action
 * against either the shared MutableState list returned by showHome or the Room rows it writes.
 * Most tests seed rows with runBlocking before composing, compose through showHome or
 * showRouteArea, act by text or content description, then poll with waitUntil where the work
 * finishes off the test thread. The route states are plain MutableStates, so setting one after
 * composition, such as st[2] for the view mode, recomposes the screen without a further action.
 * Cover switches live in global CoverSettings flows, so each test that turns one on turns it off
 * again in a finally block.
 */
package unnamed

import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The home route (renderRoute's bb4 branch through ReaderNavContent): the
 * 继续 and 收藏 tabs, the book detail's 收藏, sorting and the filter entry, the
 * batch DELETE and one book's refresh.
 */
@RunWith(RobolectricTestRunner::class)
class HomeShelfJobsTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The same database instance is handed to the route area and read by the assertions, so rows
     * the UI writes are visible here directly.
     */
    private val db = AppDatabase.baseMigration.getInstance(app)
    /**
     * Robolectric's get() hands back the activity without running any lifecycle callbacks; it
     * serves only as the context passed to showRouteArea.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()

    /**
     * Runs after every test.
     */
    @After
    fun finishStart() = finishStartupWork()

    /**
     * Builds a row positionally, varying only the id, uri, title, page, read time and favourite
     * flag. Every other column is fixed, so books differ only where a test asks; the default uri
     * is a file URI named after the id.
     */
    private fun book(id: String, title: String, uri: String = "file:///$id.cbz", page: Int = 0, readAt: Long = 0L, favourite: Boolean = false) = BookEntity(
        id, uri, title, "ZIP", 1L, 2L, "fp", 10, page, 0f, "PAGED", "LTR", "FIT", 3L, readAt, 0,
        "", true, 1L, 0L, "", "", "", "", "", "", false, favourite, 0L, 0, null, 0L, null, null, null, null, null,
    )

    /** The home route over [books] (library 1 chosen; st[9] is the sort mode, st[20] the back stack). */
    private fun showHome(vararg books: BookEntity): List<MutableState<Any?>> {
        // A fresh set of route states per call, so no test sees another's back stack or sort mode.
        val st = routeStates()
        // The list of books on the home route comes straight from this state, not from the
        // database, so these books need no stored rows.
        st[0].value = books.toList()
        st[6].value = 1L
        // The states are returned after composing, so a test can still change them and have the
        // shelf recompose.
        showRouteArea(rule, st, activity, db, mutableStateOf<Any?>("shelf"))
        return st
    }

    /** The book titles drawn, page by page (by their left edge), each page's top to bottom. */
    private fun pageTitles() = listOf("Alpha", "Beta", "Gamma")
        .flatMap { t -> rule.onAllNodesWithText(t).fetchSemanticsNodes().map { t to it.boundsInRoot } }
        .groupBy { it.second.left }.map { (left, nodes) -> left to nodes.sortedBy { it.second.top }.map { it.first }.distinct() }

    @Test
    fun theContinueTabListsTheBooksReadAndTheFavouritesTabTheFavouriteOne() {
        // Alpha and Beta each have a page and a read time set, while Gamma is only marked
        // favourite.
        showHome(book("a", "Alpha", page = 3, readAt = 5L), book("b", "Beta", page = 2, readAt = 9L), book("c", "Gamma", favourite = true))
        rule.onNodeWithText("继续").performClick()
        rule.waitForIdle()
        // Once the tab opens, the text shown for an empty reading history must be absent.
        rule.onNodeWithText("还没有阅读记录").assertDoesNotExist()
        rule.onNodeWithText("收藏").performClick()
        rule.waitForIdle()
        // The text shown for no favourites must likewise be absent.
        rule.onNodeWithText("还没有收藏的漫画").assertDoesNotExist()
        // the favourites page (the rightmost of the pages drawn) holds Gamma alone
        assertEquals(listOf("Gamma"), pageTitles().maxBy { it.first }.second)
    }

    @Test
    fun theBookDetailsFavouriteMarksTheBookAndUnmarksIt() {
        // The detail loads the book and its chapters from the database, so the rows must exist
        // before it is composed.
        runBlocking {
            db.bookDao().upsert(book("a", "Alpha"))
            db.repoDao().insertAll(listOf(ChapterEntity("a", 0, "Ch 1", "file:///a.cbz", "e1", "ENTRY", 3, 0, 0)))
        }
        val st = routeStates()
        // The detail route sits on top of the library route, so the detail is what gets drawn.
        st[20].value = listOf(LibraryRoute, DetailRoute("a", false))
        showRouteArea(rule, st, activity, db)
        // The detail sets the book, then its chapters; under the rule's unconfined dispatcher it does so on Room's
        // thread, so the click waits for the chapter drawn (not while the list measures).
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Ch 1").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("收藏").performClick()
        // The button's content description switching to 取消收藏 is the sign that the write finished;
        // the database check follows only after it.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("取消收藏").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(runBlocking { db.bookDao().findById("a") }!!.favorite)
        rule.onNodeWithContentDescription("取消收藏").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("收藏").fetchSemanticsNodes().isNotEmpty() }
        // Clicking the same button again clears the flag, and the description returns to 收藏.
        assertEquals(false, runBlocking { db.bookDao().findById("a") }!!.favorite)
    }

    @Test
    fun sortingByTitlePutsTheBooksInTitleOrder() {
        // Beta is read more recently (9 against 1), so a title sort has to reverse the default
        // order for the check to mean anything.
        val st = showHome(book("b", "Beta", readAt = 9L), book("a", "Alpha", readAt = 1L))
        // Switches to list mode after composing; the sort control is then reached from the
        // recomposed shelf.
        st[2].value = "list"
        rule.onNodeWithContentDescription("排序").performClick()
        rule.onNodeWithText("标题").performClick()
        rule.waitForIdle()
        // The chosen sort is written back into the route state as the string "title".
        assertEquals("title", st[9].value)
        // the "all" page (the leftmost drawn) lists them by title
        assertEquals(listOf("Alpha", "Beta"), pageTitles().minBy { it.first }.second)
    }

    @Test
    fun theOverflowsFilterEntryClearsAFilterOnAndElseOpensTheFilterRoute() {
        val st = showHome(book("a", "Alpha"))
        // A filter with one author and nothing else set makes the summary row show.
        st[7].value = LibraryFilter(setOf("Oda"), emptySet<String>(), null, null)
        rule.onNodeWithText("过滤：Oda").assertExists()
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("清除过滤").performClick()
        rule.waitForIdle()
        // Clearing resets the state to the all-default LibraryFilter.
        assertEquals(LibraryFilter(), st[7].value)
        rule.onNodeWithText("过滤：Oda").assertDoesNotExist()
        // The back stack is still just the library route, so clearing a filter does not navigate.
        assertEquals(listOf(LibraryRoute), st[20].value)
        rule.onNodeWithContentDescription("更多").performClick()
        // With no filter on, the same overflow entry reads 过滤 and pushes FilterRoute onto the
        // stack.
        rule.onNodeWithText("过滤").performClick()
        rule.waitForIdle()
        assertEquals(FilterRoute, (st[20].value as List<*>).last())
    }

    @Test
    fun theBatchDeleteHandsTheChosenBooksToTheDiskDeleter() {
        // A content URI that no stored library covers.
        val book = book("a", "Alpha", uri = "content://nowhere.library/document/a.cbz")
        runBlocking { db.bookDao().upsert(book) }
        showHome(book)
        // Clears earlier toasts so the latest one can only come from this delete.
        ShadowToast.reset()
        rule.onNodeWithContentDescription("更多").performClick()
        // Turns on batch selection, so the tap on Alpha that follows selects it instead of opening
        // it.
        rule.onNodeWithText("批量选择").performClick()
        rule.onNodeWithText("Alpha").performClick()
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("删除文件").performClick()
        // The confirmation counts the selected books; here it is 1.
        rule.onNodeWithText("删除 1 本书的文件").assertExists()
        rule.onNodeWithText("确定").performClick()
        // No library grants the file: BookDiskDeleter keeps the book and says so.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        // The result toast counts 0 deleted and 1 failed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已删除 0 本，1 本失败"))
    }

    @Test
    fun aLongPressedBooksRefreshReadsItsChaptersAgain() {
        val file = tmp.newFile("alpha.cbz")
        // An archive holding a single 3-byte entry, enough for the refresh to find one page.
        ZipOutputStream(file.outputStream()).use { zip -> zip.putNextEntry(ZipEntry("001.jpg")); zip.write(byteArrayOf(1, 2, 3)) }
        val alpha = book("a", "Alpha", uri = file.toURI().toString())
        runBlocking {
            db.bookDao().upsert(alpha)
            // A stale chapter titled "old", which the refresh must replace.
            db.repoDao().insertAll(listOf(ChapterEntity("a", 0, "old", alpha.uri, "old", "ENTRY", 1, 0, 0)))
        }
        showHome(alpha)
        rule.onNodeWithText("Alpha").performTouchInput { longClick() }
        rule.onNodeWithText("刷新").performClick()
        // the refresh's message shows on the home shelf
        rule.waitUntil(20_000) { rule.onAllNodesWithText("已刷新《Alpha》").fetchSemanticsNodes().isNotEmpty() }
        // After the refresh the book has exactly one chapter, titled after the book, so the old
        // row is gone.
        assertEquals(listOf("Alpha"), runBlocking { db.repoDao().getByBook("a") }.map { it.title })
    }

    @Test
    fun aLongPressedBooksSheetMarksItFavourite() {
        val alpha = book("a", "Alpha")
        runBlocking { db.bookDao().upsert(alpha) }
        showHome(alpha)
        rule.onNodeWithText("Alpha").performTouchInput { longClick() }
        // the sheet's 收藏 (beside 加入书架…; the 收藏 tab has the same text)
        rule.onNode(hasText("收藏") and hasAnySibling(hasText("加入书架…"))).performClick()
        // Polls the stored row itself, since the sheet shows no change that could be waited on.
        rule.waitUntil(10_000) { runBlocking { db.bookDao().findById("a") }!!.favorite }
    }

    @Test
    fun aLongPressedBooksRemoveTakesItAndItsChaptersOutOfTheLibrary() {
        val alpha = book("a", "Alpha")
        runBlocking {
            db.bookDao().upsert(alpha)
            db.repoDao().insertAll(listOf(ChapterEntity("a", 0, "Ch 1", alpha.uri, "e1", "ENTRY", 3, 0, 0)))
        }
        showHome(alpha)
        rule.onNodeWithText("Alpha").performTouchInput { longClick() }
        rule.onNodeWithText("移除").performClick()
        // Waits until the book row is deleted.
        rule.waitUntil(10_000) { runBlocking { db.bookDao().findById("a") } == null }
        // The book's chapter rows are deleted with it.
        assertEquals(emptyList<ChapterEntity>(), runBlocking { db.repoDao().getByBook("a") })
    }

    @Test
    fun aGridBookIsTheBookCardWithItsLockCountAndProgress() {
        // "3D covers in the grid" on (cover_3d_grid, as MainActivity reads it at start).
        CoverSettings.gridFlow.value = true
        // The finally block turns the global flag off again even when an assertion fails, so later
        // tests run with it off.
        try {
            // A progress of 0.456 is shown as 45%, not 46%, so the percent is cut off rather than
            // rounded. The 7 is the chapter count.
            val st = showHome(book("a", "Alpha").copy(encrypted = true, chapterCount = 7, progress = 0.456f))
            st[2].value = "grid"
            rule.onNodeWithContentDescription("已加密").assertExists()
            rule.onNodeWithText("7").assertExists()
            rule.onNodeWithText("45%").assertExists()
        } finally {
            CoverSettings.gridFlow.value = false
        }
    }

    /** The home shelf's grid covers with "3D covers in the grid" off: the plain cover with its percent, or with "mockup covers" on the mockup with its count badge. */
    @Test
    fun withThe3dSwitchOffAGridBookIsThePlainCoverOrTheMockup() {
        val st = showHome(book("a", "Alpha").copy(encrypted = true, chapterCount = 7, progress = 0.456f))
        st[2].value = "grid"
        rule.onNodeWithText("45%").assertExists()
        // With the 3D switch off, the plain cover shows neither the lock nor the count, so each
        // query has to find zero nodes.
        assertEquals(0, rule.onAllNodesWithContentDescription("已加密").fetchSemanticsNodes().size)
        assertEquals(0, rule.onAllNodesWithText("7").fetchSemanticsNodes().size)
        // Turning the mockup flag on recomposes the already-drawn cover without any further
        // action.
        CoverSettings.mockupFlow.value = true
        try {
            rule.onNodeWithText("7").assertExists()
            // On the mockup, the count badge takes the percent's place.
            assertEquals(0, rule.onAllNodesWithText("45%").fetchSemanticsNodes().size)
        } finally {
            CoverSettings.mockupFlow.value = false
        }
    }

    @Test
    fun aListBookIsTheTitleCardWithItsAuthorPercentAndProgressBar() {
        // Only Alpha has a read time, so it also appears on the 继续 page. That is why the lookups
        // below take the first of several matches.
        val st = showHome(book("a", "Alpha", readAt = 5L).copy(author = "Ann", progress = 0.5f), book("b", "Beta"))
        st[2].value = "list"
        // The 全部 and 继续 pages both list the book read.
        rule.onAllNodesWithText("Ann")[0].assertExists()
        rule.onAllNodesWithText("50%")[0].assertExists()
        // A progress of 0.5 must appear as a determinate bar at 0.5 within the range 0 to 1.
        rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.5f, 0f..1f)))[0].assertExists()
    }
}
