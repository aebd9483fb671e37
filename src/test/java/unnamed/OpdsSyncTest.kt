/*
 * Runs OpdsFeedLoader.loadLibrary against one server context whose /opds handler serves a two-page
 * Atom catalogue behind Basic auth, plus covers under /opds/cover. The fields volumes, page2Fails,
 * covers and coAuthor change what the handler and entry builder emit, so each test sets them
 * before a sync. JUnit builds a new instance for each test, so they start from their defaults
 * every time. addLibrary stores the library row and its password the way the form does, and the
 * tests then read books, publications and sync state back from the database.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An OPDS catalogue served on 127.0.0.1, synced by OpdsFeedLoader into the program's database. */
@RunWith(RobolectricTestRunner::class)
class OpdsSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    private lateinit var server: HttpServer
    private lateinit var base: String
    /**
     * Volume numbers listed on the root page; page 2 always holds volume 3.
     */
    private var volumes = listOf(1, 2)
    /**
     * When true, page 2 answers 500.
     */
    private var page2Fails = false
    private var covers = false
    /**
     * Raw XML added after the author of every entry.
     */
    private var coAuthor = ""

    /**
     * Each entry's length is n * 100 bytes, so Vol 2 declares 200; when covers is set it also
     * links /opds/cover/n.
     */
    private fun entry(n: Int) = """<entry><title>Vol $n</title><id>urn:book:$n</id><author><name>Mori</name></author>$coAuthor
        <link rel="http://opds-spec.org/acquisition" href="/books/$n/file" type="application/zip" length="${n * 100}"/>""" +
        (if (covers) """<link rel="http://opds-spec.org/image" href="/opds/cover/$n" type="image/jpeg"/>""" else "") + "</entry>"

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Auth is checked first, so covers and page 2 also need the Basic header. Cover 1 answers
        // 500, any other cover gets 200, and only the root page links to page 2.
        server.createContext("/opds") { ex ->
            when {
                ex.requestHeaders.getFirst("Authorization") != basic -> respond(ex, 401, "")
                ex.requestURI.path.startsWith("/opds/cover/") ->
                    if (ex.requestURI.path.endsWith("/1")) respond(ex, 500, "") else respond(ex, 200, "jpeg-bytes")
                ex.requestURI.path == "/opds/page2" ->
                    if (page2Fails) respond(ex, 500, "") else respond(ex, 200, feed(entry(3)))
                else -> respond(ex, 200, feed(
                    """<link rel="next" href="/opds/page2" type="application/atom+xml;profile=opds-catalog"/>""" +
                        volumes.joinToString("") { entry(it) }
                ))
            }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stop() {
        server.stop(0)
        finishStartupWork()
    }

    private val basic = "Basic " + Base64.getEncoder().encodeToString("reader:secret".toByteArray())

    private fun feed(body: String) = """<?xml version="1.0" encoding="UTF-8"?>
        <feed xmlns="http://www.w3.org/2005/Atom"><id>urn:lib</id><title>Test Library</title>$body</feed>"""

    /**
     * An empty body sends the status with length -1 and closes the exchange. Otherwise it sends
     * Content-Length and the bytes. Every response, covers included, carries the Atom content
     * type.
     */
    private fun respond(ex: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/atom+xml;profile=opds-catalog")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    // The OPDS form's row: root URL, user and Basic auth; the password in the credential store.
    private suspend fun addLibrary(): RepoEntity {
        // Root URL, user and the basic scheme; the password is not part of the config.
        val config = ServerConfig("$base/opds", "reader", "basic", "X-API-Key", false, false, "").config()
        val id = db.bookmarkDao().insert(RepoEntity(0, System.currentTimeMillis(), "opds://catalog", "Catalog", "OPDS", config))
        // The password is stored under repo-<id>, and commit() writes it before the sync reads it.
        context.getSharedPreferences("remote_credentials", Context.MODE_PRIVATE).edit().putString("repo-$id", "secret").commit()
        // Re-read, so the test passes on the row as stored, with its assigned id.
        return db.bookmarkDao().findById(id)!!
    }

    /**
     * Sorted, so the order of storage does not matter.
     */
    private suspend fun titles(repo: RepoEntity) =
        db.bookDao().getBookIdsByLibrary(repo.id).map { db.bookDao().findById(it)!!.title }.sorted()

    @Test
    fun syncAddsTheCataloguesBooksAndRemovesTheOnesThatLeft() = runBlocking {
        val repo = addLibrary()
        // Returns 3: Vol 1 and Vol 2 from the root plus Vol 3 from page 2. A null book limit means
        // no cap, and the progress callback ignores its calls.
        assertEquals(3, OpdsFeedLoader.loadLibrary(context, db, repo, null) {})
        assertEquals(listOf("Vol 1", "Vol 2", "Vol 3"), titles(repo))
        val book = db.bookDao().getBookIdsByLibrary(repo.id).map { db.bookDao().findById(it)!! }.single { it.title == "Vol 2" }
        // The format comes from the application/zip type, and the size from the declared length of
        // 2 * 100.
        assertEquals("ZIP" to 200L, book.format to book.fileSize)
        // One publication row is linked to the book.
        assertEquals(listOf("Vol 2"), db.repoDao().getByBook(book.id).map { it.title })
        val library = db.bookmarkDao().findById(repo.id)!!
        assertEquals(3, library.bookCount)
        assertTrue(db.historyDao().getSyncState(repo.id)!!.complete)

        // Vol 1 leaves the catalogue: the next sync removes its book and publication.
        volumes = listOf(2)
        Thread.sleep(5)
        // 2 is Vol 2 from the root plus Vol 3 from page 2.
        assertEquals(2, OpdsFeedLoader.loadLibrary(context, db, repo, null) {})
        assertEquals(listOf("Vol 2", "Vol 3"), titles(repo))
        // Only two publications remain for the library.
        assertEquals(2, db.historyDao().loadBooks(repo.id).size)
    }

    @Test
    fun bookLimitStopsNewBooks() = runBlocking {
        val repo = addLibrary()
        // The trial's book limit as the caller passes it: books past it are not added.
        assertEquals(2, OpdsFeedLoader.loadLibrary(context, db, repo, 2) {})
        assertEquals(listOf("Vol 1", "Vol 2"), titles(repo))
    }

    @Test
    fun aFailedPageIsRetriedByTheNextRun() = runBlocking {
        val repo = addLibrary()
        page2Fails = true
        try {
            OpdsFeedLoader.loadLibrary(context, db, repo, null) {}
            fail("a page answering 500 must fail the sync")
        } catch (e: Exception) {
            // The root page is done; the failed page waits at the front of the queue.
            val state = db.historyDao().getSyncState(repo.id)!!
            assertFalse(state.complete)
            // The frontier and visited lists are stored as JSON string lists of absolute URLs.
            assertEquals(listOf("$base/opds/page2"), state.frontierJson.parseJsonStringList())
            assertEquals(listOf("$base/opds"), state.visitedJson.parseJsonStringList())
        }
        // The root page's books stay stored even though the run threw.
        assertEquals(listOf("Vol 1", "Vol 2"), titles(repo))
        // The next run resumes at the failed page, and keeps the books of the pages done before.
        page2Fails = false
        // Returns 3, counting the books kept from the earlier run together with Vol 3.
        assertEquals(3, OpdsFeedLoader.loadLibrary(context, db, repo, null) {})
        assertEquals(listOf("Vol 1", "Vol 2", "Vol 3"), titles(repo))
        val state = db.historyDao().getSyncState(repo.id)!!
        assertTrue(state.complete && state.lastError.isEmpty())
    }

    @Test
    fun aCoverThatFailsLeavesTheOtherBooksTheirCovers() = runBlocking {
        val repo = addLibrary()
        covers = true
        OpdsFeedLoader.loadLibrary(context, db, repo, null) {}
        // Vol 1's cover answers 500: it stays without one, and the books after it get theirs.
        val books = db.bookDao().getBookIdsByLibrary(repo.id).map { db.bookDao().findById(it)!! }.sortedBy { it.title }
        // Sorted by title: Vol 1, whose cover failed, has a blank coverPath, while Vol 2 and Vol 3
        // have one.
        assertEquals(listOf(false, true, true), books.map { it.coverPath.isNotBlank() })
    }

    @Test
    fun aBookWithTwoAuthorsKeepsTheirNamesApart() = runBlocking {
        val repo = addLibrary()
        coAuthor = "<author><name>Kato</name></author>"
        OpdsFeedLoader.loadLibrary(context, db, repo, null) {}
        val books = db.bookDao().getBookIdsByLibrary(repo.id).map { db.bookDao().findById(it)!! }
        // Both authors are joined with an ideographic comma, and the single-element set shows
        // every book got the same string.
        assertEquals(setOf("Mori、Kato"), books.map { it.author }.toSet())
    }
}
