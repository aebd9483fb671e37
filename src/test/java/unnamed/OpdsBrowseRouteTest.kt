package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import android.graphics.Color
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Through the route stack: the pushed OPDS browse route (renderRoute ib4, ReaderComposeUtils.StatusBanner)
 * lists a catalogue library served on 127.0.0.1, and a navigation entry opens its path as the next route.
 */
@RunWith(RobolectricTestRunner::class)
class OpdsBrowseRouteTest {
    /**
     * The compose rule is not annotated itself; it takes effect through the chain built from it
     * below, which is the class's only registered rule.
     */
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    /**
     * Port 0 lets the system pick a free port, and backlog 0 takes the system default. Every URL
     * in the tests is built from server.address.port, which holds the real port once bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /**
     * Wraps raw entry XML in a minimal Atom feed whose id is urn: followed by the title, so
     * entries must be well-formed Atom fragments. For example, feed("Series A", ...) yields
     * <id>urn:Series A</id><title>Series A</title>.
     */
    private fun feed(title: String, entries: String) = """<?xml version="1.0" encoding="UTF-8"?>
        <feed xmlns="http://www.w3.org/2005/Atom"><id>urn:$title</id><title>$title</title>$entries</feed>"""

    @After
    fun stop() {
        // A delay of 0 closes the listener at once, without waiting for open exchanges.
        server.stop(0)
        finishStartupWork()
    }

    @Test
    fun browseRouteListsTheCatalogueAndOpensANavigationEntry() {
        // The root feed holds one navigation entry, marked by its subsection link of
        // kind=navigation with the relative href series/a, and one publication carrying an
        // acquisition link and an author.
        serve("/opds", feed("Test Library", """
            <entry><title>Series A</title><id>urn:series:a</id>
              <link rel="subsection" href="series/a" type="application/atom+xml;profile=opds-catalog;kind=navigation"/></entry>
            <entry><title>Vol 1</title><id>urn:book:1</id><author><name>Mori</name></author>
              <link rel="http://opds-spec.org/acquisition" href="/books/1/file" type="application/zip"/></entry>"""))
        serve("/series/a", feed("Series A", """<entry><title>Vol 2</title><id>urn:book:2</id>
              <link rel="http://opds-spec.org/acquisition" href="/books/2/file" type="application/zip"/></entry>"""))
        // startCatalogue starts the server, so both contexts above are in place before the first
        // request.
        val id = startCatalogue()
        // A null path stands for the library's root URL; showRoute returns the route stack state
        // read at the end.
        val stack = showRoute(rule, OpdsBrowseRoute(id, null))
        // Polls for up to 10 s until the first page has been fetched and composed.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Vol 1").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Test Library").assertExists()
        rule.onNodeWithText("Mori").assertExists()
        // The navigation entry pushes the catalogue's next path (BookTaskLambda kind 6).
        rule.onNodeWithText("Series A").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Vol 2").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(OpdsBrowseRoute(id, "http://127.0.0.1:${server.address.port}/series/a"), (stack.value as List<*>).last())
    }

    /** Starts the server and stores its /opds as an OPDS library; returns the library's id. */
    private fun startCatalogue(): Long {
        server.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = AppDatabase.baseMigration.getInstance(app)
        val root = "http://127.0.0.1:${server.address.port}/opds"
        return runBlocking {
            // Stores the catalogue with the anonymous scheme; the id that insert returns is passed
            // to OpdsBrowseRoute.
            db.bookmarkDao().insert(RepoEntity(0L, root, "Catalogue", 1L, 0L, 0, "OPDS", ServerConfig(root, "", "anonymous", "X-API-Key", false, false, "").config()))
        }
    }

    /**
     * HttpServer matches a context by path prefix, so this handler answers every request under the
     * path with 200 and the fixed body. Content-Length comes from the byte count, and closing the
     * body stream through use ends the exchange.
     */
    private fun serve(path: String, body: String) = server.createContext(path) { ex ->
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/atom+xml;profile=opds-catalog")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A tap on a publication opens it in the reader, its file fetched from the catalogue's acquisition link. */
    @Test
    fun aPublicationTapOpensItInTheReader() {
        // The file that colourBook writes with red pages is copied into memory, so the handler
        // below can serve any byte range of it.
        val book = ByteArrayOutputStream().also { colourBook(File.createTempFile("vol", ".cbz").apply { deleteOnExit() }, Color.RED).inputStream().use { i -> i.copyTo(it) } }.toByteArray()
        serve("/opds", feed("Test Library", """<entry><title>Vol 1</title><id>urn:book:1</id>
              <link rel="http://opds-spec.org/acquisition" href="/books/1/file" type="application/zip"/></entry>"""))
        // Serves the book with Range support for the closed form bytes=a-b only. Example: with a
        // 1000-byte book, bytes=0-4095 clamps end to 999 and answers 206, Content-Range bytes
        // 0-999/1000, with 1000 bytes. With no Range header, or with an open form such as bytes=0-
        // that the regex does not match, it answers 200 with the whole file.
        server.createContext("/books/1/file") { ex ->
            val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d+)").matchEntire(it) }
            val start = range?.groupValues?.get(1)?.toInt() ?: 0
            val end = range?.groupValues?.get(2)?.toInt()?.coerceAtMost(book.size - 1) ?: (book.size - 1)
            if (range != null) ex.responseHeaders.add("Content-Range", "bytes $start-$end/${book.size}")
            ex.sendResponseHeaders(if (range != null) 206 else 200, (end - start + 1).toLong())
            ex.responseBody.use { it.write(book, start, end - start + 1) }
        }
        server.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        RemoteLibraries.appContext = app
        // the paged viewer (the settings' default page turn is curl)
        app.getSharedPreferences("reader_prefs", 0).edit().putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide").commit()
        val db = AppDatabase.baseMigration.getInstance(app)
        val root = "http://127.0.0.1:${server.address.port}/opds"
        // the library's address as the OPDS form's save stores it: opds://<id>
        runBlocking { db.bookmarkDao().insert(RepoEntity(7L, "opds://7", "Catalogue", 1L, 0L, 0, "OPDS", ServerConfig(root, "", "anonymous", "X-API-Key", false, false, "").config())) }
        // The route area's states; element 20 is read below as the route stack.
        val st = routeStates()
        val view = showRouteArea(rule, st)
        // The area is composed first, so the pushed route is rendered as soon as it lands on the
        // stack.
        pushRoute(st, OpdsBrowseRoute(7L, null))
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Vol 1").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Vol 1").performClick()
        // Robolectric's main looper only runs queued tasks when idled, so each poll idles it
        // before checking that the reader route is on top.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); (st[20].value as List<*>).last() is ReaderRoute }
        // Each poll advances the main looper's clock by 50 ms so delayed tasks run, until the
        // reader shows a first page with a bitmap, for up to 20 s.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shownFirstPage(view())?.pageBitmap != null }
        // Drops what RemoteLibraries cached for library 7 while opening the book.
        runBlocking { RemoteLibraries.cache.evict(7L) }
    }

    /** A search fills the catalogue's template (its optional fields left empty) and lists the results in place. */
    @Test
    fun aSearchListsTheResultsOfTheCataloguesTemplate() {
        // The feed-level search link is a template with a required {searchTerms} and an optional
        // {startPage?}; &amp; is the XML escape of the & between the query parameters.
        serve("/opds", feed("Test Library", """<link rel="search" href="/search?q={searchTerms}&amp;page={startPage?}" type="application/atom+xml"/>
            <entry><title>Vol 1</title><id>urn:book:1</id>
              <link rel="http://opds-spec.org/acquisition" href="/books/1/file" type="application/zip"/></entry>"""))
        // The context matches on path alone, so any query string the filled template produces
        // reaches this handler.
        serve("/search", feed("Results", """<entry><title>Vol 9</title><id>urn:book:9</id>
              <link rel="http://opds-spec.org/acquisition" href="/books/9/file" type="application/zip"/></entry>"""))
        val id = startCatalogue()
        showRoute(rule, OpdsBrowseRoute(id, null))
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Vol 1").fetchSemanticsNodes().isNotEmpty() }
        // The search field is taken to be the only node that accepts text input; the IME action
        // below submits it.
        rule.onNode(hasSetTextAction()).performTextInput("vol")
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Vol 9").fetchSemanticsNodes().isNotEmpty() }
    }
}
