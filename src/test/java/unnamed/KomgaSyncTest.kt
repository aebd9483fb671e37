/*
 * Runs a small HTTP server on a free local port that plays a Komga API. It checks what
 * KomgaScanner.scan writes into the app's database and which download URL RemoteLibraries resolves
 * for a book. The handler answers from the mutable fields series and listEndpoint, so a test
 * changes what the server offers before or between scans. Each request is logged as "METHOD path"
 * in requests for later checks. Every request must carry the Basic header built from
 * reader:secret, the same password that addLibrary stores for the library.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Komga API served on 127.0.0.1, synced by KomgaSyncTask/KomgaScanner into the program's database. */
@RunWith(RobolectricTestRunner::class)
class KomgaSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    private lateinit var server: HttpServer
    private lateinit var base: String
    /**
     * Series ids the server lists, two to a page; a test reassigns it to make a series leave the
     * server.
     */
    private var series = listOf("s1", "s2", "s3")
    /**
     * When false, the POST list endpoint answers 404, so the scanner has to fall back to GET
     * /api/v1/series.
     */
    private var listEndpoint = true
    /**
     * Filled from the server's handler thread and read by the tests after the calls return.
     */
    private val requests = ArrayList<String>()

    /**
     * booksCount is 0 only for s3, which makes s3 the series a scan leaves out. The id's last
     * character fills lastModified, so each series carries its own timestamp.
     */
    private fun seriesJson(id: String) = """{"id":"$id","libraryId":"L","name":"name-$id",
        "metadata":{"title":"Series $id","summary":"About $id","tags":["t1","t2"],"readingDirection":"RIGHT_TO_LEFT"},
        "booksMetadata":{"authors":[{"name":"Mori","role":"writer"},{"name":"Mori","role":"penciller"}]},
        "lastModified":"2024-01-0${id.last()}T00:00:00Z","booksCount":${if (id == "s3") 0 else 2}}"""

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; base is built from the real one after start.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api") { ex ->
            val path = ex.requestURI.path
            requests += "${ex.requestMethod} $path"
            // Two series a page: page 0 holds the first two, page 1 the rest.
            val page = ex.requestURI.query.orEmpty().split('&').firstOrNull { it.startsWith("page=") }?.substringAfter('=')?.toInt() ?: 0
            val content = series.drop(page * 2).take(2)
            val pages = (series.size + 1) / 2
            when {
                // The auth check is the first branch, so a wrong or missing header gets 401 on
                // every path, thumbnails included.
                ex.requestHeaders.getFirst("Authorization") != basic -> respond(ex, 401, "")
                // Every thumbnail path returns the same text, which the first test reads back from
                // the stored cover file.
                path.endsWith("/thumbnail") -> respond(ex, 200, "jpeg-bytes")
                // The book's reported url is /api/data/v1.cbz, which answers text/html, while the
                // named file endpoint answers application/zip.
                path == "/api/v1/books/b1" -> respond(ex, 200, """{"id":"b1","fileName":"v1.cbz","url":"/api/data/v1.cbz","media":{"mediaType":"application/zip"}}""")
                // The reported file path answers with a web page; the named file endpoint has the file.
                path == "/api/data/v1.cbz" -> head(ex, "text/html")
                path == "/api/v1/books/b1/file/v1.cbz" -> head(ex, "application/zip")
                // Must come before the next branch, which would otherwise answer the list path
                // with 200.
                path == "/api/v1/series/list" && !listEndpoint -> respond(ex, 404, "")
                path == "/api/v1/series/list" || path == "/api/v1/series" -> respond(ex, 200,
                    """{"content":[${content.joinToString(",") { seriesJson(it) }}],"number":$page,"totalPages":$pages,"last":${page + 1 >= pages}}""")
                else -> respond(ex, 404, "")
            }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stop() {
        server.stop(0)
        // BookFetcher.pathCache is reached without an instance and is filled by the last test, so
        // it is cleared to keep a remembered path out of later tests.
        BookFetcher.pathCache.clear()
        finishStartupWork()
    }

    /**
     * A property initialised when the class is built, so it is set before any request reaches the
     * handler.
     */
    private val basic = "Basic " + Base64.getEncoder().encodeToString("reader:secret".toByteArray())

    private fun respond(ex: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        // A length of -1 means no body. The exchange is then closed directly, since no body stream
        // gets written.
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    private fun head(ex: HttpExchange, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        // The length of 10 is what the file test expects as resolved.length.
        ex.responseHeaders.add("Content-Length", "10")
        ex.responseHeaders.add("Accept-Ranges", "bytes")
        ex.sendResponseHeaders(200, -1)
    }

    // The Komga form's row: root URL, user and Basic auth; the password in the credential store.
    private suspend fun addLibrary(): RepoEntity {
        // The URL is the server's root, with user reader and basic auth; the password is not part
        // of this config.
        val config = ServerConfig(base, "reader", "basic", "X-API-Key", true, false, "").config()
        val id = db.bookmarkDao().insert(RepoEntity(0, System.currentTimeMillis(), "komga://server", "Komga", "KOMGA", config))
        // Stored under repo-<id> in remote_credentials. It matches the secret in the server's
        // Basic header, without which every call gets 401.
        context.getSharedPreferences("remote_credentials", Context.MODE_PRIVATE).edit().putString("repo-$id", "secret").commit()
        // Read back so the returned entity carries the generated id.
        return db.bookmarkDao().findById(id)!!
    }

    private suspend fun books(repo: RepoEntity) =
        db.bookDao().findIdsByLibrary(repo.id).map { db.bookDao().findById(it)!! }.sortedBy { it.title }

    @Test
    fun syncAddsOneBookPerSeriesAndRemovesTheOnesThatLeft() = runBlocking {
        val repo = addLibrary()
        val first = KomgaScanner.scan(context, db, repo, null, null)
        // count 2, added 2, removed 0: s1 and s2 are stored, and s3 is skipped because it has zero
        // books.
        assertEquals(listOf(2, 2, 0), listOf(first.count, first.added, first.removed))
        // The series without books is left out.
        val stored = books(repo)
        assertEquals(listOf("Series s1", "Series s2"), stored.map { it.title })
        val book = stored.first()
        // Both the book id and the uri embed the library id and the series id.
        assertEquals("komga-${repo.id}-s1", book.id)
        assertEquals("komga://${repo.id}/series/s1", book.uri)
        // RIGHT_TO_LEFT is stored as rtl. Mori, listed as writer and penciller, appears once. Tags
        // are joined by commas.
        assertEquals(listOf("KOMGA", "Mori", "About s1", "t1,t2", "rtl"), listOf(book.format, book.author, book.description, book.tags, book.direction))
        // chapterCount follows the series' booksCount of 2.
        assertEquals(2, book.chapterCount)
        assertEquals("jpeg-bytes", File(book.coverPath).readText())
        // The POST list endpoint was called, since listEndpoint is true here.
        assertTrue(requests.contains("POST /api/v1/series/list"))

        // s1 leaves the server: the next sync removes its book and keeps s2 as it was.
        series = listOf("s2")
        val second = KomgaScanner.scan(context, db, repo, null, null)
        // count 1, added 0, updated 0 because s2 is unchanged, removed 1 for s1.
        assertEquals(listOf(1, 0, 0, 1), listOf(second.count, second.added, second.updated, second.removed))
        assertEquals(listOf("Series s2"), books(repo).map { it.title })
    }

    @Test
    fun seriesLimitStopsNewBooksAndPlainSeriesEndpointIsUsedWhenListFails() = runBlocking {
        val repo = addLibrary()
        listEndpoint = false
        // The trial's limit as the caller passes it: series past it are not added.
        val result = KomgaScanner.scan(context, db, repo, 1, null)
        assertTrue(result.truncated)
        assertEquals(listOf("Series s1"), books(repo).map { it.title })
        // With the list endpoint answering 404, the GET series endpoint was used instead.
        assertTrue(requests.contains("GET /api/v1/series"))
    }

    @Test
    fun aBookIsOpenedFromTheFirstEndpointThatAnswersWithAFile() = runBlocking {
        val repo = addLibrary()
        // The start hands its context over once a process; Robolectric makes an application a test.
        RemoteLibraries.appContext = context
        val resolved = RemoteLibraries.openLibrary(repo.id)!!.store("book/${repo.id}/b1") as ResolvedUrl
        // The named file endpoint wins because the reported path answered with text/html. The
        // length comes from the HEAD's Content-Length.
        assertEquals("$base/api/v1/books/b1/file/v1.cbz", resolved.rk)
        assertEquals(10L, resolved.length)
        // The reported path was tried first with a HEAD request.
        assertTrue(requests.contains("HEAD /api/data/v1.cbz"))
    }

    @Test
    fun aRememberedEndpointThatNowAnswersWithAWebPageGivesWayToTheOthers() = runBlocking {
        val repo = addLibrary()
        RemoteLibraries.appContext = context
        // An earlier open remembered the reported file path, which now answers with a web page.
        BookFetcher.pathCache["${repo.id}:b1"] = "$base/api/data/v1.cbz"
        val resolved = RemoteLibraries.openLibrary(repo.id)!!.store("book/${repo.id}/b1") as ResolvedUrl
        // The cached path answers with a web page, so it is passed over for the file endpoint.
        assertEquals("$base/api/v1/books/b1/file/v1.cbz", resolved.rk)
    }
}
