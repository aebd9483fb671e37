package unnamed

import android.app.Application
import android.content.ClipboardManager
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The dialog renderApp draws over a remote failure (ReaderComposeUtils.ErrorDialog), its report copied, and its close. */
@RunWith(RobolectricTestRunner::class)
class ErrorDialogTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        ErrorReporter.errorState.value = null
        finishStartupWork()
    }

    @Test
    fun aRepeatedFailureIsShownCopiedWithItsCountAndClosed() {
        val failure = IOException("connect failed")
        ErrorReporter.report("webdav", "list folder", "http://reader:s3cret@127.0.0.1:1/books", failure)
        ErrorReporter.report("webdav", "list folder", "http://reader:s3cret@127.0.0.1:1/books", failure)
        val report = ErrorReporter.errorFlow.value
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        rule.setContent { AppRootContent(activity, AppSettings(app), 0L).invoke(currentComposer, 0) }

        rule.onNodeWithText("WEBDAV 操作失败").assertExists()
        rule.onNodeWithText("同类错误已重复 2 次").assertExists()
        rule.onNodeWithText("复制").performClick()
        val copied = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertEquals(report.detail + "\nrepeated: 2", copied)
        assertEquals("已复制诊断信息", ShadowToast.getTextOfLatestToast())

        rule.onNodeWithContentDescription("关闭").performClick()
        rule.waitForIdle()
        assertNull(ErrorReporter.errorFlow.value)
        rule.onNodeWithText("WEBDAV 操作失败").assertDoesNotExist()
    }
}
