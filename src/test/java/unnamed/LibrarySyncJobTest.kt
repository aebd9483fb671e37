/*
 * Serves a two-entry OPDS Atom feed from a local HTTP server and drives the form's save through
 * SubmitLambda. It then polls the running and message states it handed over. The job moves onto
 * the main looper, so waitFor idles Robolectric's main looper while polling. The status field sets
 * the response code for authorized requests, which gives one successful sync and one failing sync.
 * In both cases the message must clear after five seconds of looper time.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Base64
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The OPDS form's save (SubmitLambda -> LibrarySyncJob -> syncOpdsLibrary) against a catalogue on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class LibrarySyncJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()
    private lateinit var server: HttpServer
    private var status = 200

    @Before
    fun startServer() {
        // Set before any save, because the sync goes through RemoteLibraries with this context.
        RemoteLibraries.appContext = context
        val auth = "Basic " + Base64.getEncoder().encodeToString("reader:secret".toByteArray())
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path under /opds gets the same feed, and the path is not checked.
        server.createContext("/opds") { ex ->
            val body = ("""<?xml version="1.0" encoding="UTF-8"?><feed xmlns="http://www.w3.org/2005/Atom"><id>urn:lib</id><title>Lib</title>""" +
                (1..2).joinToString("") { """<entry><title>Vol $it</title><id>urn:book:$it</id>
                    <link rel="http://opds-spec.org/acquisition" href="/books/$it.cbz" type="application/zip"/></entry>""" } + "</feed>").toByteArray()
            // A wrong or missing Basic header gets 401 whatever status is. The feed body is sent
            // with every code.
            val code = if (ex.requestHeaders.getFirst("Authorization") != auth) 401 else status
            ex.responseHeaders.add("Content-Type", "application/atom+xml;profile=opds-catalog")
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
        finishStartupWork()
    }

    /** Runs the main looper while waiting, as the app's main thread would (the job hops onto it). */
    private suspend fun waitFor(what: () -> Boolean) = withTimeout(20_000) {
        while (!what()) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
    }

    private fun save(scope: kotlinx.coroutines.CoroutineScope, running: androidx.compose.runtime.MutableState<Any?>, message: androidx.compose.runtime.MutableState<Any?>) {
        // The form carries the catalogue URL with the server's port and user reader. The password
        // is passed separately to invoke.
        val form = ServerConfig("http://127.0.0.1:${server.address.port}/opds", "reader", "basic", "X-API-Key", false, false, "")
        // "Catalog" and "secret" go to invoke. running and message are the states the tests poll.
        SubmitLambda(scope, mutableStateOf(true), mutableStateOf(null), db, activity, running, message, 0).invoke("Catalog", form, "secret")
    }

    @Test
    fun theFormsCatalogueIsAddedSyncedAndItsFlagCleared() = runBlocking {
        val running = mutableStateOf<Any?>(false)
        val message = mutableStateOf<Any?>(null)
        save(this, running, message)
        // The completion line ends with the number of books synced, 2 for this feed.
        waitFor { message.value == "OPDS 同步完成 · 2 本" }
        assertEquals(false, running.value)
        val library = db.bookmarkDao().all().single()
        assertEquals("OPDS" to "opds://${library.id}", library.type to library.uri)
        // archiveNamesLibraryName is expected to return the password given to invoke for this
        // library.
        assertEquals("secret", archiveNamesLibraryName(context, library.id))
        // Both feed entries are stored as books of the library.
        assertEquals(2, db.bookDao().getBookIdsByLibrary(library.id).size)
        // The result line stays five seconds, then goes while no newer sync runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitFor { message.value == null }
    }

    @Test
    fun aFailedSyncShowsItsErrorAndClearsTheFlag() = runBlocking {
        // 500 only reaches requests with the right header, so the failure comes from the server
        // and not from auth.
        status = 500
        val running = mutableStateOf<Any?>(false)
        val message = mutableStateOf<Any?>(null)
        save(this, running, message)
        // The error line begins with the failure prefix, followed by details not checked here.
        waitFor { (message.value as String?)?.startsWith("OPDS 同步失败：") == true }
        assertFalse(running.value as Boolean)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitFor { message.value == null }
        assertNull(message.value)
    }
}
