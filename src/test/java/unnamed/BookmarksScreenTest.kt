/*
 * Robolectric Compose tests that store two books and three bookmark rows in the app database
 * before each test, show BookmarksScreen over them and read the rendered rows back by their text.
 * The rows reach the screen asynchronously, so each test first waits until three rows appear.
 * Later changes to the sort and book-filter states, or to the rows through the long-press dialog,
 * are checked once the screen has recomposed. rowLines orders the found nodes by their position on
 * screen, so every list assertion follows what a reader sees, not the order of the semantics tree.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bookmarks screen (BookmarksScreen, the first commit's BookmarkListItem rows over
 * the bookmarks DAO's flow) lists the stored bookmarks, of one book when it is given, in the chosen
 * order; a long press on a row edits its note or deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksScreenTest {
    private val rule = createComposeRule()

    /**
     * JUnit applies only this chain; the compose rule takes part through withComponentActivity,
     * not through an annotation of its own.
     */
    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    /**
     * This is the database the screen reads, so rows stored here and deletions made through the
     * screen are both visible to the test's DAO calls.
     */
    private val db = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext())

    private fun book(id: String, title: String) = BookEntity(
        id, "file:///$id", title, "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
        "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

    @Before
    fun storeBookmarks() = runBlocking {
        // Precondition: both tests expect the trial to be active, and fail here, before any row is
        // stored, if it is not.
        assertTrue(TrialLimiter.isTrialActive)
        db.bookDao().upsert(book("z", "Zeta"))
        db.bookDao().upsert(book("a", "Alpha"))
        val dao = db.chapterDao()
        // The click test shows the first fields used as book id, chapter and page. In the "time"
        // order the rows come out by the last value descending: 300, 200, 100.
        dao.insertBookmark(BookmarkRow(0, "a", 0, 4, "Ch 1", "", 100))
        dao.insertBookmark(BookmarkRow(0, "z", 0, 2, "", "", 200))
        dao.insertBookmark(BookmarkRow(0, "a", 1, 9, "Ch 2", "splash page", 300))
        // Unit makes runBlocking return Unit, so the JUnit method returns void rather than the
        // last insert's result.
        Unit
    }

    @After
    fun finishStart() = finishStartupWork()

    /** The cells' "book · page" lines, in reading order (the grid's rows top to bottom, each left to right). */
    private fun SemanticsNodeInteractionsProvider.rowLines(): List<String> =
        onAllNodesWithText(" · 第 ", substring = true).fetchSemanticsNodes()
            .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
            .map { cell -> cell.config[SemanticsProperties.Text].map { it.text }.single { " · 第 " in it } }

    @Test
    fun listsTheBookmarksInTheChosenOrderAndOfOneBook() {
        val sort = mutableStateOf("time")
        val book = mutableStateOf<String?>(null)
        val jumps = mutableListOf<Triple<String, Int, Int>>()
        rule.setContent {
            BookmarksScreen("grid", 3, sort.value, { _, _, _ -> }, {}, { id, chapter, page -> jumps += Triple(id, chapter, page) }, book.value)
        }
        rule.waitUntil(5_000) { rule.rowLines().size == 3 }
        // Each row shows one more than the stored page: 9 becomes 10, 2 becomes 3, and 4 becomes
        // 5.
        assertEquals(listOf("Alpha · 第 10 页", "Zeta · 第 3 页", "Alpha · 第 5 页"), rule.rowLines())

        // Under "work" both Alpha rows come before Zeta's, and Alpha's page 10 still comes before
        // its page 5.
        sort.value = "work"
        rule.waitForIdle()
        assertEquals(listOf("Alpha · 第 10 页", "Alpha · 第 5 页", "Zeta · 第 3 页"), rule.rowLines())

        // Only book "a" is shown, so Zeta's row drops out.
        book.value = "a"
        rule.waitForIdle()
        assertEquals(listOf("Alpha · 第 10 页", "Alpha · 第 5 页"), rule.rowLines())
        // A row shows its note above the book (the others show the book's title).
        rule.onNodeWithText("splash page").assertExists()

        rule.onNodeWithText("Alpha · 第 5 页").performClick()
        // The callback gets the stored values, not the shown page: the row showing page 5 yields
        // ("a", 0, 4).
        assertEquals(listOf(Triple("a", 0, 4)), jumps)
    }

    @Test
    fun aLongPressDeletesABookmarkOrEditsItsNote() {
        rule.setContent { BookmarksScreen("grid", 3, "time", { _, _, _ -> }, {}, { _, _, _ -> }, null) }
        rule.waitUntil(5_000) { rule.rowLines().size == 3 }

        // A long press on Zeta's row opens the dialog with the note-edit and delete choices.
        rule.onNodeWithText("Zeta · 第 3 页").performTouchInput { longClick() }
        rule.onNodeWithText("编辑笔记").assertExists()
        rule.onNodeWithText("删除").performClick()
        rule.waitUntil(5_000) { rule.rowLines().size == 2 }
        assertEquals(listOf("Alpha · 第 10 页", "Alpha · 第 5 页"), rule.rowLines())
        // A count of 2 confirms that the delete reached the database, not only the list on screen.
        assertEquals(2, runBlocking { db.chapterDao().count() })

        rule.onNodeWithText("Alpha · 第 5 页").performTouchInput { longClick() }
        rule.onNodeWithText("笔记").performTextReplacement("double spread")
        rule.onNodeWithText("保存").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("double spread").fetchSemanticsNodes().isNotEmpty() }
        // The count is unchanged, so saving the note updates the existing row instead of adding
        // one.
        assertEquals(2, runBlocking { db.chapterDao().count() })
    }
}
