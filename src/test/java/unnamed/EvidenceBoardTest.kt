package unnamed

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The lab's evidence board 调查板 (EvidenceBoardRoute, RouteConstants.PageGrid): the home cards and the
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
        storeBookmarkedBook()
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
        rule.awaitBookmarkOpened(stack)
    }
}
