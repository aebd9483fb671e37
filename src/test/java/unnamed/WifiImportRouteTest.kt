package unnamed

import android.net.Uri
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
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J8 through the route stack: the pushed Wi-Fi upload route (renderRoute rb4, ReaderComposeUtils.MainScreen)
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val st = List(48) { mutableStateOf<Any?>(null) }
        homeRouteStates(st)
        st[21].value = false
        st[20].value = listOf(LibraryRoute)
        rule.setContent {
            ReaderNavContent(
                rememberSaveableStateHolder(), activity, AppSettings(app), { _: Any? -> Unit }, rememberCoroutineScope(), db,
                mutableStateOf<Any?>(null), false, rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) {},
                st[0], st[1], st[2], st[3], st[4], st[5], st[6], st[7], st[8], st[9], st[10], st[11], st[12], st[13], st[14], st[15], st[16], st[17], st[18], st[19], st[20], st[21], st[22], st[23], st[24], st[25], st[26], st[27], st[28], st[29], st[30], st[31], st[32], st[33], st[34], st[35], st[36], st[37], st[38], st[39], st[40], st[41], st[42], st[43], st[44], st[45], st[46], st[47],
            ).invoke(null, (st[20].value as List<*>).last() as Route, currentComposer, 0)
        }
        MainActivity.pushRoute(st[18], st[19], st[20], WifiImportRoute)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("正在运行").fetchSemanticsNodes().isNotEmpty() }
        // The server took a port of its range and answers on 127.0.0.1 with the library.
        val port = WifiImportServer.serverPort.value
        assertTrue(port in 8420..8429)
        assertTrue(URL("http://127.0.0.1:$port/api/info").readText().contains("本地书库"))
        rule.onNodeWithText("本地书库").assertExists()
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
}
