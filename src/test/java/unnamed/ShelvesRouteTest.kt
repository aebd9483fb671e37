package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home route's shelves page and the shelf route (ShelfRoute, renderRoute's nb4 branch,
 * ShelfDetailScreen): a shelf made through 新建书架, a book put on it from its detail, the shelf
 * renamed and deleted from the page (ActionInvoker2 kind 3, BookDeletionJob kinds 0 and 1), and a
 * tenth shelf refused (createShelf, which the page's 新建书架 runs). The shelves state is loaded as
 * renderApp does (BookshelfLoadCoroutine kind 1).
 */
@RunWith(RobolectricTestRunner::class)
class ShelvesRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = AppDatabase.baseMigration.getInstance(app)
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()

    @After
    fun finishStart() = finishStartupWork()

    private val book = BookEntity(
        "a", "file:///a.cbz", "Alpha", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
        "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

    private fun shelfCount() = runBlocking { db.shelfDao().count() }

    private fun shelfBooks(): List<String> = runBlocking {
        RoomTransactions.perform({ c -> c.prepare("SELECT bookId FROM shelf_books").use { s -> buildList { while (s.step()) add(s.getText(0)) } } }, db, true, false)
    }

    private fun waitForText(text: String) = rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Types [name] into the open shelf name dialog and saves it. */
    private fun saveName(name: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(name)
        rule.onNodeWithText("确定").performClick()
    }

    @Test
    fun aShelfIsMadeFilledOpenedRenamedAndDeletedAndATenthIsRefused() {
        assertTrue(TrialLimiter.isTrialActive)
        runBlocking { db.bookDao().upsert(book) }
        val st = routeStates()
        st[0].value = listOf(book)
        // The shelf route's "shelf_view" and "shelf_grid_columns" states.
        st[46].value = "list"
        st[47].value = 3
        val load = CoroutineScope(Dispatchers.Main).launch { BookshelfLoadCoroutine(db, st[12], 1).invoke(this) }
        try {
            showRouteArea(rule, st, activity, db, mutableStateOf<Any?>("shelf"))
            rule.onNodeWithText("书架").performClick()
            rule.onNodeWithText("新建书架").performClick()
            saveName("周末")
            waitForText("0 本")
            assertEquals(1, shelfCount())

            // The shelf opens on a tap; 添加 lists the library's books and a tap puts one on it.
            rule.onNodeWithText("周末").performClick()
            rule.waitUntil(20_000) { (st[20].value as List<*>).last() is ShelfRoute }
            rule.onNodeWithText("添加").performClick()
            waitForText("Alpha")
            rule.onNodeWithText("Alpha").performClick()
            rule.waitUntil(20_000) { shelfBooks() == listOf("a") }
            rule.onNodeWithText("完成").performClick()
            waitForText("Alpha")

            // Back on the shelves page: the count follows; a long press renames the shelf.
            st[20].value = listOf(LibraryRoute)
            rule.onNodeWithText("书架").performClick()
            waitForText("1 本")
            rule.onNodeWithText("周末").performTouchInput { longClick() }
            rule.onNodeWithText("重命名书架").assertExists()
            saveName("假日")
            waitForText("假日")

            // Deleting asks first; the shelf goes, its book stays in the library.
            rule.onNodeWithText("假日").performTouchInput { longClick() }
            rule.onNodeWithText("删除").performClick()
            rule.onNodeWithText("删除书架「假日」？").assertExists()
            rule.onNodeWithText("删除").performClick()
            rule.waitUntil(20_000) { shelfCount() == 0 && shelfBooks().isEmpty() }
            assertEquals("Alpha", runBlocking { db.bookDao().findById("a") }?.title)

            // Nine shelves are the limit (the page's 新建书架 runs createShelf): a tenth is refused.
            runBlocking { (1..9).forEach { assertNotNull(createShelf(db, "S$it")) } }
            assertNull(runBlocking { createShelf(db, "第十") })
            assertEquals(9, shelfCount())
        } finally {
            load.cancel()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
