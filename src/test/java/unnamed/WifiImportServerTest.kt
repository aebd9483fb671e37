package unnamed

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** A browser uploads a file into a library through the Wi-Fi server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class WifiImportServerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val library = File(context.filesDir, "library").apply { mkdirs() }
    /**
     * Id of the library row inserted in startServer; every request that names a library sends it
     * as "repo".
     */
    private var repoId = 0L

    @Before
    fun startServer() {
        // Setup fails here, before any row or server exists, unless TrialLimiter reports an active
        // trial.
        assertTrue(TrialLimiter.isTrialActive)
        // The insert returns the new row's id, and the row's URI points at the library folder, so
        // uploads for this repo land under that folder.
        repoId = runBlocking {
            AppDatabase.baseMigration.getInstance(context).bookmarkDao()
                .insert(RepoEntity(0L, Uri.fromFile(library).toString(), "Comics", 1L, 0L, 0, "SAF", null))
        }
        WifiImportServer.startServer(context)
    }

    @After
    fun stopServer() {
        WifiImportServer.stopServer()
        finishStartupWork()
    }

    /**
     * The port is read on each call, so requests follow whichever port of the range the server
     * took.
     */
    private fun call(method: String, path: String, body: ByteArray? = null): Pair<Int, JSONObject> {
        val port = WifiImportServer.serverPort.value
        val conn = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
        conn.requestMethod = method
        conn.setRequestProperty("Connection", "close") // each test talks to its own server
        if (body != null) {
            conn.doOutput = true
            // The body goes out with its exact length up front rather than in chunked transfer
            // encoding.
            conn.setFixedLengthStreamingMode(body.size)
            conn.outputStream.use { it.write(body) }
        }
        val code = conn.responseCode
        // HttpURLConnection throws from inputStream for codes of 400 and up, so error replies are
        // read from errorStream; both kinds must be JSON objects or the parse throws.
        val text = (if (code < 400) conn.inputStream else conn.errorStream).use { it.readBytes().decodeToString() }
        return code to JSONObject(text)
    }

    private fun post(path: String, json: JSONObject) = call("POST", path, json.toString().toByteArray())

    /**
     * mtime is always 5, and dir defaults to the "新建" folder that the upload test then finds the
     * file in.
     */
    private fun init(name: String, size: Int, dir: String = "新建") =
        post("/api/upload/init", JSONObject().put("repo", repoId).put("dir", dir).put("name", name).put("size", size).put("mtime", 5))

    @Test
    fun uploadedFileLandsInTheLibrary() {
        assertTrue(WifiImportServer.serverPort.value in 8420..8429)
        val page = (URL("http://127.0.0.1:${WifiImportServer.serverPort.value}/").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Connection", "close") }.inputStream.use { it.readBytes().decodeToString() }
        assertTrue(page.contains("/api/upload/init")) // the browser page
        val info = call("GET", "/api/info").second
        assertEquals("Comics", info.getJSONArray("repos").getJSONObject(0).getString("name"))
        // 5000 bytes cycling through 0..250; the server answers with totalChunks 1, so the whole
        // file goes as chunk index 0.
        val data = ByteArray(5000) { (it % 251).toByte() }
        val (code, started) = init("第1话.cbz", data.size)
        assertEquals(200, code)
        val session = started.getString("session")
        assertEquals(1, started.getInt("totalChunks"))
        assertEquals(200, call("POST", "/api/upload/chunk?session=$session&index=0", data).first)
        val done = post("/api/upload/complete", JSONObject().put("session", session))
        assertEquals(200, done.first)
        assertEquals("新建/第1话.cbz", done.second.getString("path"))
        assertArrayEquals(data, File(library, "新建/第1话.cbz").readBytes())
        assertEquals("done", WifiImportServer.getUploadCache(context).statuses.getValue(session).status)
    }

    @Test
    fun stopEndsTheAcceptThread() {
        // The server is a thread object; join waits at most 5 seconds for it to end.
        val thread = WifiImportServer.server!!
        WifiImportServer.stopServer()
        thread.join(5_000)
        assertFalse(thread.isAlive)
    }

    @Test
    fun badRequestsAreRefused() {
        // A dir that climbs out of the library is refused with error "bad dir", and a name of ".."
        // is refused too.
        assertEquals(400 to "bad dir", init("a.cbz", 10, dir = "../out").let { it.first to it.second.getString("error") })
        assertEquals(400, init("..", 10).first)
        assertEquals(404, call("POST", "/api/upload/chunk?session=0123456789abcdef&index=0", ByteArray(10)).first)
        assertEquals(400, call("GET", "/api/upload/init").first) // wrong method
        val session = init("b.cbz", 10).second.getString("session")
        // A 4-byte chunk for a 10-byte upload is refused, so complete then answers 409 with chunk
        // 0 missing and no file is written.
        assertEquals(400, call("POST", "/api/upload/chunk?session=$session&index=0", ByteArray(4)).first) // chunk size mismatch
        val missing = post("/api/upload/complete", JSONObject().put("session", session))
        assertEquals(409, missing.first)
        assertEquals(0, missing.second.getJSONArray("missing").getInt(0))
        assertFalse(File(library, "新建/b.cbz").exists())
    }

    @Test
    fun foldersAreMadeListedAndRemoved() {
        assertEquals(200, post("/api/mkdir", JSONObject().put("repo", repoId).put("path", "").put("name", "卷一")).first)
        // This file is written straight into the folder, not through the server, and the list
        // still shows the folder before it.
        File(library, "a.zip").writeText("x")
        val entries = call("GET", "/api/list?repo=$repoId&path=").second.getJSONArray("entries")
        assertEquals("卷一", entries.getJSONObject(0).getString("name")) // folders first
        assertTrue(entries.getJSONObject(0).getBoolean("dir"))
        assertEquals("a.zip", entries.getJSONObject(1).getString("name"))
        assertEquals(404, call("GET", "/api/list?repo=$repoId&path=nope").first)
        assertEquals(200, post("/api/remove", JSONObject().put("repo", repoId).put("path", "").put("name", "卷一")).first)
        assertFalse(File(library, "卷一").exists())
        // Removing the same folder a second time finds nothing and gives 404.
        assertEquals(404, post("/api/remove", JSONObject().put("repo", repoId).put("path", "").put("name", "卷一")).first)
    }
}
