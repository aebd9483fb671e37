/*
 * Draws the home route through showRouteArea with the state list from routeStates. The tests use
 * these slots: 0 the books, 3 and 4 the scan flag and message, 6 the chosen library, 12 the
 * shelves, 20 the back stack and 25 the books handed to the shelf sheet. Each test fills the slots
 * it needs, draws the route and drives the UI by text or content description. It then checks the
 * slots, the database, the latest toast or the global state of ShelfPrivacy. The pull-down test
 * stores a library row for a temporary folder and waits until a scan records the new cbz in it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The back stack's first entry (the home route) drawn through ReaderNavContent and
 * MainActivity.renderRoute's bb4 branch: the title bar, the tabs and the library's books.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = AppDatabase.baseMigration.getInstance(app)
    /**
     * get() returns the activity without running its lifecycle.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()
    private val book = book("a", "Alpha")

    @After
    fun finishStart() = finishStartupWork()

    private fun book(id: String, title: String) = BookEntity(
        id, "file:///$id.cbz", title, "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
        "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

    /** The route states with the library's book and library 1 chosen. */
    private fun states() = routeStates().also { it[0].value = listOf(book); it[6].value = 1L }

    /** The home route drawn through ReaderNavContent; [startImport] is renderApp's library scan. */
    private fun showHome(st: List<MutableState<Any?>>, homeTab: MutableState<Any?>, startImport: (CoroutineScope) -> (Any?) -> Any? = { { _: Any? -> Unit } }) {
        // The default startImport returns a handler that does nothing, so tests that don't pull to
        // refresh never start a scan.
        showRouteArea(rule, st, activity, db, homeTab, LibraryRoute, startImport)
    }

    @Test
    fun theHomeRouteShowsTheTitleBarAndTheLibrarysBooks() {
        val homeTab = mutableStateOf<Any?>("shelf")
        showHome(states(), homeTab)
        rule.onNodeWithText("悠長漫影").assertExists()
        rule.onNodeWithText("书架").assertExists()
        rule.onNodeWithText("Alpha").assertExists()
        // A tab tap hands its key to the home tab state (stateSetter 19).
        rule.onNodeWithText("继续").performClick()
        assertEquals("recent", homeTab.value)
    }

    @Test
    fun pullingTheShelfDownRescansTheLibraryAndFindsANewBookFile() {
        val folder = tmp.newFolder("Library")
        // A folder holding one new one-entry cbz, for the scan to find.
        ZipOutputStream(File(folder, "new.cbz").outputStream()).use { it.putNextEntry(ZipEntry("001.jpg")); it.write(byteArrayOf(1, 2, 3)) }
        // The library row's id comes back from the insert and points at the folder's absolute
        // path.
        val id = runBlocking { db.bookmarkDao().insert(RepoEntity(0L, folder.absolutePath, "Library", 1L, 0L, 0, "SAF", null)) }
        val st = states()
        // The new library replaces library 1 as the chosen one, so a rescan targets the temporary
        // folder.
        st[6].value = id
        // renderApp's startImport (ActivityLaunchAction kind 2) on the scan flag and message it shares with the route.
        showHome(st, mutableStateOf<Any?>("shelf")) { scope -> ActivityLaunchAction(scope, db, st[3], st[4], activity) }
        // Swiping down 600 px from the centre of a book item is the pull-to-refresh gesture.
        rule.onNodeWithText("Alpha").performTouchInput { swipeDown(centerY, centerY + 600f) }
        // Done once the library has exactly one stored file name, new.cbz.
        rule.waitUntil(20_000) { runBlocking { db.bookDao().getFileNamesByRepo(id) }.size == 1 }
    }

    @Test
    fun theBatchSelectionHandsTheChosenBooksToTheShelfSheetAndRemovesThemFromTheLibrary() {
        val books = listOf(book("a", "Alpha"), book("b", "Beta"), book("c", "Gamma"))
        // The books are stored in the database as well as in slot 0, so the removal can be seen in
        // the row count.
        runBlocking { books.forEach { db.bookDao().upsert(it) } }
        val st = states()
        st[0].value = books
        showHome(st, mutableStateOf<Any?>("shelf"))
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("批量选择").performClick()
        rule.onNodeWithText("Alpha").performClick()
        rule.onNodeWithText("Beta").performClick()
        // 加入书架… hands the chosen books to the shelf sheet's batch mode (sf1 21 on bookSheet).
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("加入书架…").performClick()
        // Only the two tapped books, in tap order, reach the sheet slot.
        assertEquals(books.take(2), st[25].value)
        // 移除书架 opens the batch dialog for REMOVE: 确定 hands them to sm2(activity, 1).
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("移除书架").performClick()
        rule.onNodeWithText("确定").performClick()
        // Waits until the dialog is gone and one book row is left.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("确定").fetchSemanticsNodes().isEmpty() && runBlocking { db.bookDao().count() } == 1 }
        // Only the untapped book survives.
        assertEquals("Gamma", runBlocking { db.bookDao().findById("c") }?.title)
    }

    @Test
    fun theShelvesTabListsAShelfAndATapOpensIt() {
        val st = states()
        // Shelf id 7 is what the route must carry, and the count 3 is drawn as "3 本".
        st[12].value = listOf(BookDetails(7L, "周末", 1L, 3, false, null, null, null, null, false))
        showHome(st, mutableStateOf<Any?>("shelf"))
        // A tap on the shelves tab turns the pager from the "all" page to the shelves page.
        rule.onNodeWithText("书架").performClick()
        rule.onNodeWithText("3 本").assertExists()
        rule.onNodeWithText("周末").performClick()
        // The tapped shelf is pushed as the last back-stack entry.
        assertEquals(ShelfRoute(7L), (st[20].value as List<*>).last())
    }

    @Test
    fun theOverflowsSearchOpensTheSearchRowAndItsQueryNarrowsTheBooks() {
        val st = states()
        st[0].value = listOf(book("a", "Alpha"), book("b", "Beta"))
        showHome(st, mutableStateOf<Any?>("shelf"))
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("搜索").performClick()
        rule.onNodeWithText("搜索书名、作者、标签").assertExists()
        // "ALP" still narrows the list to "Alpha", so the query ignores case.
        rule.onNode(hasSetTextAction()).performTextInput("ALP")
        rule.onNodeWithText("Beta").assertDoesNotExist()
        rule.onNodeWithText("Alpha").assertExists()
        // The row's close button empties the query: every book shows again.
        rule.onNodeWithContentDescription("关闭搜索").performClick()
        rule.onNodeWithText("Beta").assertExists()
    }

    @Test
    fun leavingTheAllTabEmptiesTheSearchQuery() {
        val st = states()
        st[0].value = listOf(book("a", "Alpha"), book("b", "Beta"))
        showHome(st, mutableStateOf<Any?>("shelf"))
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("搜索").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("ALP")
        rule.onNodeWithText("Beta").assertDoesNotExist()
        // ShelfSwitcher: a tab other than 全部 ends the selection and empties the query.
        rule.onNodeWithText("继续").performClick()
        // Returning to 全部 shows every book again because the query was emptied when the tab
        // changed.
        rule.onNodeWithText("全部").performClick()
        rule.onNodeWithText("Beta").assertExists()
    }

    @Test
    fun aLabSwitchedOnAddsItsEntryToTheOverflowAndATapOpensIt() {
        // commit() writes the value at once, so the lab is on before the route is drawn.
        AppSettings(app).prefs.edit().putBoolean("lab_memory_board", true).commit()
        val st = states()
        showHome(st, mutableStateOf<Any?>("shelf"))
        rule.onNodeWithContentDescription("更多").performClick()
        // The book-pile lab was not switched on, so its entry is absent from the overflow.
        rule.onNodeWithText("书堆").assertDoesNotExist()
        rule.onNodeWithText("拾光").performClick()
        // The tap pushes the memory-board route as the last back-stack entry.
        assertEquals(MemoryBoardRoute, (st[20].value as List<*>).last())
    }

    @Test
    fun longPressingTheShelvesTabTurnsPrivacyModeOnAndOff() {
        // ShelfPrivacy's flags are global, so the test starts them off and the finally block
        // resets both, even when an assertion fails.
        ShelfPrivacy.privacyMode.value = false
        showHome(states(), mutableStateOf<Any?>("shelf"))
        try {
            // Only the shelves tab's long press flips privacy mode (ActionFunction3 17 over ValueProducer 24).
            rule.onNodeWithText("全部").performTouchInput { longClick() }
            assertFalse(ShelfPrivacy.isPrivacyMode())
            rule.onNodeWithText("书架").performTouchInput { longClick() }
            assertTrue(ShelfPrivacy.isPrivacyMode())
            assertEquals("隐私模式已开启：已隐藏或上锁的书架不再显示", ShadowToast.getTextOfLatestToast())
            rule.onNodeWithText("书架").performTouchInput { longClick() }
            assertFalse(ShelfPrivacy.isPrivacyMode())
            assertEquals("隐私模式已关闭", ShadowToast.getTextOfLatestToast())
        } finally {
            ShelfPrivacy.privacyMode.value = false
            ShelfPrivacy.revealed.value = false
        }
    }
}
