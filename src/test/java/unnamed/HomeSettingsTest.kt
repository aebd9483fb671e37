package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home page, shelf privacy and labs settings (HomeSettingsContent) and the prefs they write;
 * the first two drawn by the appearance route (SettingsSectionContent2), the labs by the labs route.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSettingsTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @After
    fun finishStart() = finishStartupWork()

    /** The switch of the row that shows [label] (the rows aren't semantics nodes of their own). */
    private fun switchBeside(label: String, scroll: Boolean = false): SemanticsNodeInteraction {
        if (scroll) rule.onNodeWithText(label).performScrollTo()
        val y = rule.onNodeWithText(label).fetchSemanticsNode().boundsInRoot.center.y
        val id = rule.onAllNodes(isToggleable()).fetchSemanticsNodes()
            .minBy { abs(it.boundsInRoot.center.y - y) }.id
        return rule.onNode(SemanticsMatcher("switch beside $label") { it.id == id })
    }

    /** The route area showing [route], once [shown] is drawn. */
    private fun show(route: Route, shown: String) {
        showRoute(rule, route)
        rule.waitUntil(5_000) { rule.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun compose(kind: Byte) = rule.setContent {
        Column { HomeSettingsContent(context, kind).invoke(this, currentComposer, 0) }
    }

    @Test
    fun homePageRowsWriteTheStartTabAndReaderOverlays() {
        show(AppSettingsRoute, "首页显示")
        // "继续" (recent) is the start page when nothing is stored
        rule.onNodeWithText("全部").performScrollTo().performClick()
        assertEquals("shelf", prefs.getString("home_initial_tab", null))
        // what MainActivity's home tab starts on
        assertEquals("shelf", (initialHomeTab(AppSettings(context), 11)() as MutableState<*>).value)

        // the clock row and the reading-direction row write their own keys
        val clock = switchBeside("显示系统时间", true)
        clock.assertIsOn()
        clock.performClick()
        clock.assertIsOff()
        assertFalse(prefs.getBoolean("reader_show_clock", true))
        assertTrue(prefs.getBoolean("reader_show_reading_direction", true))
        switchBeside("显示阅读方向", true).performClick()
        assertFalse(prefs.getBoolean("reader_show_reading_direction", true))
    }

    @Test
    fun autoHideLevelDecidesWhenARevealedShelfHidesAgain() {
        // an unknown stored level is shown as the default, "退出书架"
        prefs.edit().putString("shelf_privacy_auto_hide_level", "weekly").commit()
        ShelfPrivacy.settings = AppSettings(context)
        show(AppSettingsRoute, "应用设置")
        rule.onNodeWithText("隐藏时机").performScrollTo()
        rule.onNodeWithText("退到后台").performScrollTo().performClick()
        assertEquals("background", prefs.getString("shelf_privacy_auto_hide_level", null))

        ShelfPrivacy.revealed.value = true
        ShelfPrivacy.privacyMode.value = false
        ShelfPrivacy.onAutoHideEvent(AutoHideLevel.SHELF_EXIT)
        assertEquals(true, ShelfPrivacy.revealed.value)
        ShelfPrivacy.onAutoHideEvent(AutoHideLevel.BACKGROUND)
        assertEquals(false, ShelfPrivacy.revealed.value)

        // auto-hide off: the level row goes and nothing hides any more
        switchBeside("自动隐藏", true).performClick()
        rule.onNodeWithText("隐藏时机").assertDoesNotExist()
        assertFalse(prefs.getBoolean("shelf_privacy_auto_hide", true))
        ShelfPrivacy.revealed.value = true
        ShelfPrivacy.onAutoHideEvent(AutoHideLevel.APP_EXIT)
        assertEquals(true, ShelfPrivacy.revealed.value)
    }

    @Test
    fun labSwitchesWriteTheLabPrefsTheAppReads() {
        // flip shelf stored on before its one-time reset: AppSettings turns it off once
        prefs.edit().putBoolean("lab_flip_shelf", true).putBoolean("lab_open_anim", true).commit()
        show(LabsRoute, "实验室")
        switchBeside("划卡", true).assertIsOn()
        val flip = switchBeside("翻板", true)
        flip.assertIsOff()
        switchBeside("溶解打开动画", true).assertIsOff()

        flip.performClick()
        assertTrue(AppSettings(context).isLabFlipShelf)
        switchBeside("溶解打开动画", true).performClick()
        assertTrue(AppSettings(context).isLabOpenAnim)
        switchBeside("书堆", true).performClick()
        switchBeside("拾光", true).performClick()
        switchBeside("划卡", true).performClick()
        assertTrue(prefs.getBoolean("lab_book_pile", false))
        assertTrue(prefs.getBoolean("lab_memory_board", false))
        assertFalse(prefs.getBoolean("lab_card_shelf", true))
        assertFalse(prefs.getBoolean("lab_evidence_board", false))
    }

    @Test
    fun zipFastReadSwitchTurnsTheGlobalFlagOff() {
        featureEnabled = true
        compose(5)
        switchBeside("ZIP 快速直读").performClick()
        assertFalse(featureEnabled)
        assertFalse(prefs.getBoolean("zip_fast_read", true))
        featureEnabled = true
    }
}
