/*
 * Puts one paused task with two chapters into BookCacheManager's task state and shows the SR queue
 * route. It checks the task's progress label, then checks that clicking the title pushes the
 * book's SR render route onto the route stack. Teardown empties the task state and ends startup
 * work.
 */
package unnamed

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

/** The SR queue route (`SrQueueRoute`, renderRoute's ob4) lists BookCacheManager's tasks; a row opens the book's SR render route. */
@RunWith(RobolectricTestRunner::class)
class SrQueueRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun stop() {
        // The task list is reached through the type, not an instance, so without this its value
        // would outlive the test.
        BookCacheManager.tasksState.value = emptyList()
        finishStartupWork()
    }

    @Test
    fun theQueueListsATaskAndOpensItsRender() {
        val progress = listOf(ChapterItem("One", 0, 10, 10), ChapterItem("Two", 1, 10, 3))
        BookCacheManager.tasksState.value = listOf(Task("b1", "Moon", "m", 2, DownloadState2.PAUSED, progress, null, 0, emptySet<Int>()))
        val stack = showRoute(rule, SrQueueRoute)
        rule.waitForIdle()
        // 13/20 comes from the two items' last numbers, 10 and 3, which add to 13, and their third
        // numbers, 10 and 10, which add to 20.
        rule.onNodeWithText("已暂停 · 13/20 页").assertExists()
        rule.onNodeWithText("Moon").performClick()
        // The stack comes back untyped; its last entry is the route on top after the click.
        assertEquals(SrRenderRoute("b1"), (stack.value as List<*>).last())
    }
}
