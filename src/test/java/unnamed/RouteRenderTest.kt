package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The route stack: the top of MainActivity's back stack is drawn by ReaderNavContent, RouteContent
 * and MainActivity.renderRoute. A pushed bookmarks route shows its screen (as a list); a tap on a bookmark
 * (BookmarkJumpFunction, BookmarkJumpTask) pushes the reader route with the bookmarked chapter's
 * request at the bookmarked page; popping the reader shows the bookmarks again.
 */
@RunWith(RobolectricTestRunner::class)
class RouteRenderTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun aPushedBookmarksRouteShowsItsScreenAndAJumpPushesTheReader() {
        assertTrue(TrialLimiter.isTrialActive)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = AppDatabase.baseMigration.getInstance(app)
        storeBookmarkedBook(note = "")
        val st = routeStates()
        val (nav, pending, stack) = Triple(st[18], st[19], st[20])
        // the list view: its rows are the first commit's LazyItemsContent kind 1 (the grid is BookmarksScreenTest's)
        st[39].value = "list"
        showRouteArea(rule, st, db = db)
        rule.onNodeWithText("Alpha · 第 5 页").assertDoesNotExist()

        pushRoute(st, BookmarksRoute(null))
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Alpha · 第 5 页").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(true, nav.value)

        rule.onNodeWithText("Alpha · 第 5 页").performClick()
        // The jump reads the chapter on the IO dispatcher and pushes on the main looper's queue.
        rule.awaitBookmarkOpened(stack)
        rule.onNodeWithText("Alpha · 第 5 页").assertDoesNotExist()

        MainActivity.popBackStackEntry(stack, nav, pending)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Alpha · 第 5 页").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The bookmarks screen's settings (renderRoute's `dm2`): into the route's states, and stored with the columns kept to 3..6. */
    @Test
    fun bookmarkViewSettingsGoIntoTheStatesAndThePrefs() {
        val prefs = AppSettings(ApplicationProvider.getApplicationContext())
        val (mode, columns, sort) = Triple(mutableStateOf<Any?>("grid"), mutableStateOf<Any?>(4), mutableStateOf<Any?>("time"))
        runBlocking { BookmarkViewSettings(this, mode, columns, sort, prefs).invoke("list", 8, null) }
        assertEquals(listOf("list", "time"), listOf(mode.value, sort.value))
        assertEquals("list", prefs.bookmarkViewMode)
        assertEquals(6, prefs.bookmarkGridColumns)
        assertEquals(6, prefs.prefs.getInt("bookmark_grid_columns", 0))
        assertEquals("time", prefs.bookmarkSort)
    }

    /** The bookmarks screen's 整理书签 sheet (OrganizeBookmarkContent kind 0) sets the route's view, and a sort closes it. */
    @Test
    fun theOrganiseSheetSwitchesTheViewAndASortClosesIt() {
        val db = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext())
        storeBookmarkedBook(note = "")
        val st = routeStates()
        showRouteArea(rule, st, db = db)
        pushRoute(st, BookmarksRoute(null))
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Alpha · 第 5 页").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("整理书签").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("每行").fetchSemanticsNodes().isNotEmpty() }
        // the grid's columns row goes once the list view is picked (MainActivity's dm2 stores it)
        rule.onNodeWithText("列表").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("每行").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("作品").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("排序").fetchSemanticsNodes().isEmpty() }
    }
}
