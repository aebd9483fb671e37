package unnamed

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.OnlineBuiltin
import com.brabenia.reader.app.online.OnlineSourceImporter
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Through the route stack: the online sources route (MainActivity.renderRoute's `hb4` branch,
 * UiHelpers2.SourceImportScreen) lists the sources the startup work seeded from assets/online, its
 * restore row and a row's delete dialog work; the trial refuses a pasted source with the options
 * sheet's notice, and a source OnlineSourceImporter adds shows in the list; a row's switch turns its
 * source off (UpdateCheckCoroutine.kt's setSourceEnabled).
 */
@RunWith(RobolectricTestRunner::class)
class SourcesRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun finishStart() = finishStartupWork()

    private fun showSources() {
        showRoute(rule, OnlineSourcesRoute)
        waitFor("示例漫画")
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
        // ContentLambda7 kind 8: a built-in's delete text points at the restore row
        rule.onNodeWithText("删除「示例漫画」？已下载的阅读缓存不受影响。\n内置源可随时在下方「恢复内置图源」找回。").assertExists()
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

    @Test
    fun aSourceRowsSwitchTurnsTheSourceOff() {
        showSources()
        val dao = AppDatabase.getInstance(app).onlineSourceDao()
        val id = runBlocking { dao.firstEnabledSourceId() }!!
        rule.onNode(isToggleable() and isOn()).performClick()
        rule.waitUntil(10_000) { runBlocking { dao.getSourceById(id) }?.enabled == false }
        assertEquals(null, runBlocking { dao.firstEnabledSourceId() })
    }
}
