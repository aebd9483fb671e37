/*
 * Composes ShelfScreen in a Column and checks the title, the four tabs, the library dropdown and
 * the filter summary. Its callbacks append strings to events, so each assertion compares the
 * events list with the exact callbacks expected.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home shelf's top part (ShelfScreen) with its title-bar actions (LibraryScreen): title,
 * tabs, the library switcher and its dropdown, the filter summary row.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTitleBarTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    /**
     * Each watched callback appends a labelled string, so the order and kind of calls can be
     * checked in one comparison.
     */
    private val events = mutableListOf<Any?>()
    /**
     * Two libraries with ids 1 and 2, so a choice can be told apart by the id passed on.
     */
    private val libraries = listOf(
        RepoEntity(1L, "content://a", "漫画甲", 0L, 0L, 3, "SAF", null),
        RepoEntity(2L, "smb://b", "漫画乙", 0L, 0L, 5, "SMB", null),
    )

    @After
    fun finishStart() = finishStartupWork()

    private fun state(value: Any?): MutableState<Any?> = mutableStateOf(value)

    private fun show(tab: String, filter: LibraryFilter) {
        val none = { }
        val one = { _: Any? -> }
        val sheet = state(false)
        // Five plain states passed to ShelfScreen in the slots near the end of its arguments, none
        // of them checked by these tests.
        val states = listOf(state(false), state(emptySet<String>()), state(null), state(""), state(false))
        // The shelf host lays the title bar and the tabs out in a column.
        rule.setContent {
            Column {
                // ShelfScreen is constructed with positional arguments and then invoked with the
                // current composer. Only the tab and library callbacks record anything.
                ShelfScreen(
                    tab, none, ApplicationProvider.getApplicationContext(), { t: Any? -> events += "tab=$t" }, filter, false, none,
                    "grid", one, one, 3, "list", one, one, 3, none, none, 2L, libraries, { id: Any? -> events += "library=$id" },
                    sheet, one, emptyList<Any>(), none, none, false, none, false, none, false, none, false, none,
                    false, none, false, none, none, states[0], states[1], states[2], states[3], states[4],
                    "grid", one, 3, one, "added", one, one, one,
                ).invoke(currentComposer, 0)
            }
        }
    }

    @Test
    fun titleTabsAndLibrarySwitcherShowAndAChosenLibraryIsHandedOn() {
        show("shelf", LibraryFilter())
        rule.onNodeWithText("悠長漫影").assertExists()
        listOf("全部", "继续", "书架", "收藏").forEach { rule.onNodeWithText(it).assertExists() }
        // Opens the dropdown through the switcher's content description.
        rule.onNodeWithContentDescription("切换漫画库").performClick()
        rule.onNodeWithText("漫画甲").performClick()
        // The list holds only the library choice, id 1, and no tab event.
        assertEquals(listOf<Any?>("library=1"), events)
    }

    @Test
    fun filterSummaryListsTheFavouriteStateAuthorsTagsAndStatus() {
        show("shelf", LibraryFilter(setOf("A"), setOf("T"), "完结", true))
        // The summary lists the favourite state first, then authors, tags and status, joined by 、
        // after 过滤：.
        rule.onNodeWithText("过滤：已收藏、A、T、完结").assertExists()
    }
}
