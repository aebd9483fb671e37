package unnamed

import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The lab home views as routes of MainActivity.renderRoute: a pushed lab route shows the home
 * cards (renderRoute's `sources`), and a tap opens the card's book (ScanLauncher, BookOpenCoroutine).
 */
@RunWith(RobolectricTestRunner::class)
class LabRoutesTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = AppDatabase.baseMigration.getInstance(app)
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()

    private val st = routeStates()
    private val nav = st[18]
    private val pending = st[19]
    private val stack = st[20]

    @After
    fun finishStart() = finishStartupWork()

    private fun top() = (stack.value as List<*>).last()

    private fun compose(route: Route) {
        stack.value = listOf(LibraryRoute, route)
        showRouteArea(rule, st, activity, db)
    }

    /**
     * The home route with three cards; the overflow menu's [label] entry (its lab switch on) opens
     * its route, which shows the cards; a swipe on Alpha, the first, brings Beta up, and a tap on
     * Beta opens its book page (a tap on a card under Alpha would open Alpha).
     */
    private fun swipeAndOpenFromTheMenu(label: String, route: Route) {
        st[26].value = listOf("a" to "Alpha", "b" to "Beta", "c" to "Gamma").map { ChapterListEntry(it.first, it.second, 0, null) }
        showRouteArea(rule, st, activity, db)
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText(label).performClick()
        rule.waitForIdle()
        assertEquals(route, top())
        rule.onNodeWithText("Alpha").performTouchInput { swipeLeft() }
        rule.waitForIdle()
        rule.onNodeWithText("Beta").performClick()
        assertEquals(DetailRoute("b", false), top())
    }

    @Test
    fun theCardShelfFromTheMenuSwipesToTheNextCardAndATapOpensIt() {
        AppSettings(app).prefs.edit().putBoolean("lab_card_shelf", true).commit()
        swipeAndOpenFromTheMenu("划卡", CardShelfRoute)
    }

    @Test
    fun theFlipBoardFromTheMenuFlipsToTheNextCardAndATapOpensIt() {
        AppSettings(app).prefs.edit().putBoolean("lab_flip_shelf_reset_r236", true).putBoolean("lab_flip_shelf", true).commit()
        swipeAndOpenFromTheMenu("翻板", FlipShelfRoute)
    }

    /** The book pile route drops the home cards; a tap on one opens its book at the chapter it was left at, kept within its chapters. */
    @Test
    fun theBookPileRouteShowsTheCardsAndATapOpensTheBook() {
        runBlocking {
            db.repoDao().insertAll((0..1).map { ChapterEntity("a", it, "Ch ${it + 1}", "file:///a.cbz", "ch${it + 1}/", "ARCHIVE_DIR", 12, 0, 0L) })
        }
        // the book row says chapter 7, but two chapters are stored
        st[26].value = listOf(
            ChapterListEntry("a", "Alpha", 0, null, 0L, "ZIP", "file:///a.cbz", 7, true),
            ChapterListEntry("b", "Beta", 0, null, 0L, "ZIP", "file:///b.cbz", 0, false),
        )
        compose(BookPileRoute)
        rule.waitUntil(5_000) { listOf("Alpha", "Beta").all { rule.onAllNodesWithContentDescription(it).fetchSemanticsNodes().isNotEmpty() } }

        rule.onNodeWithContentDescription("Alpha").performClick()
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); top() is ReaderRoute }
        val reader = top() as ReaderRoute
        assertEquals(ArchiveEntryRequest(Uri.parse("file:///a.cbz"), "ch2/", "Ch 2", PageInfo2("a", 1)), reader.book)
        assertEquals(null, reader.position)
    }

    /** The lazy shelf route lays the home cards in its scattered row; a tap lifts the card and opens its book. */
    @Test
    fun theLazyShelfRouteShowsTheCardsAndATapOpensTheBook() {
        st[26].value = listOf(
            ChapterListEntry("a", "Alpha", 0, null, 2L, "DIRECTORY", "file:///comics/a", 0, false),
            ChapterListEntry("b", "Beta", 0, null, 1L, "DIRECTORY", "file:///comics/b", 0, false),
        )
        compose(LazyShelfRoute)
        rule.waitUntil(5_000) { listOf("Alpha", "Beta").all { rule.onAllNodesWithContentDescription(it).fetchSemanticsNodes().isNotEmpty() } }

        rule.onNodeWithContentDescription("Beta").performClick()
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); top() is ReaderRoute }
        assertEquals(FolderRequest(Uri.parse("file:///comics/b"), "Beta", null), (top() as ReaderRoute).book)
    }

    /** In landscape the lazy shelf's row is SizedContentLayout's (its band sized from the screen): the cards show and a tap opens the book. */
    @Test
    @Config(qualifiers = "land")
    fun theLazyShelfInLandscapeShowsTheCardsAndATapOpensTheBook() {
        st[26].value = listOf(
            ChapterListEntry("a", "Alpha", 0, null, 2L, "DIRECTORY", "file:///comics/a", 0, false),
            ChapterListEntry("b", "Beta", 0, null, 1L, "DIRECTORY", "file:///comics/b", 0, false),
        )
        compose(LazyShelfRoute)
        rule.waitUntil(5_000) { listOf("Alpha", "Beta").all { rule.onAllNodesWithContentDescription(it).fetchSemanticsNodes().isNotEmpty() } }

        rule.onNodeWithContentDescription("Alpha").performClick()
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); top() is ReaderRoute }
        assertEquals(FolderRequest(Uri.parse("file:///comics/a"), "Alpha", null), (top() as ReaderRoute).book)
    }

    /** A card with no stored chapters opens by its own uri (an image folder for DIRECTORY); one whose chapters are gone opens its detail. */
    @Test
    fun aCardOpensByItsUriOrShowsItsDetailWhenItsChaptersAreGone() {
        stack.value = listOf(LibraryRoute)
        fun open(card: ChapterListEntry) = runBlocking {
            BookOpenCoroutine(card, false, db, AppSettings(app), activity, st[21], st[22], nav, pending, stack, null).invoke(this)
        }
        st[21].value = false
        open(ChapterListEntry("d", "Dir", 0, null, 0L, "DIRECTORY", "file:///comics/dir", 0, false))
        assertEquals(FolderRequest(Uri.parse("file:///comics/dir"), "Dir", null), (top() as ReaderRoute).book)
        open(ChapterListEntry("gone", "Gone", 0, null, 0L, "ZIP", "file:///gone.cbz", 0, true))
        assertEquals(DetailRoute("gone", false), top())
    }
    /** The memory and evidence boards' bookmark lists (BookshelfLoadCoroutine kinds 3 and 0): the bookmarks of stored books, newest first. */
    @Test
    fun theBoardsListTheBookmarksOfStoredBooksNewestFirst() = runBlocking {
        db.bookDao().upsert(BookEntity(
            "a", "file:///a.cbz", "Alpha", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
            "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
        ))
        db.chapterDao().insertBookmark(BookmarkRow(0, "a", 0, 4, "Ch 1", "old", 100))
        db.chapterDao().insertBookmark(BookmarkRow(0, "a", 0, 8, "Ch 1", "new", 200))
        db.chapterDao().insertBookmark(BookmarkRow(0, "gone", 0, 1, "Ch 1", "orphan", 300))
        val (memory, evidence) = mutableStateOf<Any?>(null) to mutableStateOf<Any?>(null)
        BookshelfLoadCoroutine(db, memory, null, 3).invoke(this)
        BookshelfLoadCoroutine(db, evidence, null, 0).invoke(this)
        assertEquals(listOf("new", "old"), (memory.value as List<*>).map { (it as MarkerData).note })
        assertEquals(memory.value, evidence.value)
    }
}
