/*
 * Composes the OPDS library form directly, with its visibility flag, draft, running flag and
 * message held in test-owned states. The test types into the labelled fields and picks Basic auth,
 * then checks that saving closes the dialog, stores a library row with the Basic scheme, and syncs
 * the two books the server lists. The server returns the feed only for the expected Basic header
 * and answers 401 otherwise, so the synced titles show that the saved credentials were used. The
 * server is stopped and finishStartupWork runs after the test.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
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
 * The OPDS dialog as renderApp composes it (its visible flag and draft, FlagResetAction 7 to
 * close, SubmitLambda mode 0 to save): the form's Basic auth picked from its menu, the save adds the
 * catalogue served on 127.0.0.1 and the sync brings in its books.
 */
@RunWith(RobolectricTestRunner::class)
class OpdsLibraryFormTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    /**
     * Port 0 picks a free port, and the URL typed into the form is built from the bound one.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        server.stop(0)
        finishStartupWork()
    }

    @Test
    fun theDialogSavesAndSyncsTheCatalogue() {
        val basic = "Basic " + Base64.getEncoder().encodeToString("reader:secret".toByteArray())
        server.createContext("/opds") { ex ->
            val body = if (ex.requestHeaders.getFirst("Authorization") != basic) "" else
                """<?xml version="1.0" encoding="UTF-8"?><feed xmlns="http://www.w3.org/2005/Atom"><id>urn:lib</id><title>Lib</title>""" +
                    (1..2).joinToString("") { """<entry><title>Vol $it</title><id>urn:book:$it</id><link rel="http://opds-spec.org/acquisition" href="/books/$it" type="application/zip"/></entry>""" } + "</feed>"
            ex.responseHeaders.add("Content-Type", "application/atom+xml;profile=opds-catalog")
            // -1 sends the 401 with no body.
            ex.sendResponseHeaders(if (body.isEmpty()) 401 else 200, if (body.isEmpty()) -1 else body.toByteArray().size.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/opds"
        val app = ApplicationProvider.getApplicationContext<Application>()
        RemoteLibraries.appContext = app
        val db = AppDatabase.baseMigration.getInstance(app)
        // get() returns the activity instance without driving it through its lifecycle.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // The form starts visible; SubmitLambda and FlagResetAction read and write these four
        // untyped states.
        val visible = mutableStateOf<Any?>(true)
        val draft = mutableStateOf<Any?>(null)
        val running = mutableStateOf<Any?>(false)
        val message = mutableStateOf<Any?>(null)
        rule.setContent {
            val scope = rememberCoroutineScope()
            // The form is composed only while isOpdsEnabled(visible) holds, so once the save
            // clears visible it leaves composition.
            if (MainActivity.isOpdsEnabled(visible)) {
                val save = SubmitLambda(scope, visible, draft, db, activity, running, message, 0)
                @Suppress("UNCHECKED_CAST")
                OpdsLibraryForm.b(FlagResetAction(visible, draft, 7), save as (Any?, Any?, Any?) -> Any?, null, null, null, null, currentComposer, 6, 56)
            }
        }
        rule.onNodeWithText("添加 OPDS 漫画库").assertExists()
        rule.onNodeWithText("opds1.2 服务地址").performTextInput(url)
        rule.onNodeWithText("显示名（可空）").performTextInput("Catalog")
        // The auth field shows its current choice; clicking it opens the menu, and the next click
        // picks Basic, which brings in the user and password fields typed next.
        rule.onNodeWithText("匿名").performClick()
        rule.onNodeWithText("Basic（用户名密码）").performClick()
        rule.onNodeWithText("用户名").performTextInput("reader")
        rule.onNodeWithText("密码 / Token").performTextInput("secret")
        rule.onNodeWithText("内网地址：明文凭据已自动放行").assertExists()
        rule.onNodeWithText("添加").performClick()

        // The save clears the visible flag at once, before the sync finishes.
        assertEquals(false, visible.value)
        // Idles the main looper on each poll, for up to 20 s, until the message state holds the
        // exact completion text with the count of 2.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); message.value == "OPDS 同步完成 · 2 本" }
        val library = runBlocking { db.bookmarkDao().getAll() }.single()
        assertEquals(listOf("Catalog", "OPDS"), listOf(library.name, library.type))
        // parseServerConfig returns null when it cannot parse, hence the !!; the row's config must
        // hold the root URL, user and scheme.
        val stored = ServerConfigParsing.parseServerConfig(library.config)!!
        assertEquals(listOf(url, "reader", "basic"), listOf(stored.rootUrl, stored.username, stored.authScheme))
        val titles = runBlocking { db.bookDao().getBookIdsByLibrary(library.id).map { db.bookDao().findById(it)!!.title } }
        // Sorted, so the order in which the sync stored the books does not matter.
        assertEquals(listOf("Vol 1", "Vol 2"), titles.sorted())
    }
}
