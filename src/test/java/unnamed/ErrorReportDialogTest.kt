package unnamed

import android.app.Application
import android.content.ClipboardManager
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * renderApp's global error report dialog (UiHelpersSheets.showMainScreen) shows the first
 * error ExceptionReporter collected, 复制全文 copies the whole report, 关闭 clears the collection.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorReportDialogTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        ExceptionReporter.entries.value = emptyList()
        finishStartupWork()
    }

    @Test
    fun aCollectedErrorIsShownCopiedAndCleared() {
        ExceptionReporter.recordException("书架刷新", IOException("disk gone"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        rule.setContent { AppRootContent(activity, AppSettings(app), 0L).invoke(currentComposer, 0) }

        rule.onNodeWithText("【书架刷新】", substring = true).assertExists()
        rule.onNodeWithText("复制全文").performClick()
        val copied = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.contains("── 错误 1 ──") && copied.contains("java.io.IOException: disk gone"))
        assertEquals("错误信息已复制", ShadowToast.getTextOfLatestToast())

        rule.onNodeWithText("关闭").performClick()
        rule.waitForIdle()
        assertEquals(emptyList<ErrorEntry>(), ExceptionReporter.entries.value)
        rule.onNodeWithText("【书架刷新】", substring = true).assertDoesNotExist()
    }
}
