package unnamed

import android.content.Context
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The appearance section of the settings (SettingsContent, drawn by the appearance route): its 3D title cover, e-ink, blur and grouped-chapters switches. */
@RunWith(RobolectricTestRunner::class)
class AppearanceSettingsTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun bindSettings() {
        // As MainActivity does at start: the switches' store and their values ("cover_3d_hero" on).
        CoverSettings.settings = AppSettings(context)
        CoverSettings.heroFlow.value = true
        CoverSettings.mockupHeroFlow.value = false
    }

    @After
    fun finishStart() = finishStartupWork()

    /** The switch of the row that shows [label] (the rows aren't semantics nodes of their own). */
    private fun switchBeside(label: String): SemanticsNodeInteraction {
        val y = rule.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot.center.y
        val id = rule.onAllNodes(isToggleable()).fetchSemanticsNodes()
            .minBy { abs(it.boundsInRoot.center.y - y) }.id
        return rule.onNode(SemanticsMatcher("switch beside $label") { it.id == id })
    }

    @Test
    fun mockupTitleCoverTurnsTheTitleCoverOff() {
        showRoute(rule, AppSettingsRoute)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("跟随系统").fetchSemanticsNodes().isNotEmpty() }
        val hero = switchBeside("3D 标题封面")
        val mockup = switchBeside("书模 3D 标题封面")
        hero.assertIsOn()
        mockup.assertIsOff()

        mockup.performClick()
        mockup.assertIsOn()
        hero.assertIsOff()
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("cover_3d_mockup_hero", false))
        assertFalse(prefs.getBoolean("cover_3d_hero", true))
    }

    /** The e-ink, blur and grouped-chapters switches (PreferenceWriter kinds 1, 2, 4) store what the theme and the book detail read. */
    @Test
    fun einkBlurAndGroupedChaptersAreStored() {
        val st = routeStates()
        showRouteArea(rule, st)
        pushRoute(st, AppSettingsRoute)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("墨水屏模式").fetchSemanticsNodes().isNotEmpty() }
        val prefs = AppSettings(context)
        switchBeside("墨水屏模式").performClick()
        switchBeside("模糊效果").performClick()
        switchBeside("目录分组显示").performClick()
        rule.waitForIdle()
        // renderRoute's einkMode and dynamicColor states are what the app theme (ThemedButton) is drawn with.
        assertTrue(prefs.prefs.getBoolean("eink_mode", false) && st[21].value == true)
        assertTrue(prefs.prefs.getBoolean("blur_effect", false) && st[31].value == true)
        assertTrue(prefs.isChaptersGrouped && st[28].value == true)
    }
}
