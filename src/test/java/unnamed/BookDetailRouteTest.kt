package unnamed

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.statics.StringUtils

/**
 * The book detail route (DetailRoute, renderRoute's `ua4` -> hz0): a book whose chapters are gone
 * (BookOpenCoroutine pushes its detail) is read again and shows its chapters; the view switch
 * stores "chapters_view" and a tap on a chapter opens it in the reader.
 */
@RunWith(RobolectricTestRunner::class)
class BookDetailRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Fixtures are written straight into this database and results are read back from it, so the
     * route area must read the same instance.
     */
    private val db = AppDatabase.baseMigration.getInstance(app)

    /**
     * As these tests use it, index 20 holds the route stack (the last element is the shown route)
     * and index 27 holds the chapter view mode string.
     */
    private val st = routeStates()

    @After
    fun finishStart() = finishStartupWork()

    /**
     * Throws `ClassCastException` if `st[20]` holds anything but a list, and
     * `NoSuchElementException` if the list is empty.
     */
    private fun top() = (st[20].value as List<*>).last()

    @Test
    fun aBookWithoutChaptersIsReadAgainAndATapOpensItsChapter() {
        val file = tmp.newFile("alpha.cbz")
        // One entry with three bytes is enough here: the wait below counts a single chapter, named
        // after the book.
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("001.jpg"))
            zip.write(byteArrayOf(1, 2, 3))
            zip.closeEntry()
        }
        runBlocking {
            // Only the book row is stored, with no chapter rows, so the detail has to read the
            // archive at the file URI to list any chapters.
            db.bookDao().upsert(BookEntity(
                "a", file.toURI().toString(), "Alpha", "ZIP", 1L, 2L, "fp", 1, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
        }
        // Starting from "grid3" means the later switch to "list" is a real change, which the wait
        // on `st[27]` can detect.
        st[27].value = "grid3"
        st[20].value = listOf(LibraryRoute, DetailRoute("a", false))
        showRouteArea(rule, st)
        // the title bar and the one chapter the archive holds (named after the book)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Alpha").fetchSemanticsNodes().size == 2 }
        // Read after the wait; `single()` throws unless the route wrote exactly one chapter row
        // for book "a".
        val chapter = runBlocking { db.repoDao().getByBook("a") }.single()

        rule.onNodeWithText("列表").performClick()
        rule.waitUntil(5_000) { st[27].value == "list" }
        // The switch must also be persisted, under "chapters_view", not only held in `st[27]`.
        assertEquals("list", AppSettings(app).prefs.getString("chapters_view", null))

        // Of the two "Alpha" nodes, index 1 is taken as the chapter row and index 0 as the title
        // bar.
        rule.onAllNodesWithText("Alpha")[1].performClick()
        // The main looper is idled inside the wait so that the posted navigation runs; otherwise
        // the top route might never become a `ReaderRoute`.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); top() is ReaderRoute }
        // Relies on the request type's `equals`: the reader must get exactly the load request
        // built from the stored chapter.
        assertEquals(StringUtils.toLoadRequest(chapter), (top() as ReaderRoute).book)
    }

    /** The bar's 刷新章节 (BookScreenRenderer's default kind) reads a book's chapters again: a stale stored chapter gives way to the archive's. */
    @Test
    fun theBarsRefreshIconReadsTheChaptersAgain() {
        val file = tmp.newFile("alpha.cbz")
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("001.jpg"))
            zip.write(byteArrayOf(1, 2, 3))
            zip.closeEntry()
        }
        runBlocking {
            db.bookDao().upsert(BookEntity(
                "a", file.toURI().toString(), "Alpha", "ZIP", 1L, 2L, "fp", 1, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
            // A stale row whose title "Old" and URI "u0" match nothing in the archive, so its
            // disappearance proves the chapters were reread.
            db.repoDao().insertAll(listOf(ChapterEntity("a", 0, "Old", "u0", "", "ENTRY", 1, 0, 0)))
        }
        st[20].value = listOf(LibraryRoute, DetailRoute("a", false))
        showRouteArea(rule, st)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Old").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("刷新章节").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Old").fetchSemanticsNodes().isEmpty() }
        // Exactly one title remains, so the reread replaced the stored rows instead of appending
        // to them.
        assertEquals(listOf("Alpha"), runBlocking { db.repoDao().getByBook("a") }.map { it.title })
    }

    /** After a Komga sync (a server on 127.0.0.1), a series' detail route lists the series' books as its chapters. */
    @Test
    fun aKomgaSeriesShowsItsBooksAsChapters() {
        // Port 0 lets the OS choose a free port, which is read back when building `base`.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api") { ex ->
            val body = when (ex.requestURI.path) {
                "/api/v1/series/list" -> """{"content":[{"id":"s1","name":"Saga","metadata":{"title":"Saga"},"booksCount":2}],"number":0,"totalPages":1,"last":true}"""
                "/api/v1/books/list" -> """{"content":[{"id":"b1","name":"Vol 1","media":{"pagesCount":3}},{"id":"b2","name":"Vol 2","media":{"pagesCount":4}}]}"""
                else -> null
            }?.toByteArray()
            // With `HttpServer`, a length of -1 means no body. Any other path, for example
            // `/api/v1/books/x`, therefore gets an empty 404.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            ex.responseBody.use { out -> body?.let { out.write(it) } }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val repo = runBlocking {
                // The repo's config points at the local server's base URL, so the scan below talks
                // only to this handler.
                val id = db.bookmarkDao().insert(RepoEntity(0, 1L, "komga://server", "Komga", "KOMGA", ServerConfig(base, "", "anonymous", "X-API-Key", true, false, "").config()))
                // The scan runs to completion before rendering, so the detail route starts from
                // the synced rows.
                db.bookmarkDao().findById(id)!!.also { KomgaScanner.scan(app, db, it, null, null) }
            }
            // The book id combines the new repo id with the served series id "s1".
            st[20].value = listOf(LibraryRoute, DetailRoute("komga-${repo.id}-s1", false))
            showRouteArea(rule, st)
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Vol 2").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(listOf("komga://${repo.id}/book/b1", "komga://${repo.id}/book/b2"), runBlocking { db.repoDao().getByBook("komga-${repo.id}-s1") }.map { it.uri })
        } finally {
            // Stopped in `finally`, so the port is released even when an assertion fails.
            server.stop(0)
        }
    }
}
