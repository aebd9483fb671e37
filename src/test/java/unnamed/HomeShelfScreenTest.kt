/*
 * Composes HomeShelfScreen.n directly in a test composition with one library and one book, then
 * checks the title, the 全部 tab and what a tap on the book hands on. Every other callback is a
 * no-op lambda, so the only observable effect is the list that the book-tap callback appends to.
 */
package unnamed

import androidx.compose.runtime.currentComposer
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

/** The home route's body (gh2.n): the title bar and tabs over the library's books; a tap opens a book. */
@RunWith(RobolectricTestRunner::class)
class HomeShelfScreenTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun titleBarTabsAndTheLibrarysBooksShowAndATapOpensABook() {
        val book = BookEntity(
            "b1", "content://lib/b1.zip", "海边的漫画", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
            "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
        )
        // Library id 1, the same value passed as 1L further down in the argument list.
        val library = RepoEntity(1L, "content://lib", "漫画甲", 0L, 0L, 1, "SAF", null)
        val opened = mutableListOf<Any?>()
        // No-op callbacks with zero, one and two parameters, filling every callback slot the test
        // does not watch.
        val f0: () -> Any? = { Unit }
        val f1: (Any?) -> Any? = { Unit }
        val f2: (Any?, Any?) -> Any? = { _, _ -> Unit }
        rule.setContent {
            // The arguments are positional, and currentComposer with 0 are passed explicitly so
            // the call runs inside setContent's composition.
            HomeShelfScreen.n(
                listOf(book), true, "grid", false, null, f1, f0, { b -> opened += b }, f1, f1, f1, f1, f2, f1, listOf(library), 1L,
                f1, null, f0, f0, f1, f0, f0, f0, "added", f1, "grid", f1, 3, f1, "shelf", f1, 3, f1, emptyList<Any>(), emptySet<Any>(),
                emptyMap<Any, Any>(), emptyMap<Any, Any>(), "grid", f1, 3, f1, f1, f1, f2, f1, f2, false, f0, f1, f1, f1, f0, f1, f1,
                f1, f0, true, false, f0, false, f0, false, f0, false, f0, false, f0, f0, currentComposer, 0,
            )
        }
        rule.onNodeWithText("悠長漫影").assertExists()
        rule.onNodeWithText("全部").assertExists()
        // Tapping the card must call the callback that appends to opened, and only once.
        rule.onNodeWithText("海边的漫画").performClick()
        // the tapped book is handed on as its card, which ScanLauncher opens
        assertEquals(listOf<Any?>(book.toCard(null)), opened)
    }
}
