package unnamed

import android.content.Context
import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.runtime.MutableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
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
 * The reader's global settings (route kb4: ColorizeSettingsPanels.ReaderSettingsSheet and its
 * SettingsSectionContent cards) drawn by renderRoute; a choice is stored in reader_prefs (read back
 * through SettingsStore, as the reader reads it) or, for the volume keys, in the app settings.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderSettingsRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun finishStart() = finishStartupWork()

    private fun showSettings(): List<MutableState<Any?>> = routeStates().also { st ->
        showRouteArea(rule, st)
        pushRoute(st, ReaderSettingsRoute)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("阅读设置").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun stored() = SettingsStore.loadSettings(app)

    /** The switch of the row that shows [label]. */
    private fun switchBeside(label: String): SemanticsNodeInteraction {
        val y = rule.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot.center.y
        val id = rule.onAllNodes(isToggleable()).fetchSemanticsNodes().minBy { abs(it.boundsInRoot.center.y - y) }.id
        return rule.onNode(SemanticsMatcher("switch beside $label") { it.id == id })
    }

    /** The page-turn card's effect and the reading card's direction are stored as the global settings. */
    @Test
    fun pageTurnChoicesAreStoredAsTheGlobalSettings() {
        showSettings()
        rule.onNodeWithText("翻页效果").performScrollTo()
        rule.onNodeWithText("波纹").performScrollTo().performClick()
        rule.onNodeWithText("从右到左").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals(PageTurnMode.RIPPLE, stored().pageTurnMode)
        assertEquals("rtl", stored().direction)
    }

    /** The atmosphere card's paper texture and page-turn sound reach what the reader reads. */
    @Test
    fun atmosphereChoicesAreStored() {
        showSettings()
        rule.onNodeWithText("布纹").performScrollTo().performClick()
        rule.onNodeWithText("翻书").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals("canvas", stored().paper)
        assertEquals("page_turn", stored().pageTurnSounds)
    }

    /** The 其他 section's volume-key switch writes volume_key_turn, which the reader screen reads. */
    @Test
    fun volumeKeySwitchIsStored() {
        showSettings()
        switchBeside("音量键翻页").performClick()
        rule.waitForIdle()
        assertTrue(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("volume_key_turn", false))
    }

    /** The 外设按键 section writes what the reader's key dispatch reads: keymap_enabled, and keymap_bindings from a captured key and a tapped chip. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun externalKeysSectionStoresTheBindings() {
        showSettings()
        val prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
        switchBeside("外设按键翻页").performClick()
        rule.waitForIdle()
        assertFalse(prefs.getBoolean("keymap_enabled", true))
        // 下一页, the first action, has default keys: its button is "+"
        rule.onAllNodesWithText("+")[0].performScrollTo().performClick()
        rule.onNode(isFocused()).performKeyInput { pressKey(Key.ButtonR1) }
        // the first commit's dialog (ReaderPageLambda kind 5) names the captured key
        rule.onNodeWithText("已捕获：" + KeyNames.describe(KeyEvent.KEYCODE_BUTTON_R1)).assertExists()
        rule.onNodeWithText("确定").performClick()
        rule.waitForIdle()
        assertEquals(PageTurnAction.NEXT_PAGE, KeyBindings.parse(prefs.getString("keymap_bindings", null))[KeyEvent.KEYCODE_BUTTON_R1])
        rule.onNodeWithText(KeyNames.describe(KeyEvent.KEYCODE_BUTTON_R1)).performScrollTo().performClick()
        rule.waitForIdle()
        assertFalse(KeyEvent.KEYCODE_BUTTON_R1 in KeyBindings.parse(prefs.getString("keymap_bindings", null)))
    }

    /** The AI section shows the NPU card's probe (no HTP without the native engine) and stores the colorize precision. */
    @Test
    fun aiSectionShowsTheNpuCardAndStoresThePrecision() {
        showSettings()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("未检测到可用的 Snapdragon HTP（或本包未含 QNN 底座）").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("FP16").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals("fp16", stored().colorizePrecision)
    }
}
