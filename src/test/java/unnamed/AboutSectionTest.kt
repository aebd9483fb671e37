package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
 * The about section (ReaderPanelLambda kind 5) of the settings root: the trial edition's
 * version line and the update check row, whose forced check (ActionLambda kind 14 ->
 * UpdateCheckTask) tells a failed check in a toast. SettingsRootRouteTest opens its activation
 * and contact rows.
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
    fun theTrialVersionLineAndTheUpdateCheckRow() {
        // No server answers on this machine's port 9: both release addresses fail.
        app.getSharedPreferences("app_update", Context.MODE_PRIVATE).edit()
            .putString("api_url", "http://127.0.0.1:9/latest").putString("releases_url", "http://127.0.0.1:9/releases").commit()
        // the settings root's library count, loose-file count and import flag, as SettingsRootRouteTest sets them
        val st = routeStates().also { it[34].value = false; it[33].value = 0; it[5].value = emptyList<Any?>(); showRouteArea(rule, it) }
        pushRoute(st, SettingsRoute)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("检查更新").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("版本 1.29.0 · 仲夏版支持18本漫画").performScrollTo()
        rule.onNodeWithText("取消激活").assertDoesNotExist()

        rule.onNodeWithText("检查更新").performScrollTo().performClick()
        rule.waitUntil(40_000) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() != "正在检查更新…"
        }
        assertEquals("检查更新失败", ShadowToast.getTextOfLatestToast())
    }
}
