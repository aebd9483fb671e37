package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import java.io.File
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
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
 * estimates the render through BookCacheManager, and the trial edition queues nothing; rendered
 * chapters are exported as zips to the folder picked.
 */
@RunWith(RobolectricTestRunner::class)
class SrRenderRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun stop() {
        // a resumed task's worker may still be running b1: stop it first, or its last status write puts the task back after the clear
        runBlocking { BookCacheManager.scope.coroutineContext.job.children.forEach { it.cancelAndJoin() } }
        BookCacheManager.tasksState.value = emptyList()
        CacheStore.clearCache(app, "b1")
        finishStartupWork()
    }

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** Book b1 "Moon" with two chapters of 10 pages. */
    private fun addBook() = runBlocking {
        val db = AppDatabase.baseMigration.getInstance(app)
        db.bookDao().upsert(BookEntity(
            "b1", "file:///b1", "Moon", "ZIP", 1L, 2L, "fp", 20, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 2,
            "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
        ))
        db.repoDao().insertAll(listOf(ChapterEntity("b1", 0, "One", "u0", "", "ENTRY", 10, 0, 0), ChapterEntity("b1", 1, "Two", "u1", "", "ENTRY", 10, 0, 0)))
    }

    private fun waitForText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theRouteShowsTheTaskAndTheTrialStartsNoRender() {
        addBook()
        val progress = listOf(ChapterItem("One", 0, 10, 10), ChapterItem("Two", 1, 10, 3))
        val task = Task("b1", "Moon", "m", 0, DownloadState2.PAUSED, progress, null, 0, emptySet<Int>())
        BookCacheManager.tasksState.value = listOf(task)
        showRoute(rule, SrRenderRoute("b1"))

        waitForText("已暂停 · 13/20 页")
        waitForText("Moon")
        rule.onNodeWithText("仲夏版不支持整本超分渲染，激活正式版后可用").assertExists()
        rule.onNodeWithText("全部章节（共 2 章）").assertExists()

        rule.onNodeWithText("开始渲染").performScrollTo().performClick()
        waitForText("共 20 页")
        rule.onNodeWithText("确定").performClick()
        rule.waitForIdle()
        assertEquals("仲夏版不支持整本超分渲染，激活正式版后可用", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(task), BookCacheManager.tasksState.value)
    }

    @Test
    fun theChapterDialogsButtonsClearAndChooseAllAndItsChoiceBecomesTheQueue() {
        addBook()
        showRoute(rule, SrRenderRoute("b1"))

        waitForText("全部章节（共 2 章）")
        rule.onNodeWithText("全部章节（共 2 章）").performScrollTo().performClick()
        waitForText("渲染范围（已选 2/2 章）")
        rule.onNodeWithText("清除").performClick()
        waitForText("渲染范围（已选 0/2 章）")
        rule.onNodeWithText("全选").performClick()
        waitForText("渲染范围（已选 2/2 章）")
        rule.onNodeWithText("Two").performClick()
        waitForText("渲染范围（已选 1/2 章）")
        rule.onNodeWithText("确定").performClick()
        waitForText("队列 1/2 章")
    }

    @Test
    fun aPausedTaskIsResumedFromItsProgressSection() {
        addBook()
        val task = Task("b1", "Moon", "m", 0, DownloadState2.PAUSED, listOf(ChapterItem("One", 0, 10, 4)), null, 0, emptySet<Int>())
        BookCacheManager.tasksState.value = listOf(task)
        showRoute(rule, SrRenderRoute("b1"))

        waitForText("已暂停 · 4/10 页")
        rule.onNodeWithText("继续").performClick()
        rule.waitUntil(5_000) { BookCacheManager.tasksState.value.single().status != DownloadState2.PAUSED }
    }

    @Test
    fun aCacheWithNoTaskIsResumedUnderTheBooksTitle() {
        addBook()
        CacheStore.writeManifest(app, SrManifest("b1", "fp", "m|x|0", "d0", 1L, listOf(Chapter(0, "One", 2, 1, "")), "m", 0, listOf(0)))
        showRoute(rule, SrRenderRoute("b1"))

        waitForText("已缓存（可续传）")
        rule.onNodeWithText("续传").performClick()
        rule.waitUntil(5_000) { BookCacheManager.tasksState.value.any { it.bookId == "b1" && it.title == "Moon" } }
    }

    @Test
    fun aRenderedChapterIsExportedToTheChosenFolder() {
        addBook()
        // Chapter 0 is rendered whole, chapter 1 only half.
        CacheStore.writeManifest(app, SrManifest("b1", "fp", "m|x|0", "d0", 1L, listOf(Chapter(0, "One", 2, 2, ""), Chapter(1, "Two", 2, 1, "")), "m", 0, listOf(0, 1)))
        for (page in 0..1) CacheStore.savePage(app, "b1", "fp", "d0", 0, page, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        showRoute(rule, SrRenderRoute("b1"))

        waitForText("已缓存（可续传）")
        rule.onNodeWithText("按章节导出").performScrollTo().performClick()
        waitForText("导出超分（已选 1/1 章）")
        rule.onNodeWithText("导出").performClick()
        rule.waitForIdle()
        val activity = shadowOf((rule as AndroidComposeTestRule<*, *>).activity)
        val out = File(app.cacheDir, "sr-export").apply { mkdirs() }
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(out)))
        waitForText("已导出 1 章")
        assertEquals(listOf("第001章_One.zip"), File(out, "Moon").list()!!.toList())
    }
}
