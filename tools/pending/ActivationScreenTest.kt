// PENDING (not compiled): moves to src/test/java/unnamed/ once UiHelpers.java, ActivationContentLambda.java,
// GroupCallback.java, DispatchAction.kt, UiStateHandler.kt and TrialLimiter.kt are in the build (see
// out-of-build.tsv). It passed on the compose part's branch against stand-ins for those last three.
package unnamed

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivationScreenTest {
    private val rule = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest doesn't list. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun showsMachineCodeInGroupsAndRefusesACode() {
        // As ComicReaderApp sets it at start: 10 bytes of digest, 16 Crockford characters.
        LicenseHolder.machineDigest = byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)
        rule.setContent { UiHelpers.showMachineCode({ }, currentComposer, 0) }
        rule.onNodeWithText("本机机器码").assertIsDisplayed()
        rule.onNodeWithText("000G-40R4-0M30-E209").assertIsDisplayed()
        rule.onNode(hasSetTextAction()).performTextInput("ABCD-EFGH-JKMN-PQRS")
        rule.onNodeWithText("激活").performScrollTo().performClick()
        rule.onNodeWithText("激活码无效，请核对后重试").performScrollTo().assertIsDisplayed()
        assertNull(LicenseHolder.licenseState.value)
    }
}
