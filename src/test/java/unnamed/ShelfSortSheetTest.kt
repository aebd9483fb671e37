/*
 * Composes the home shelf's organise sheet on its own, with a fixed column count of 3 and sort key
 * "recent", and records every callback's output in one list, so each test checks which callbacks
 * fired and in what order. The view mode comes from a mutable state, so a test can switch it and
 * let the sheet recompose without composing again.
 */
package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home shelf's organise sheet (SortFilterContent kind 1, built by ShelfScreen with its
 * view mode, column count and sort key and their callbacks, the sheet's dismiss last).
 */
@RunWith(RobolectricTestRunner::class)
class ShelfSortSheetTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    /**
     * Every callback appends here: view and sort values get a "view=" or "sort=" prefix, the
     * column count goes in as a bare number and the dismiss adds "dismissed", so the list order is
     * the call order.
     */
    private val chosen = mutableListOf<Any?>()

    /**
     * Read inside setContent, so writing it recomposes the sheet in the new mode.
     */
    private val viewMode = mutableStateOf("grid")

    private fun showSheet() {
        rule.setContent {
            SortFilterContent(viewMode.value, { v: Any? -> chosen += "view=$v" }, 3, { c: Any? -> chosen += c },
                "recent", { k: Any? -> chosen += "sort=$k" }, { chosen += "dismissed" })
                .invoke(currentComposer, 0)
        }
    }

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun sortChoiceHandsItsKeyOnAndClosesTheSheet() {
        showSheet()
        rule.onNodeWithText("整理书架").assertExists()
        rule.onNodeWithText("标题").performClick()
        rule.onNodeWithText("作者").performClick()
        // Each sort choice hands on its key and then dismisses, so two choices give four entries,
        // e.g. 标题 gives "sort=title", "dismissed".
        assertEquals(listOf("sort=title", "dismissed", "sort=author", "dismissed"), chosen)
    }

    @Test
    fun gridOffersColumnCountsAsNumbersAndListHidesThem() {
        showSheet()
        rule.onNodeWithText("4 列").performClick()
        rule.onNodeWithText("列表").performClick()
        // Neither the column choice nor the view switch dismisses, so no "dismissed" appears here.
        assertEquals(listOf<Any?>(4, "view=list"), chosen)

        chosen.clear()
        viewMode.value = "list"
        rule.waitForIdle()
        // In list mode the 每行 row of column counts is not composed.
        rule.onNodeWithText("每行").assertDoesNotExist()
        rule.onNodeWithText("网格").performClick()
        assertEquals(listOf<Any?>("view=grid"), chosen)
    }
}
