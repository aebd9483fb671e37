/*
 * Renders the machine-code sheet alone and checks two things. First, the code it shows encodes
 * LicenseHolder.machineDigest. Second, a made-up activation code is refused, leaving the trial
 * active and writing nothing to the license preferences.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.math.BigInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The activation sheet of the settings (UiHelpers.showMachineCode), behind the trial. */
@RunWith(RobolectricTestRunner::class)
class ActivationScreenTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun showsThisDevicesMachineCodeInGroupsAndRefusesACode() {
        assertTrue(TrialLimiter.isTrialActive)
        rule.setContent { UiHelpers.showMachineCode({ }, currentComposer, 0) }
        rule.onNodeWithText("本机机器码").assertIsDisplayed()

        // The digest ComicReaderApp made of this device at start, in Crockford base32: 4 groups of 4.
        val groups = Regex("[0-9A-HJKMNP-TV-Z]{4}(-[0-9A-HJKMNP-TV-Z]{4}){3}")
        // This finds the text node whose string matches four dash-separated groups, and takes that
        // string as the shown code.
        val shown = rule.onNode(SemanticsMatcher("a machine code") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { groups.matches(it.text) }
        }).assertIsDisplayed().fetchSemanticsNode().config[SemanticsProperties.Text].first().text
        // With the dashes removed, each character's position in the alphabet string becomes 5
        // bits, appended on the right. Sixteen characters give 80 bits.
        val bits = shown.replace("-", "").fold(BigInteger.ZERO) { acc, c ->
            acc.shiftLeft(5).or(BigInteger.valueOf("0123456789ABCDEFGHJKMNPQRSTVWXYZ".indexOf(c).toLong()))
        }
        // The digest is read as a positive number, so leading zero bytes on either side do not
        // affect the comparison.
        assertEquals(BigInteger(1, LicenseHolder.machineDigest), bits)

        rule.onNode(hasSetTextAction()).performTextInput("ABCD-EFGH-JKMN-PQRS")
        rule.onNodeWithText("激活").performScrollTo().performClick()
        // The refusal appears as an error line on the sheet.
        rule.onNodeWithText("激活码无效，请核对后重试").performScrollTo().assertIsDisplayed()
        assertTrue(TrialLimiter.isTrialActive)
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("license", Context.MODE_PRIVATE)
        // A refused code is not saved under activation_code.
        assertFalse(prefs.contains("activation_code"))
    }
}
