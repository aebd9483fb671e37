package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import com.brabenia.reader.app.online.OnlineBuiltin
import com.brabenia.reader.app.online.OnlineSourceImporter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J39 through the route stack: the online sources route (MainActivity.renderRoute's `hb4` branch,
 * UiHelpers2.SourceImportScreen) lists the sources the startup work seeded from assets/online, its
 * restore row and a row's delete dialog work; the trial refuses a pasted source with the options
 * sheet's notice, and a source OnlineSourceImporter adds shows in the list.
 */
@RunWith(RobolectricTestRunner::class)
class SourcesRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun finishStart() = finishStartupWork()

    private fun showSources(): List<MutableState<Any?>> {
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // renderRoute's 48 state holders in its parameter order (entries .. selectedIndex).
        val st = List(48) { mutableStateOf<Any?>(null) }
        homeRouteStates(st)
        st[21].value = false
        st[20].value = listOf(LibraryRoute)
        rule.setContent {
            val route = (st[20].value as List<*>).last() as Route
            ReaderNavContent(
                rememberSaveableStateHolder(), activity, AppSettings(app), { _: Any? -> Unit }, rememberCoroutineScope(), db,
                mutableStateOf<Any?>(null), false, rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) {},
                st[0], st[1], st[2], st[3], st[4], st[5], st[6], st[7], st[8], st[9], st[10], st[11], st[12], st[13], st[14], st[15], st[16], st[17], st[18], st[19], st[20], st[21], st[22], st[23], st[24], st[25], st[26], st[27], st[28], st[29], st[30], st[31], st[32], st[33], st[34], st[35], st[36], st[37], st[38], st[39], st[40], st[41], st[42], st[43], st[44], st[45], st[46], st[47],
            ).invoke(null, route, currentComposer, 0)
        }
        MainActivity.pushRoute(st[18], st[19], st[20], OnlineSourcesRoute)
        waitFor("示例漫画")
        return st
    }

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun sourcesRouteListsTheBuiltInSourcesAndDeletesOne() {
        showSources()
        rule.onNodeWithText("已导入 · 1").assertExists()
        rule.onNodeWithText("example.com/", substring = true).assertExists()
        rule.onNodeWithText("恢复内置图源").performClick()
        waitFor("内置图源都在，无需恢复")
        rule.onNodeWithText("示例漫画").performClick()
        rule.onNode(hasText("删除") and hasAnyAncestor(isDialog())).performClick()
        waitFor("还没有图源")
        // deleted built-ins stay hidden from seeding
        assertEquals(0, runBlocking { OnlineBuiltin.ensureSeeded(app) })
    }

    @Test
    fun pastedJsonIsRefusedInTheTrialAndTheImporterAddsIt() {
        assertTrue(TrialLimiter.isTrialActive)
        val json = """[{"bookSourceName":"测试图源","bookSourceUrl":"https://test.example/","bookSourceGroup":"手动"}]"""
        showSources()
        rule.onNodeWithText("导入").performClick()
        rule.onNodeWithText("粘贴 JSON 导入").performClick()
        waitFor("粘贴书源 JSON")
        rule.onNode(hasSetTextAction()).performTextInput(json)
        // the notice goes after a while: the clock is held while it is looked for
        rule.mainClock.autoAdvance = false
        rule.onNode(hasText("导入") and hasAnyAncestor(isDialog())).performClick()
        rule.mainClock.advanceTimeBy(500)
        rule.onNodeWithText("仲夏版不支持自定义图源（内置源可用）· 激活正式版解锁").assertExists()
        rule.onAllNodesWithText("粘贴书源 JSON", substring = true).assertCountEquals(0)
        rule.mainClock.autoAdvance = true
        rule.onNodeWithText("已导入 · 1").assertExists()
        // the full edition's path: the first commit's importer, whose rows the list follows
        runBlocking { OnlineSourceImporter.importJson(app, json) }
        waitFor("测试图源")
        rule.onNodeWithText("已导入 · 2").assertExists()
    }
}
