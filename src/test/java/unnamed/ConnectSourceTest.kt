/*
 * Adds a WebDAV library through its form's save path and checks what the database holds after the
 * scan, against an HttpServer on 127.0.0.1. The server requires Basic auth for reader:secret. It
 * answers a PROPFIND on /books/ with a 207 multistatus that lists the folder and two cbz files,
 * and it answers everything else with 404. Tests run in runBlocking and poll with waitFor, which
 * idles the main looper so the save's main-thread steps can finish. A second library is then
 * refused by the trial's one-library limit, and a scan of an unknown library id must still clear
 * its busy flag.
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
import java.util.Base64
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.json.JSONObject

/** A remote library added from its form (RefreshLauncher -> connectSource -> ConnectSourceJob -> LibraryScanCoroutine) and scanned, against a WebDAV server on 127.0.0.1; the trial takes one library only. */
@RunWith(RobolectricTestRunner::class)
class ConnectSourceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    /**
     * The activity is only constructed, with no lifecycle calls; it is handed to RefreshLauncher
     * and LibraryScanCoroutine.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun startServer() {
        // ComicReaderApp hands its context to the remote libraries once a process; each test has an app of its own
        RemoteLibraries.appContext = context
        // Port 0 lets the system pick a free port; base reads the real port after start.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/books/") { ex ->
            val auth = "Basic " + Base64.getEncoder().encodeToString("reader:secret".toByteArray())
            // A request without the exact header gets 401 and a WWW-Authenticate challenge, so the
            // scan succeeds only if the form's user and password are sent.
            if (ex.requestHeaders.getFirst("Authorization") != auth) {
                ex.responseHeaders.add("WWW-Authenticate", "Basic realm=\"lib\"")
                ex.sendResponseHeaders(401, -1)
            } else if (ex.requestMethod == "PROPFIND" && ex.requestURI.rawPath == "/books/") {
                // The first response is the collection itself, which must not count as a book;
                // only a.cbz and b.cbz, with lengths 100 and 200, do, so two file names are
                // expected later.
                val body = """<?xml version="1.0"?><D:multistatus xmlns:D="DAV:">
                    <D:response><D:href>/books/</D:href><D:propstat><D:prop><D:resourcetype><D:collection/></D:resourcetype></D:prop></D:propstat></D:response>
                    <D:response><D:href>/books/a.cbz</D:href><D:propstat><D:prop><D:resourcetype/><D:getcontentlength>100</D:getcontentlength></D:prop></D:propstat></D:response>
                    <D:response><D:href>/books/b.cbz</D:href><D:propstat><D:prop><D:resourcetype/><D:getcontentlength>200</D:getcontentlength></D:prop></D:propstat></D:response>
                    </D:multistatus>""".toByteArray()
                // The length is the body's exact byte count; the -1 in the other branches means no
                // body.
                ex.sendResponseHeaders(207, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            } else {
                ex.sendResponseHeaders(404, -1)
            }
            // Every branch ends by closing the exchange, including the bodiless 401 and 404
            // replies.
            ex.close()
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stop() {
        server.stop(0)
        finishStartupWork()
    }

    /** Runs the main looper while waiting, as the app's main thread would (the form's save hops onto it). */
    private suspend fun waitFor(what: () -> Boolean) = withTimeout(20_000) {
        // Polls every 20 ms; withTimeout throws after 20 s, so a scan that never reports fails the
        // test instead of hanging.
        while (!what()) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
    }

    @Test
    fun aWebDavLibraryIsAddedScannedAndASecondIsRefused() = runBlocking {
        val dialogVisible = mutableStateOf(true)
        val message = mutableStateOf<String?>(null)
        val loading = mutableStateOf<Any?>(false)
        val rule = MangaInfoWithAuthor("-", 1, 2, true)

        RefreshLauncher(this, dialogVisible, db, activity, message, loading, 1)
            .invoke("NAS", BasicAuth("$base/books/", "reader", "BASIC", false), "secret", rule)

        // The dialog closes as soon as the save starts, before the scan has ended.
        assertFalse(dialogVisible.value)
        waitFor { message.value == "WebDAV 库已扫描" }
        val library = db.bookmarkDao().all().single()
        assertEquals("WEBDAV", library.type)
        assertEquals("dav://127.0.0.1:${server.address.port}/books", library.uri)
        assertEquals(BasicAuth("$base/books/", "reader", "BASIC", false), composeUtilsParseWebDavConfig(library.config))
        // The name rule is kept under nameRule in the config JSON and parses back equal to the one
        // given.
        assertEquals(rule, NameRuleParsing.parseFormat(JSONObject(library.config!!).optJSONObject("nameRule")))
        // The third argument to invoke, "secret", is what archiveNamesLibraryName returns for the
        // new library's id.
        assertEquals("secret", archiveNamesLibraryName(context, library.id))
        assertEquals(2, db.bookDao().getFileNamesByRepo(library.id).size)

        val smb = SmbLibraryConfig("127.0.0.1", 445, "comics", "", "", "reader", false, false)
        // The trial allows one library, so this SMB library is refused with a toast, and the count
        // stays at one.
        RefreshLauncher(this, dialogVisible, db, activity, message, loading, 0).invoke("Share", smb, "pw", NameRuleEmpty)
        waitFor { ShadowToast.getTextOfLatestToast() == "仲夏版最多添加 1 个漫画库" }
        assertEquals(1, db.bookmarkDao().all().size)
    }

    @Test
    fun aScanOfALibraryRemovedMeanwhileClearsItsBusyFlag() = runBlocking {
        val busy = mutableStateOf(true)
        // No library exists with id 4242, so the scan finds nothing; invoke runs in place, so busy
        // can be checked right after it returns.
        LibraryScanCoroutine(activity, db, 4242L, busy, mutableStateOf<String?>(null), 1).invoke(this)
        assertFalse(busy.value)
    }
}
