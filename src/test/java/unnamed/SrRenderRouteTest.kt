package unnamed

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * J48: the SR render route (`SrRenderRoute`, renderRoute's pb4) shows a book's render task; its start
 * estimates the render through BookCacheManager, and the trial edition queues nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SrRenderRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun stop() {
        BookCacheManager.tasksState.value = emptyList()
        finishStartupWork()
    }

    private fun waitForText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theRouteShowsTheTaskAndTheTrialStartsNoRender() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val db = AppDatabase.baseMigration.getInstance(app)
        runBlocking {
            db.bookDao().upsert(BookEntity(
                "b1", "file:///b1", "Moon", "ZIP", 1L, 2L, "fp", 20, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 2,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
            db.repoDao().insertAll(listOf(ChapterEntity("b1", 0, "One", "u0", "", "ENTRY", 10, 0, 0), ChapterEntity("b1", 1, "Two", "u1", "", "ENTRY", 10, 0, 0)))
        }
        val progress = listOf(ChapterProgress(0, "One", 10, 10), ChapterProgress(1, "Two", 10, 3))
        val task = SrCacheTask("b1", "Moon", "m", 0, DownloadState2.PAUSED, progress, null, 0, emptySet())
        BookCacheManager.tasksState.value = listOf(task)
        showRoute(rule, SrRenderRoute("b1"))

        waitForText("已暂停 · 13/20 页")
        waitForText("Moon")
        rule.onNodeWithText("仲夏版不支持整本超分渲染，激活正式版后可用").assertExists()
        rule.onNodeWithText("全部章节（共 2 章）").assertExists()

        rule.onNodeWithText("开始渲染").performClick()
        waitForText("共 20 页")
        rule.onNodeWithText("确定").performClick()
        rule.waitForIdle()
        assertEquals("仲夏版不支持整本超分渲染，激活正式版后可用", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(task), BookCacheManager.tasksState.value)
    }
}
