package unnamed

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home shelf's filter route (`wa4`) drawn through renderRoute: its chips come from the
 * stored books; 确定 stores the chosen filter and pops back home, 清除过滤 (the first commit's title bar,
 * ComposeActionLambda kind 5) empties it.
 */
// A phone tall enough for the bar and the whole sheet (Robolectric's default screen is 470dp high).
@Config(qualifiers = "w360dp-h780dp")
@RunWith(RobolectricTestRunner::class)
class FilterRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    private fun book(id: String, author: String, tags: String) = BookEntity(
        id, "content://books/$id", "Title $id", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L,
        0L, 0, "", true, 1L, 0L, "", "", author, "", tags, "", false, false, 0L, 0, null, 0L,
        null, null, null, null, null,
    )

    @Test
    fun theFilterRouteStoresTheChosenFilterAndPopsHome() {
        val st = routeStates()
        val (filter, stack) = st[7] to st[20]
        filter.value = LibraryFilter()
        st[29].value = listOf(book("a", "Oda", "sea"), book("b", "Lin", "sea；drama"))
        showRouteArea(rule, st)
        pushRoute(st, FilterRoute)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("drama").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Lin").performClick()
        rule.onNodeWithText("确定").performClick()
        rule.waitForIdle()
        assertEquals(listOf(LibraryRoute), stack.value)
        assertEquals(LibraryFilter(setOf("Lin"), emptySet<String>(), null, null), filter.value)
        rule.onNodeWithText("drama").assertDoesNotExist()

        pushRoute(st, FilterRoute)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("清除过滤").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("清除过滤").performClick()
        rule.waitForIdle()
        assertEquals(LibraryFilter(), filter.value)
        assertEquals(listOf(LibraryRoute), stack.value)
    }
}
