package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * J55, the about section (ReaderPanelLambda kind 5): the trial edition's version line, the rows
 * that open the activation and contact dialogs, and the update check row, whose forced check
 * (ActionLambda kind 14 -> UpdateCheckTask) tells a failed check in a toast.
 */
@RunWith(RobolectricTestRunner::class)
class AboutSectionTest {
    private val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun theTrialVersionLineAndTheRowsOpenTheirDialogs() {
        // No server answers on this machine's port 9: both release addresses fail.
        app.getSharedPreferences("app_update", Context.MODE_PRIVATE).edit()
            .putString("api_url", "http://127.0.0.1:9/latest").putString("releases_url", "http://127.0.0.1:9/releases").commit()
        val activate = mutableStateOf<Any?>(false)
        val deactivate = mutableStateOf<Any?>(false)
        val contact = mutableStateOf<Any?>(false)
        rule.setContent {
            Column { ReaderPanelLambda(app, activate, deactivate, contact, 5.toByte()).invoke(this, currentComposer, 0) }
        }
        rule.onNodeWithText("版本 1.29.0 · 仲夏版支持18本漫画").assertExists()
        rule.onNodeWithText("取消激活").assertDoesNotExist()

        rule.onNodeWithText("激活正式版").performClick()
        rule.onNodeWithText("联系作者").performClick()
        rule.waitForIdle()
        assertEquals(true, activate.value)
        assertEquals(true, contact.value)
        assertEquals(false, deactivate.value)

        rule.onNodeWithText("检查更新").performClick()
        rule.waitUntil(40_000) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() != "正在检查更新…"
        }
        assertEquals("检查更新失败", ShadowToast.getTextOfLatestToast())
    }
}
