/*
 * Seeds the app database with one book and its two chapters, then shows the SR render route for
 * it. Under the trial, only the title and the trial notice may appear. A second test renders the
 * export section on its own with two finished chapters and clicks through its select-all row,
 * whose label counts the selected chapters.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SR render route (`SrRenderRoute`, renderRoute's pb4): the trial edition shows the top bar
 * (the book's title and the trial notice) and no body (PhSpinOverlayContent draws its list only out
 * of the trial).
 */
@RunWith(RobolectricTestRunner::class)
class SrRenderRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun stop() {
        finishStartupWork()
    }

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** Book b1 "Moon" with two chapters of 10 pages. */
    private fun addBook() = runBlocking {
        // runBlocking finishes the inserts before the route is shown, so the route's queries find
        // the book.
        val db = AppDatabase.baseMigration.getInstance(app)
        db.bookDao().upsert(BookEntity(
            "b1", "file:///b1", "Moon", "ZIP", 1L, 2L, "fp", 20, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 2,
            "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
        ))
        // Both chapters belong to b1, with 10 pages each, which gives the route two chapters and
        // 20 pages.
        db.repoDao().insertAll(listOf(ChapterEntity("b1", 0, "One", "u0", "", "ENTRY", 10, 0, 0), ChapterEntity("b1", 1, "Two", "u1", "", "ENTRY", 10, 0, 0)))
    }

    /**
     * Polls for up to five seconds for any node whose text contains the given string.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theTrialEditionShowsTheTopBarAndNoBody() {
        addBook()
        showRoute(rule, SrRenderRoute("b1"))

        waitForText("Moon")
        rule.onNodeWithText("仲夏版不支持整本超分渲染，激活正式版后可用").assertExists()
        // Lets the composition settle, so the absence checks below run against the finished
        // screen.
        rule.waitForIdle()
        rule.onNodeWithText("开始渲染").assertDoesNotExist()
        rule.onNodeWithText("全部章节（共 2 章）").assertDoesNotExist()
        rule.onNodeWithText("One").assertDoesNotExist()
    }

    /** The export dialog (CompletedItemsSection): 全选 follows its checkbox, which is checked at first. */
    @Test
    fun theExportDialogsSelectAllRowFollowsItsCheckbox() {
        val done = listOf(ChapterItem("One", 0, 10, 10), ChapterItem("Two", 1, 10, 10))
        rule.setContent { UiHelpers2.CompletedItemsSection(done, {}, ItemSelectionCallback { }, currentComposer, 0) }
        // The first click clears the all-checked start, giving 0/2. Then One is clicked and
        // select-all is clicked again, which brings the label to 2/2.
        rule.onNodeWithText("全选").performClick()
        rule.onNodeWithText("导出超分（已选 0/2 章）").assertExists()
        rule.onNodeWithText("One").performClick()
        rule.onNodeWithText("全选").performClick()
        rule.onNodeWithText("导出超分（已选 2/2 章）").assertExists()
    }
}
