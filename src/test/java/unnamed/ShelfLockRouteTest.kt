/*
 * Walks from the settings root to the app settings route with the trial active. It checks that the
 * hidden-shelf row shows the trial notice and that its switch is disabled and stays off after a
 * tap. The switch has no text of its own, so the test finds it by its position beside the row's
 * label.
 */
package unnamed

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.brabenia.reader.app.finishStartupWork
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shelf lock in the trial: the hidden-shelf row (PageActionsLambda kind 18) reached from the settings root shows its lock notice and can't be switched. */
@RunWith(RobolectricTestRunner::class)
class ShelfLockRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun theHiddenShelfRowShowsTheTrialNoticeAndStaysOff() {
        // The notice and the disabled switch are expected only in the trial, so the test stops
        // here if the trial isn't active.
        assertTrue(TrialLimiter.isTrialActive)
        // the settings root's library count, loose-file count and import flag, as SettingsRootRouteTest sets them
        val st = routeStates().also { it[34].value = false; it[33].value = 0; it[5].value = emptyList<Any?>(); showRouteArea(rule, it) }
        pushRoute(st, SettingsRoute)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("漫画库").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("应用设置").performScrollTo().performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("在全部/继续中隐藏").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("在全部/继续中隐藏").performScrollTo()
        rule.onNodeWithText("试用版不可用，激活正式版后可设置").assertExists()
        // The label's vertical centre is used to pick the toggleable node whose centre lies
        // closest to it. That node is then matched by its semantics id, so the assertions and the
        // click reach exactly that node.
        val y = rule.onNodeWithText("在全部/继续中隐藏").fetchSemanticsNode().boundsInRoot.center.y
        val id = rule.onAllNodes(isToggleable()).fetchSemanticsNodes().minBy { abs(it.boundsInRoot.center.y - y) }.id
        val switch = rule.onNode(SemanticsMatcher("hidden-shelf switch") { it.id == id })
        switch.assertIsNotEnabled()
        // A click on the disabled switch must leave it off.
        switch.performClick()
        switch.assertIsOff()
    }
}
