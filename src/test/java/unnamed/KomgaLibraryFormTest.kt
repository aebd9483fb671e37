/*
 * Runs the remote-server form end to end against a local HttpServer that checks a Basic
 * authorization header and answers the user and series endpoints. The add test composes the dialog
 * gated on the visible state; a first save with a short password must fail and keep the form open,
 * and a second must close it, store the library and sync two series. The edit test stores a
 * library first, then opens the form filled from it, renames it and waits for the same sync
 * message. Both tests poll the main looper inside waitUntil so that work posted back to it runs.
 */
package unnamed

import android.app.Application
import android.os.Looper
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
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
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
 * The Komga dialog (ServerFormKt.ServerEditDialog) as renderApp composes it (FlagResetAction 8 to
 * close, SubmitLambda mode 1 to save): the save first asks the server on 127.0.0.1 for the signed-in user,
 * so a wrong password is refused in the form; with the right one the library is added and its sync brings
 * in the series. The library editor's KOMGA branch (RemoteServerEditSave 1) updates the stored library.
 */
@RunWith(RobolectricTestRunner::class)
class KomgaLibraryFormTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    /**
     * The exact header the server accepts, built from the test's username and password.
     */
    private val basic = "Basic " + Base64.getEncoder().encodeToString("reader:secret".toByteArray())
    /**
     * Port 0 lets the system pick a free port, and the real one is read back from server.address
     * for the URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // A single /api context serves every request, and the checks below pick the reply.
        createContext("/api") { ex ->
            val series = (1..2).joinToString(",") { """{"id":"s$it","name":"s$it","metadata":{"title":"Series $it"},"booksCount":1}""" }
            when {
                // The authorization check comes before any path check, so a wrong password gets a
                // 401 on every endpoint.
                ex.requestHeaders.getFirst("Authorization") != basic -> respond(ex, 401, "")
                ex.requestURI.path == "/api/v2/users/me" -> respond(ex, 200, """{"email":"reader@example.org","roles":["USER"]}""")
                // One page of two series marked as the last page, so the sync needs a single
                // request to see both.
                ex.requestURI.path == "/api/v1/series/list" -> respond(ex, 200, """{"content":[$series],"number":0,"totalPages":1,"last":true}""")
                else -> respond(ex, 404, "")
            }
        }
        start()
    }
    /**
     * Built from the port actually bound, so it always points at this server.
     */
    private val url = "http://127.0.0.1:${server.address.port}"
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AppDatabase.baseMigration.getInstance(app)

    private fun respond(ex: HttpExchange, status: Int, body: String) {
        ex.responseHeaders.add("Content-Type", "application/json")
        // A length of -1 tells HttpServer there is no body; otherwise the exact byte count is
        // sent.
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.toByteArray().size.toLong())
        // Closing the body stream ends the exchange.
        ex.responseBody.use { it.write(body.toByteArray()) }
    }

    @After
    fun stop() {
        // Stops the server with no delay, then runs the shared teardown.
        server.stop(0)
        finishStartupWork()
    }

    @Test
    fun theDialogChecksTheServerThenSavesAndSyncsTheLibrary() {
        // Sets the context the remote libraries use.
        RemoteLibraries.appContext = app
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // The dialog is composed only while this state is true, so the test can watch it close.
        val visible = mutableStateOf<Any?>(true)
        val draft = mutableStateOf<Any?>(null)
        val running = mutableStateOf<Any?>(false)
        val message = mutableStateOf<Any?>(null)
        rule.setContent {
            val scope = rememberCoroutineScope()
            if (MainActivity.isKomgaEnabled(visible)) {
                val save = SubmitLambda(scope, visible, draft, db, activity, running, message, 1)
                // No existing config, name or password is passed, so the dialog opens empty for
                // adding.
                ServerFormKt.ServerEditDialog(FlagResetAction(visible, draft, 8), save, null, null, null, null, currentComposer, 6, 56)
            }
        }
        rule.onNodeWithText("添加 Komga 服务").assertExists()
        rule.onNodeWithText("服务器地址（http://192.168.0.16:25600）").performTextInput(url)
        rule.onNodeWithText("显示名（可空）").performTextInput("Komga NAS")
        rule.onNodeWithText("用户名 / 邮箱").performTextInput("reader")
        // One character short of the password the server expects, so the save gets a 401.
        rule.onNodeWithText("密码").performTextInput("secre")
        rule.onNodeWithText("内网地址：明文凭据已自动放行").assertExists()
        rule.onNodeWithText("保存").performClick()
        // Each poll idles the main looper, so the failure posted back to it can reach the form.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("连接失败", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // After a failed save the dialog is still shown.
        assertEquals(true, visible.value)

        // Appends the missing character to the password already typed.
        rule.onNodeWithText("密码").performTextInput("t")
        rule.onNodeWithText("保存").performClick()
        // The success message counts the two series the server listed.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); message.value == "Komga 同步完成 · 2 个系列" }
        assertEquals(false, visible.value)
        // Exactly one library row must exist.
        val library = runBlocking { db.bookmarkDao().getAll() }.single()
        assertEquals(listOf("Komga NAS", "KOMGA"), listOf(library.name, library.type))
        val stored = ServerConfigParsing.parseServerConfig(library.config)!!
        // The stored config keeps the address, the username and the basic auth scheme.
        assertEquals(listOf(url, "reader", "basic"), listOf(stored.rootUrl, stored.username, stored.authScheme))
        val titles = runBlocking { db.bookDao().getBookIdsByLibrary(library.id).map { db.bookDao().findById(it)!!.title } }
        // Sorted because the order of the synced books is not being checked.
        assertEquals(listOf("Series 1", "Series 2"), titles.sorted())
    }

    /** The library editor's KOMGA branch: the form filled from the stored library; its save updates the row and syncs it. */
    @Test
    fun theEditorUpdatesTheStoredLibrary() {
        RemoteLibraries.appContext = app
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val library = runBlocking {
            // An id of 0 lets the database assign one, and the row is read back by that id.
            val id = db.bookmarkDao().insert(RepoEntity(0L, "komga://1", "Komga", 1L, 0L, 0, "KOMGA", ServerConfig(url, "reader", "basic", true, false, "").config()))
            db.bookmarkDao().findById(id)!!
        }
        // The editing state pairs the stored library with the password that prefills the form.
        val editing = mutableStateOf<Any?>(Pair(library, "secret"))
        val message = mutableStateOf<Any?>(null)
        val running = mutableStateOf<Any?>(false)
        rule.setContent {
            val scope = rememberCoroutineScope()
            val selection = MainActivity.readRemoteSelection(editing)
            if (selection != null) {
                val source = selection.first as RepoEntity
                val save = RemoteServerEditSave(source, scope, editing, db, activity, message, running, 1)
                // The dialog is filled from the parsed stored config, the library's name and the
                // password.
                ServerFormKt.ServerEditDialog(ToggleAction(editing, 23), save, null, ServerConfigParsing.parseServerConfig(source.config), source.name, selection.second as String?, currentComposer, 6, 4)
            }
        }
        rule.onNodeWithText("编辑 Komga 服务").assertExists()
        // The name field is found by its prefilled text and cleared.
        rule.onNodeWithText("Komga").performTextClearance()
        // Once cleared, the same field is found again by its label.
        rule.onNodeWithText("显示名（可空）").performTextInput("漫画")
        rule.onNodeWithText("保存").performClick()

        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); message.value == "Komga 同步完成 · 2 个系列" }
        // A successful save clears the editing state, which closes the dialog.
        assertEquals(null, editing.value)
        val row = runBlocking { db.bookmarkDao().findById(library.id) }!!
        // The same row now has the new name, and its stored address is unchanged.
        assertEquals(listOf("漫画", url), listOf(row.name, ServerConfigParsing.parseServerConfig(row.config)!!.rootUrl))
    }
}
