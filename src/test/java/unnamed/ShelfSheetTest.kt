package unnamed

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The book's shelf sheet (renderApp piece M, ShelfSheet around BookshelfPickerContent mode 1)
 * in the whole root screen: a long press on a home book and its 加入书架… open it, a tapped shelf takes the book
 * (nn2 -> ReadingRecordCoroutine, the sheet's ticks read again through x9 kind 15), 新建书架… makes a
 * shelf with the book on it (CreateShelfCallback) until the trial's 9 shelves are there, and the
 * ticked shelf's route lists the book.
 */
@RunWith(RobolectricTestRunner::class)
class ShelfSheetTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var db: AppDatabase

    @Before
    fun waitForStart() {
        // The app's startup work writes the database on a thread of its own: let it end first.
        finishStartupWork()
        db = AppDatabase.baseMigration.getInstance(app)
    }

    @After
    fun finishStart() {
        shadowOf(Looper.getMainLooper()).idle()
        finishStartupWork()
    }

    private val book = BookEntity(
        "a", "file:///a.cbz", "Alpha", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
        "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

    private fun shelfCount() = runBlocking { db.shelfDao().count() }

    private fun waitForText(text: String) = rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForTicks(count: Int) =
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("已加入").fetchSemanticsNodes().size == count }

    /** 新建书架… in the sheet: the name dialog saves [name]. */
    private fun newShelf(name: String) {
        rule.onNodeWithText("新建书架…").performScrollTo().performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement(name)
        rule.onNodeWithText("确定").performClick()
    }

    /** The ids of the shelves [bookId] is on (the sheet's own query, DatabaseAction kind 17). */
    private fun shelfIdsOf(bookId: String) =
        runBlocking { RoomTransactions.perform({ c -> DatabaseAction(bookId, 17).invoke(c) }, db, true, false) as List<*> }.toSet()

    @Test
    fun theBatchSelectionsBooksGoOnTheShelfPickedInTheBatchSheet() {
        runBlocking {
            db.bookDao().upsert(book)
            db.bookDao().upsert(book.copy(id = "b", uri = "file:///b.cbz", title = "Beta"))
            createShelf(db, "周末")
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        rule.setContent { AppRootContent(activity, AppSettings(app), 0L).invoke(currentComposer, 0) }
        waitForText("Beta")
        // The overflow's 批量选择, two books ticked, then 加入书架…: the sheet in its batch mode.
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("批量选择").performClick()
        rule.onNodeWithText("Alpha").performClick()
        rule.onNodeWithText("Beta").performClick()
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("加入书架…").performClick()
        waitForText("已选 2 本漫画")
        // Its header is the first commit's ComicShelfLambda (kind 4: the count of the books to add).
        rule.onNodeWithText("2 本漫画将加入书架").assertExists()
        rule.onNodeWithText("周末").performScrollTo().performClick()
        rule.onNodeWithText("加入").performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("已选 2 本漫画").fetchSemanticsNodes().isEmpty() && shelfIdsOf("b").size == 1 }
        assertEquals(shelfIdsOf("b"), shelfIdsOf("a"))
    }

    @Test
    fun aLongPressedBookGoesOnATickedShelfAndOnNewShelvesUpToTheNinth() {
        assertTrue(TrialLimiter.isTrialActive)
        runBlocking {
            db.bookDao().upsert(book)
            // Shelves list newest first: 周末 comes right after the new one on the shelves page.
            (1..7).forEach { createShelf(db, "S$it") }
            createShelf(db, "周末")
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        rule.setContent { AppRootContent(activity, AppSettings(app), 0L).invoke(currentComposer, 0) }

        waitForText("Alpha")
        rule.onNodeWithText("Alpha").performTouchInput { longClick() }
        rule.onNodeWithText("加入书架…").performClick()
        waitForText("加入书架")
        waitForText("周末")
        waitForTicks(0)

        // A tap on a shelf puts the book on it; the sheet ticks it.
        rule.onNodeWithText("周末").performScrollTo().performClick()
        waitForTicks(1)

        // 新建书架… makes the ninth shelf with the book on it; a tenth is refused (9 in the trial).
        newShelf("第九")
        waitForText("第九")
        waitForTicks(2)
        newShelf("第十")
        rule.waitForIdle()
        Thread.sleep(300)
        rule.waitForIdle()
        assertEquals(9, shelfCount())
        assertTrue(rule.onAllNodesWithText("第十").fetchSemanticsNodes().isEmpty())

        // The sheet closes; the shelf's route lists the book.
        rule.onNodeWithContentDescription("Close sheet").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(20_000) { rule.onAllNodesWithText("加入书架").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("书架").performClick()
        waitForText("周末")
        rule.onNodeWithText("周末").performClick()
        waitForText("添加")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("新建书架").fetchSemanticsNodes().isEmpty() }
        waitForText("Alpha")
    }
}
