package unnamed

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J50/J51/J53 through the route stack: a pushed appearance, labs or storage route is drawn by
 * ReaderNavContent, RouteContent and MainActivity.renderRoute, and what is changed there is stored.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRoutesTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @After
    fun finishStart() = finishStartupWork()

    /** renderRoute's 48 state holders in its parameter order (entries .. selectedIndex), the home route on the stack. */
    private fun showRoutes(): List<MutableState<Any?>> {
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val st = List(48) { mutableStateOf<Any?>(null) }
        homeRouteStates(st)
        st[21].value = false
        st[28].value = false
        st[31].value = false
        st[32].value = ""
        st[20].value = listOf(LibraryRoute)
        rule.setContent {
            val route = (st[20].value as List<*>).last() as Route
            ReaderNavContent(
                rememberSaveableStateHolder(), activity, AppSettings(app), { _: Any? -> Unit }, rememberCoroutineScope(), db,
                mutableStateOf<Any?>(null), false, rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) {},
                st[0], st[1], st[2], st[3], st[4], st[5], st[6], st[7], st[8], st[9], st[10], st[11], st[12], st[13], st[14], st[15], st[16], st[17], st[18], st[19], st[20], st[21], st[22], st[23], st[24], st[25], st[26], st[27], st[28], st[29], st[30], st[31], st[32], st[33], st[34], st[35], st[36], st[37], st[38], st[39], st[40], st[41], st[42], st[43], st[44], st[45], st[46], st[47],
            ).invoke(null, route, currentComposer, 0)
        }
        return st
    }

    private fun push(st: List<MutableState<Any?>>, route: Route, shown: String) {
        MainActivity.pushRoute(st[18], st[19], st[20], route)
        rule.waitUntil(5_000) { rule.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun appearanceRouteShowsItsSectionsAndStoresTheTheme() {
        val st = showRoutes()
        push(st, AppSettingsRoute, "应用设置")
        rule.onNodeWithText("跟随系统").assertExists()
        rule.onNodeWithText("首页显示").assertExists()
        rule.onNodeWithText("深色").performClick()
        assertEquals("dark", prefs.getString("theme_mode", null))
        assertEquals("dark", st[30].value)
        MainActivity.popBackStackEntry(st[20], st[18], st[19])
        rule.waitUntil(5_000) { rule.onAllNodesWithText("应用设置").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun labsRouteShowsTheLabsAndStoresASwitch() {
        val st = showRoutes()
        push(st, LabsRoute, "实验室")
        rule.onNodeWithText("书架实验").performScrollTo()
        // the switch of the "划卡" row (the rows aren't semantics nodes of their own)
        val y = rule.onNodeWithText("划卡").performScrollTo().fetchSemanticsNode().boundsInRoot.center.y
        val id = rule.onAllNodes(isToggleable()).fetchSemanticsNodes().minBy { abs(it.boundsInRoot.center.y - y) }.id
        rule.onNode(SemanticsMatcher("switch beside 划卡") { it.id == id }).performClick()
        rule.waitUntil(5_000) { !prefs.getBoolean("lab_card_shelf", true) }
    }

    @Test
    fun storageRouteAnalysesTheCacheAndACleanupEmptiesItsFolder() {
        File(app.cacheDir, "staged/zippdf_1.pdf").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4000)) }
        val st = showRoutes()
        push(st, StorageAnalysisRoute, "存储分析")
        rule.waitUntil(5_000) { rule.onAllNodesWithText("（约 ${ReaderComposeUtils.formatFileSize(4000)}）", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("清理临时解压缓存").performScrollTo().performClick()
        rule.waitUntil(5_000) { !File(app.cacheDir, "staged").exists() }
    }
}
