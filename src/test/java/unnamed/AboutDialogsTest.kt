package unnamed

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J55 and J2: the dialogs the about rows open (AboutDialogs): the contact card and the deactivation confirm, behind the trial. */
@RunWith(RobolectricTestRunner::class)
class AboutDialogsTest {
    private val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun theContactCardShowsTheGroupAndCopiesItsNumber() {
        val contact = mutableStateOf<Any?>(true)
        rule.setContent { AboutDialogs(mutableStateOf(false), mutableStateOf(false), contact) }
        rule.onNodeWithText("联系作者").assertExists()
        rule.onNodeWithText("QQ群: 100000000").assertExists()
        rule.onNodeWithText("复制").performClick()
        rule.waitForIdle()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("123456789", clip.getItemAt(0).text.toString())
    }

    @Test
    fun deactivatingTheTrialLeavesItTheTrial() {
        val deactivate = mutableStateOf<Any?>(true)
        rule.setContent { AboutDialogs(mutableStateOf(false), deactivate, mutableStateOf(false)) }
        rule.onNodeWithText("取消激活？").assertExists()
        rule.onNodeWithText("保留激活").assertExists()
        rule.onNodeWithText("取消激活").performClick()
        rule.waitForIdle()
        assertEquals(false, deactivate.value)
        rule.onNodeWithText("取消激活？").assertDoesNotExist()
        assertTrue(TrialLimiter.isTrialActive)
        assertNull(LicenseHolder.licenseState.value)
        assertFalse(app.getSharedPreferences("license", Context.MODE_PRIVATE).contains("activation_code"))
    }
}
