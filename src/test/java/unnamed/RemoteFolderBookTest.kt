package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A book of a WebDAV library (served on 127.0.0.1) is read through its library: analysing it
 * lists the server's folders (RemotePdfLoader.openRemoteSource gives the library's lister), and
 * its image folders become chapters with their remote addresses.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteFolderBookTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /** The server's tree: folder path -> its children (a trailing '/' marks a folder). */
    private val tree = mapOf(
        "/dav/books/Series/" to listOf("ch 10/", "ch 2/", "notes.txt"),
        "/dav/books/Series/ch 2/" to listOf("p1.jpg", "p2.jpg"),
        "/dav/books/Series/ch 10/" to listOf("p1.jpg"),
    )

    @After
    fun stop() {
        // Stops the server even when a test fails, so a later test is free to bind a new port.
        server.stop(0)
        finishStartupWork()
    }

    private fun propfind(ex: HttpExchange) {
        // Decodes the raw path so it matches the tree's keys; "/dav/books/Series/ch%202/" becomes
        // "/dav/books/Series/ch 2/".
        val folder = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8")
        val children = tree[folder]
        // Any request other than PROPFIND, or a folder missing from the tree, gets 404 with no
        // body.
        if (ex.requestMethod != "PROPFIND" || children == null) {
            ex.sendResponseHeaders(404, -1)
            ex.close()
            return
        }
        // Only spaces are re-encoded, one path segment at a time, to match what the client
        // decoded.
        fun href(path: String) = path.split('/').joinToString("/") { it.replace(" ", "%20") }
        // The empty name puts the folder itself first, marked as a collection like every child
        // ending in '/'. Every entry reports a length of 3.
        val rows = (listOf("") + children).joinToString("") { name ->
            val type = if (name.isEmpty() || name.endsWith("/")) "<D:collection/>" else ""
            """<D:response><D:href>${href(folder + name)}</D:href><D:propstat><D:prop><D:resourcetype>$type</D:resourcetype>
               <D:getcontentlength>3</D:getcontentlength></D:prop></D:propstat></D:response>"""
        }
        val body = """<?xml version="1.0"?><D:multistatus xmlns:D="DAV:">$rows</D:multistatus>""".toByteArray()
        ex.sendResponseHeaders(207, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    @Test
    fun aWebDavFolderBookGetsItsImageFoldersAsChapters() = runBlocking {
        server.createContext("/dav/books/") { ex -> propfind(ex) }
        server.start()
        val config = """{"url":"http://127.0.0.1:${server.address.port}/dav/books","username":"reader","authType":"BASIC"}"""
        // The insert returns the library id, which the book row below carries to tie it to this
        // library.
        val libraryId = db.bookmarkDao().insert(RepoEntity(0L, "dav://shelf", "Shelf", 1L, 0L, 0, "WEBDAV", config))
        val id = "scan-dav://shelf/Series"
        db.bookDao().upsert(
            BookEntity(
                id, "dav://shelf/Series", "Series", "FOLDER", 0L, 0L, "fp", 0, 0, 0f,
                "", "", "", 1L, 0L, 0, "", true, libraryId, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L,
                null, null, null, null, null,
            )
        )

        // analyzeBook runs inside coroutineScope, so every child job it starts finishes before the
        // assertions.
        val result = coroutineScope { analyzeBook(db, id, context) }

        assertEquals(2, result.chapters)
        val chapters = db.repoDao().getByBook(id)
        assertEquals(listOf("ch 2", "ch 10"), chapters.map { it.title })
        assertEquals(listOf("dav://shelf/Series/ch 2", "dav://shelf/Series/ch 10"), chapters.map { it.uri })
        assertEquals(listOf("IMAGE_DIR", "IMAGE_DIR"), chapters.map { it.kind })
    }
}
