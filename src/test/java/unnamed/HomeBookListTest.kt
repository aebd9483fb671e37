/*
 * Draws the home pager's ContentSlot directly with one book and no-op callbacks, then taps the
 * book's title twice. With selecting false the tap hands the book to the open callback. With
 * selecting true the book's id goes into chosen, and the open callback is not called again. Among
 * the many positional arguments, the ones that matter here are the book list, the open callback
 * and the two selection states at the end.
 */
package unnamed

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home shelf's book pager (ContentSlot with its PageListContent pages): the "all" page
 * shows the library's books; a tap opens a book, and while selecting it marks the book instead.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBookListTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    /**
     * The test looks this book up by its title and expects its id "b1" in the chosen set.
     */
    private val book = BookEntity(
        "b1", "content://lib/b1.zip", "海边的漫画", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
        "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun allPageShowsTheBooksAndATapOpensOrMarksOne() {
        val opened = mutableListOf<Any?>()
        val selecting = mutableStateOf<Any?>(false)
        val chosen = mutableStateOf<Any?>(emptySet<String>())
        // No-op callbacks for the one- and two-argument slots the test doesn't exercise.
        val one = { _: Any? -> }
        val two = { _: Any?, _: Any? -> }
        rule.setContent {
            // ContentSlot returns a composable lambda, which is called with the current composer
            // and a changed mask of 0.
            ContentSlot(
                false, rememberPagerState { 4 }, rememberCoroutineScope(), rememberPullToRefreshState(), "grid", 3, listOf(book),
                { b: Any? -> opened += b }, one, one, one, one, two, one, one, one, one, 0.dp, emptyList<Any>(), "grid", 3, one,
                emptyList<Any>(), emptyMap<Any, Any>(), "", 0, one, one, two, one, two, emptyMap<Any, Any>(), false, emptyList<Any>(),
                selecting, chosen,
            ).invoke(currentComposer, 0)
        }
        rule.onNodeWithText("海边的漫画").performClick()
        assertEquals(listOf<Any?>(book), opened)
        // The state changes after composition, so the next tap reads the new value.
        selecting.value = true
        rule.onNodeWithText("海边的漫画").performClick()
        assertEquals(setOf("b1"), chosen.value)
        // The count stays at one: while selecting, the tap marks the book and does not open it.
        assertEquals(1, opened.size)
    }
}
