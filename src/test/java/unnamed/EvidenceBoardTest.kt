package unnamed

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J24's evidence board 调查板 (EvidenceBoardRoute, RouteConstants.PageGrid): the home cards and the
 * bookmarks of stored books lie on the board as cards; a tap on a book's card opens its detail, a tap
 * on a bookmark's card opens the reader at its page.
 */
@RunWith(RobolectricTestRunner::class)
class EvidenceBoardTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun theBoardShowsBooksAndBookmarksAndATapOpensThem() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = AppDatabase.baseMigration.getInstance(app)
        runBlocking {
            db.bookDao().upsert(BookEntity(
                "a", "file:///a.cbz", "Alpha", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
            db.repoDao().insertAll(listOf(ChapterEntity("a", 1, "Ch 2", "file:///a.cbz", "ch2/", "ARCHIVE_DIR", 12, 0, 0L)))
            db.chapterDao().insertBookmark(BookmarkRow(0, "a", 1, 4, "Ch 2", "a note", 100))
        }
        val st = routeStates()
        val stack = st[20]
        st[26].value = listOf(ChapterListEntry("a", "Alpha", 0, null), ChapterListEntry("b", "Beta", 0, null))
        stack.value = listOf(LibraryRoute, EvidenceBoardRoute)
        showRouteArea(rule, st)
        fun shown() = listOf("Beta", "a note", "Alpha · 第 5 页").all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(5_000) { shown() }

        rule.onAllNodesWithText("Beta").onFirst().performClick()
        rule.waitUntil(5_000) { (stack.value as List<*>).last() == DetailRoute("b", false) }

        stack.value = listOf(LibraryRoute, EvidenceBoardRoute)
        rule.waitUntil(5_000) { shown() }
        rule.onAllNodesWithText("a note").onFirst().performClick()
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); (stack.value as List<*>).last() is ReaderRoute }
        val reader = (stack.value as List<*>).last() as ReaderRoute
        assertEquals(OpenTarget(1, 4), reader.position)
        assertEquals(ArchiveEntryRequest(Uri.parse("file:///a.cbz"), "ch2/", "Ch 2", PageInfo2("a", 1)), reader.book)
    }
}
