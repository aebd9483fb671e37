/*
 * Composes the WebDAV add dialog and the editor the way the app wires them, with a RefreshLauncher
 * or RemoteLibraryEditSave passed as the save action to UiHelpers2.HttpAuthDialog. The tests work
 * them through their text fields against a local HttpServer. Each test waits for background work
 * by idling the main looper inside waitUntil, then reads the result from the database, the
 * dialog's state holders or the on-screen text. The states are declared as Any? and cast to the
 * types the wiring expects, which the unchecked-cast suppressions allow.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The WebDAV dialog as renderApp composes it (ToggleAction 21 to close, RefreshLauncher mode 1 to
 * save): an address that is no plain http(s) URL is refused with a message; a server on 127.0.0.1 is
 * saved as a WEBDAV library with the settings it is opened with, and the dialog closes; the editor's
 * WEBDAV branch (RemoteLibraryEditSave 1) updates the stored library.
 */
@RunWith(RobolectricTestRunner::class)
class WebDavLibraryFormTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    /**
     * HttpServer sends each request to the context with the longest matching prefix, so /books/
     * and /locked/ win over /. The / context answers every other path, /dav/ included, with an
     * empty listing.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // an empty folder for the scan that follows the save
        // the connection test's root: two entries under /books/, a refusal under /locked/
        createContext("/books/") { ex ->
            val body = """<?xml version="1.0"?><D:multistatus xmlns:D="DAV:">
                <D:response><D:href>/books/</D:href><D:propstat><D:prop><D:resourcetype><D:collection/></D:resourcetype></D:prop></D:propstat></D:response>
                <D:response><D:href>/books/Vol%201/</D:href><D:propstat><D:prop><D:resourcetype><D:collection/></D:resourcetype></D:prop></D:propstat></D:response>
                <D:response><D:href>/books/a.cbz</D:href><D:propstat><D:prop><D:resourcetype/><D:getcontentlength>100</D:getcontentlength></D:prop></D:propstat></D:response>
                </D:multistatus>""".toByteArray()
            ex.sendResponseHeaders(207, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        // A 403 with no body, for the failing connection test.
        createContext("/locked/") { ex -> ex.sendResponseHeaders(403, -1); ex.close() }
        createContext("/") { ex ->
            val body = """<?xml version="1.0"?><D:multistatus xmlns:D="DAV:"></D:multistatus>""".toByteArray()
            ex.sendResponseHeaders(207, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        finishStartupWork()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theDialogRefusesABadAddressAndSavesTheLibrary() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        RemoteLibraries.appContext = app
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val visible = mutableStateOf<Any?>(true)
        val message = mutableStateOf<Any?>(null)
        val running = mutableStateOf<Any?>(false)
        rule.setContent {
            val scope = rememberCoroutineScope()
            // The dialog is composed only while isWebDavEnabled(visible) returns true; a
            // successful save sets visible to false, as checked below.
            if (MainActivity.isWebDavEnabled(visible)) {
                val save = RefreshLauncher(scope, visible as MutableState<Boolean>, db, activity, message as MutableState<String?>, running, 1)
                UiHelpers2.HttpAuthDialog(ToggleAction(visible, 21), save as (Any?, Any?, Any?, Any?) -> Any?, null, null, null, null, currentComposer, 6, 60)
            }
        }
        rule.onNodeWithText("添加 WebDAV 漫画库").assertExists()
        // The address has no scheme, so the save is refused with a message and nothing is stored.
        rule.onNodeWithText("WebDAV 地址（http(s)://…）").performTextInput("127.0.0.1/dav?x=1")
        rule.onNodeWithText("保存").performClick()
        rule.onNodeWithText("请填完整的 http(s) 地址").assertExists()

        val url = "http://127.0.0.1:${server.address.port}/dav"
        // Cleared by finding the node that shows the text typed before, then refilled through its
        // label.
        rule.onNodeWithText("127.0.0.1/dav?x=1").performTextClearance()
        rule.onNodeWithText("WebDAV 地址（http(s)://…）").performTextInput("$url/")
        rule.onNodeWithText("名称").performTextInput("NAS")
        rule.onNodeWithText("用户名").performTextInput("reader")
        rule.onNodeWithText("保存").performClick()

        // Each poll runs the main looper's queued work, so work posted to the main thread can
        // proceed; polling stops once a library row exists, within 20 s.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.bookmarkDao().getAll() }.isNotEmpty() }
        val library = runBlocking { db.bookmarkDao().getAll() }.single()
        // The stored uri replaces http with dav and drops the typed trailing slash. The config
        // keeps the http URL without that slash and stores BASIC although no auth type was picked.
        assertEquals(listOf("NAS", "WEBDAV", "dav://127.0.0.1:${server.address.port}/dav"), listOf(library.name, library.type, library.uri))
        assertEquals(false, visible.value)
        assertEquals(BasicAuth(url, "reader", "BASIC", false), composeUtilsParseWebDavConfig(library.config))
        // Ends the test through awaitScanEnd on the dialog's message state, before @After stops
        // the server.
        rule.awaitScanEnd(message)
    }

    /** The library editor's WEBDAV branch: the form filled from the stored library; its save updates the row. */
    @Test
    fun theEditorUpdatesTheStoredLibrary() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        RemoteLibraries.appContext = app
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val url = "http://127.0.0.1:${server.address.port}/dav"
        val library = runBlocking {
            // The row is stored with DIGEST auth, so the test can show that the editor keeps it
            // when only the name changes.
            val id = db.bookmarkDao().insert(RepoEntity(0L, "dav://127.0.0.1:${server.address.port}/dav", "NAS", 1L, 0L, 0, "WEBDAV", BasicAuth(url, "reader", "DIGEST", false).toJson()))
            db.bookmarkDao().findById(id)!!
        }
        // editing holds the stored row and a password; readRemoteSelection hands the dialog these
        // pieces, and the editor closes when editing turns null.
        val editing = mutableStateOf<Any?>(Pair(library, "secret"))
        val message = mutableStateOf<Any?>(null)
        val running = mutableStateOf<Any?>(false)
        rule.setContent {
            val scope = rememberCoroutineScope()
            val selection = MainActivity.readRemoteSelection(editing)
            if (selection != null) {
                val source = selection.first as RepoEntity
                val save = RemoteLibraryEditSave(source, scope, editing, db, activity, message, running, 1)
                // The form is filled from the parsed config, the password and the stored name.
                UiHelpers2.HttpAuthDialog(ToggleAction(editing, 25), save, composeUtilsParseWebDavConfig(source.config), selection.second as String?, source.name, NameRuleEmpty, currentComposer, 6, 0)
            }
        }
        rule.onNodeWithText("编辑 WebDAV 漫画库").assertExists()
        // The name field shows the stored "NAS"; once it is cleared, its label "名称" finds the
        // empty field.
        rule.onNodeWithText("NAS").performTextClearance()
        rule.onNodeWithText("名称").performTextInput("书库")
        rule.onNodeWithText("保存").performClick()

        // Polls until the row's name changes, then checks that the editor closed and that the auth
        // settings, DIGEST included, came through unchanged.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.bookmarkDao().findById(library.id) }!!.name == "书库" }
        assertEquals(null, editing.value)
        assertEquals(BasicAuth(url, "reader", "DIGEST", false), composeUtilsParseWebDavConfig(runBlocking { db.bookmarkDao().findById(library.id) }!!.config))
        rule.awaitScanEnd(message)
    }

    /** The connection test (测试连接): the root's entry count, a blank name filled from the host; a refusal reported. */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun theConnectionTestListsTheRootOrReportsTheFailure() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        RemoteLibraries.appContext = app
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val visible = mutableStateOf<Any?>(true)
        rule.setContent {
            val scope = rememberCoroutineScope()
            // There is no isWebDavEnabled gate here; the dialog stays composed throughout, because
            // only the connection test is used.
            val save = RefreshLauncher(scope, visible as MutableState<Boolean>, db, activity, mutableStateOf(null), mutableStateOf<Any?>(false), 1)
            UiHelpers2.HttpAuthDialog(ToggleAction(visible, 21), save as (Any?, Any?, Any?, Any?) -> Any?, null, null, null, null, currentComposer, 6, 60)
        }
        val port = server.address.port
        rule.onNodeWithText("WebDAV 地址（http(s)://…）").performTextInput("http://127.0.0.1:$port/books/")
        rule.onNodeWithText("测试连接").performClick()
        // The /books/ listing holds the folder itself and two children, so the root count shown is
        // 2.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("连接成功：根目录 2 项").fetchSemanticsNodes().isNotEmpty() }
        // The blank name field gets host and port from the typed address.
        rule.onNodeWithText("127.0.0.1:$port").assertExists()

        rule.onNodeWithText("http://127.0.0.1:$port/books/").performTextClearance()
        rule.onNodeWithText("WebDAV 地址（http(s)://…）").performTextInput("http://127.0.0.1:$port/locked/")
        rule.onNodeWithText("测试连接").performClick()
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // substring = true because the failure text continues past this prefix, and the
            // diagnostic note is matched the same way.
            rule.onAllNodesWithText("连接失败：", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("（已生成可复制诊断）", substring = true).assertExists()
    }
}
