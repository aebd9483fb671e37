/*
 * Registers a library folder as a repository in the app database, starts MainActivity, then starts
 * the Wi-Fi import server and uploads one cbz in three POSTs: init returns a session id, one chunk
 * at index 0 carries the whole file, and complete closes it. The test then polls the database for
 * the repository's file names while advancing the Robolectric main looper, because the rescan that
 * adds the book runs through the activity's main-thread work. post reads the port the server
 * publishes, so the server must be started first.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Wi-Fi upload to the shelf: with MainActivity started, a book uploaded through the Wi-Fi server (init, one
 * chunk, complete) becomes a book of the library: renderApp's piece W (ReaderSuspendTask kind 9)
 * collects the server's upload events and BookshelfRefresher kind 2 rescans the library.
 */
@RunWith(RobolectricTestRunner::class)
class WifiUploadRescanTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Stops the server this test started, then clears start-up globals and finishes pending
     * start-up work, so the next test starts from the same state.
     */
    @After
    fun stop() {
        WifiImportServer.stopServer()
        leaveStartGlobalsFresh()
        finishStartupWork()
    }

    /**
     * Sends body as one POST to the running server and parses the reply as JSON; HttpURLConnection
     * throws on an error status, so a refused step fails the test there.
     */
    private fun post(path: String, body: ByteArray): JSONObject {
        val conn = URL("http://127.0.0.1:${WifiImportServer.serverPort.value}$path").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.setRequestProperty("Connection", "close")
        conn.doOutput = true
        conn.setFixedLengthStreamingMode(body.size)
        conn.outputStream.use { it.write(body) }
        return JSONObject(conn.inputStream.use { it.readBytes().decodeToString() })
    }

    @Test
    fun anUploadedBookIsScannedIntoTheLibrary() {
        // No update check leaves this machine.
        app.getSharedPreferences("app_update", Context.MODE_PRIVATE).edit().putString("api_url", "http://127.0.0.1:9/latest").commit()
        val library = File(app.filesDir, "library").apply { mkdirs() }
        val db = AppDatabase.baseMigration.getInstance(app)
        // The generated id names the target repository in the upload's init body and in the
        // database queries below.
        val repoId = runBlocking { db.bookmarkDao().insert(RepoEntity(0L, Uri.fromFile(library).toString(), "Comics", 1L, 0L, 0, "SAF", null)) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            shadowOf(Looper.getMainLooper()).idle()
            WifiImportServer.startServer(app)
            val data = colourBook(File(app.cacheDir, "upload.cbz"), Color.RED, Color.GREEN).readBytes()
            // The declared size equals the bytes of the single chunk, so chunk index 0 covers the
            // whole file.
            val init = JSONObject().put("repo", repoId).put("dir", "").put("name", "第1话.cbz").put("size", data.size).put("mtime", 5)
            val session = post("/api/upload/init", init.toString().toByteArray()).getString("session")
            post("/api/upload/chunk?session=$session&index=0", data)
            post("/api/upload/complete", JSONObject().put("session", session).toString().toByteArray())

            // Waits up to 20 s of wall time. Each pass runs 200 ms of main-looper time and sleeps
            // briefly so the server's threads can progress, and the loop ends as soon as any file
            // name appears.
            val deadline = System.currentTimeMillis() + 20_000
            while (runBlocking { db.bookDao().getFileNamesByRepo(repoId) }.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(20)
            }
            assertEquals(1, runBlocking { db.bookDao().getFileNamesByRepo(repoId) }.size)
        } finally {
            // Runs even when the assertion fails, so the activity is torn down before stop shuts
            // the server.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
