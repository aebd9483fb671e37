package unnamed

import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import java.net.URL
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Through the route stack: the pushed Wi-Fi upload route (renderRoute rb4, ReaderComposeUtils.MainScreen)
 * starts the upload server once a library exists, shows its addresses, and its switch stops it.
 */
@RunWith(RobolectricTestRunner::class)
class WifiImportRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun stop() {
        WifiImportServer.stopServer()
        finishStartupWork()
    }

    @Test
    fun wifiRouteStartsTheServerShowsItsAddressesAndItsSwitchStopsIt() {
        val db = AppDatabase.baseMigration.getInstance(app)
        val folder = File(app.filesDir, "library").apply { mkdirs() }
        runBlocking { db.bookmarkDao().insert(RepoEntity(0L, Uri.fromFile(folder).toString(), "本地书库", 1L, 0L, 0, "local", null)) }
        showRoute(rule, WifiImportRoute)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("正在运行").fetchSemanticsNodes().isNotEmpty() }
        // The server took a port of its range and answers on 127.0.0.1 with the library.
        val port = WifiImportServer.serverPort.value
        assertTrue(port in 8420..8429)
        assertTrue(URL("http://127.0.0.1:$port/api/info").readText().contains("本地书库"))
        rule.onNodeWithText("本地书库").assertExists()
        // the first commit's body (CacheCleanupContent kind 6): the libraries header with their count, the empty uploads
        rule.onNodeWithText("漫画库 · 1").assertExists()
        rule.onNodeWithText("暂无上传").assertExists()
        // Each address the server reports is a row; with no Wi-Fi address the notice stands instead.
        val urls = WifiImportServer.serverUrls.value
        if (urls.isEmpty()) rule.onNodeWithText("未检测到 WiFi 网络", substring = true).assertExists()
        urls.forEach { rule.onNodeWithText(it).assertExists() }
        val y = rule.onNodeWithText("正在运行").fetchSemanticsNode().boundsInRoot.center.y
        val id = rule.onAllNodes(isToggleable()).fetchSemanticsNodes().minBy { abs(it.boundsInRoot.center.y - y) }.id
        rule.onNode(SemanticsMatcher("switch beside 正在运行") { it.id == id }).performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("已停止").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(!WifiImportServer.serverRunning.value && runCatching { URL("http://127.0.0.1:$port/api/info").readText() }.isFailure)
    }

    /** A read-only library's row picks its folder again (DispatchAction2 17); the pick (ReaderActionLambda2 20) checks every library again (ChapterCacheCoroutine 7). */
    @Test
    fun aReadOnlyLibraryPickedAgainIsCheckedAgain() {
        val db = AppDatabase.baseMigration.getInstance(app)
        val folder = File(app.filesDir, "granted")
        runBlocking { db.bookmarkDao().insert(RepoEntity(0L, Uri.fromFile(folder).toString(), "只读书库", 1L, 0L, 0, "local", null)) }
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, WifiImportRoute)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("只读（无写权限）", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // the row may lie below the window: its click action is run, not a touch
        rule.onNodeWithText("只读书库").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        val activity = org.robolectric.Shadows.shadowOf(root()!!.context as android.app.Activity)
        val request = activity.nextStartedActivityForResult
        assertTrue(request.intent.action == android.content.Intent.ACTION_OPEN_DOCUMENT_TREE)
        folder.mkdirs()
        activity.receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(folder)))
        rule.waitUntil(10_000) { rule.onAllNodesWithText("可写入", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
