package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The lab's memory board 拾光 (MemoryBoardRoute, CacheUiKt.ShowCacheList): the home cards and the
 * bookmarks of stored books lie on the board as cards; a tap on a book's card opens its detail, a tap
 * on a bookmark's card opens the reader at its page.
 */
@RunWith(RobolectricTestRunner::class)
class MemoryBoardTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun theBoardShowsBooksAndBookmarksAndATapOpensThem() {
        storeBookmarkedBook()
        val st = routeStates()
        val stack = st[20]
        st[16].value = emptySet<String>()
        st[26].value = listOf(ChapterListEntry("a", "Alpha", 0, null), ChapterListEntry("b", "Beta", 0, null))
        stack.value = listOf(LibraryRoute, MemoryBoardRoute)
        showRouteArea(rule, st)
        fun shown() = listOf("Alpha", "Beta", "Ch 2").all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(5_000) { shown() }

        // a card's label (drawn first) may repeat its title: the card is the last node
        rule.onAllNodesWithText("Beta").onLast().performClick()
        rule.waitUntil(5_000) { (stack.value as List<*>).last() == DetailRoute("b", false) }

        stack.value = listOf(LibraryRoute, MemoryBoardRoute)
        rule.waitUntil(5_000) { shown() }
        rule.onAllNodesWithText("Ch 2").onLast().performClick()
        rule.awaitBookmarkOpened(stack)
    }

    /** From the root screen's 更多 (its lab switch on): a book never read shows on its card the date it came in (the home card's addedMillis), no "null". */
    @Test
    fun fromTheHomeMenuTheCardOfABookNeverReadShowsTheDateItCameIn() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppSettings(app).prefs.edit().putBoolean("lab_memory_board", true).commit()
        val added = 1_700_000_000_000L
        runBlocking {
            AppDatabase.baseMigration.getInstance(app).bookDao().upsert(BookEntity(
                "a", "file:///a.cbz", "Alpha", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", added, 0L, 0,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        rule.setContent { AppRootContent(activity, AppSettings(app), 0L).invoke(currentComposer, 0) }
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Alpha").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("拾光").performClick()
        val date = SimpleDateFormat("M月d日", Locale.CHINA).format(Date(added))
        rule.waitUntil(5_000) { rule.onAllNodesWithText(date).fetchSemanticsNodes().isNotEmpty() }
    }
}
