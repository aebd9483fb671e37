/*
 * Two route tests each start a local HttpServer on a free port, register it as a WEBDAV library
 * row, push a ReaderRoute for one chapter of that library, and wait until the first shown page has
 * a bitmap. The nested shadow replaces NativeReaderBridge's archive calls: it reads the whole
 * archive, skips a seven-byte prefix, reads the rest as a zip and keeps the entries under a
 * counter handle in a shared map. Both tests expect two pages with the green "2.png" first,
 * although "10.png" is stored before it. Each test evicts the library from RemoteLibraries.cache
 * and stops the server in its finally block.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import com.brabenia.reader.format.archive.ArchiveStreamBridge
import com.brabenia.reader.nativ.NativeReaderBridge
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.statics.StringUtils

/**
 * A RAR book of a WebDAV library (served on 127.0.0.1) opens in the reader route read in place
 * (RemoteArchiveSource over the library's ranged reads), its image entries in natural name order;
 * an image-folder chapter in a subfolder of the library opens with its pages read from that folder,
 * its first page drawn by the paged viewer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RemoteArchiveRouteTest.NativeRemoteArchive::class])
class RemoteArchiveRouteTest {
    private val rule = createComposeRule()

    /**
     * The compose rule is wrapped by withComponentActivity, and the test uses the resulting chain
     * as its rule.
     */
    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    /**
     * libreader_native's remote-archive calls as the test's emulation of it: the archive is read
     * through the provider the source hands it (the RAR signature, then a zip holding the entries).
     * Its local-archive calls read such a file by path or descriptor (BookFormatRouteTest; one
     * shadow class for both, as the bridge's one instance keeps the shadow it was made with).
     */
    @Implements(NativeReaderBridge::class)
    class NativeRemoteArchive {
        // Pulls the archive through the provider in 65536-byte reads at the running offset,
        // stopping at size bytes or at an empty read. For example, a 100,000-byte archive takes
        // two reads, at offsets 0 and 65536.
        @Implementation
        fun nativeOpenArchiveRemote(provider: Any, size: Long): Long {
            val bytes = ByteArrayOutputStream()
            while (bytes.size() < size) {
                val part = (provider as ArchiveStreamBridge).read(bytes.size().toLong(), 65536)
                if (part.isEmpty()) break
                bytes.write(part)
            }
            val all = bytes.toByteArray()
            // The first seven bytes are the prefix the test writes ahead of the zip, so the zip
            // stream starts after them.
            val entries = ZipInputStream(ByteArrayInputStream(all, 7, all.size - 7)).use { zip ->
                generateSequence { zip.nextEntry }.map { it.name to zip.readBytes() }.toList()
            }
            // Handles come from a shared counter, so the first handle is 1 and no handle is issued
            // twice in a run.
            return next.incrementAndGet().also { archives[it] = entries }
        }

        // Each entry becomes a tab-separated row of name, byte size, 0 and 0. An unknown handle
        // yields null.
        @Implementation
        fun nativeEntryTableRemote(handle: Long): Array<String>? =
            archives[handle]?.map { (name, data) -> "$name\t${data.size}\t0\t0" }?.toTypedArray()

        // Writes the entry's bytes to outPath in one go and ignores bufSize. An unknown handle
        // throws on the !!.
        @Implementation
        fun nativeExtractEntryRemote(handle: Long, index: Int, outPath: String, bufSize: Long): Int {
            File(outPath).writeBytes(archives[handle]!![index].second)
            return 0
        }

        @Implementation
        fun nativeCloseArchiveRemote(handle: Long) {
            // Removing the handle drops that archive's entry bytes from the shared map.
            archives.remove(handle)
        }

        // The descriptor is read through its /proc/self/fd path, so descriptor and path opens
        // share one code path.
        @Implementation
        fun nativeOpenArchiveFd(fd: Int): Long = nativeOpenArchive("/proc/self/fd/$fd")

        @Implementation
        fun nativeOpenArchive(path: String): Long {
            // Local archives go through the same whole-file read and seven-byte skip as the remote
            // ones.
            val all = File(path).readBytes()
            val entries = ZipInputStream(ByteArrayInputStream(all, 7, all.size - 7)).use { zip ->
                generateSequence { zip.nextEntry }.map { it.name to zip.readBytes() }.toList()
            }
            return next.incrementAndGet().also { archives[it] = entries }
        }

        @Implementation
        fun nativeEntryTable(handle: Long): Array<String>? = nativeEntryTableRemote(handle)

        @Implementation
        fun nativeExtractEntry(handle: Long, index: Int, outPath: String, bufSize: Long): Int = nativeExtractEntryRemote(handle, index, outPath, bufSize)

        @Implementation
        fun nativePeekEntry(handle: Long, index: Int, buffer: java.nio.ByteBuffer): Int = -1

        @Implementation
        fun nativeCloseArchive(handle: Long) = nativeCloseArchiveRemote(handle)

        companion object {
            // These live in the companion, so every shadow instance sees the same handles and
            // entries.
            val archives = ConcurrentHashMap<Long, List<Pair<String, ByteArray>>>()
            val next = AtomicLong()
        }
    }

    /**
     * Each picture is a 40 by 60 single-colour PNG; the full-page tile request later uses the same
     * 40 by 60 size.
     */
    private fun png(colour: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun aRemoteRarBookOpensReadInPlace() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Stores "slide" as the page-turn mode, with the migration flag set, before the reader
        // opens.
        app.getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide").commit()
        // The archive is the prefix followed by a zip holding "10.png" (red), "notes.txt" and
        // "2.png" (green), in that order. The reader therefore has to sort the entries by name and
        // leave out the text entry.
        val book = ByteArrayOutputStream().also { out ->
            out.write(byteArrayOf(0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00))
            ZipOutputStream(out).use { zip ->
                listOf("10.png" to png(Color.RED), "notes.txt" to "notes".toByteArray(), "2.png" to png(Color.GREEN)).forEach { (name, data) ->
                    zip.putNextEntry(ZipEntry(name))
                    zip.write(data)
                    zip.closeEntry()
                }
            }
        }.toByteArray()
        // Port 0 lets the system choose a free port; the config below reads it back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/dav/books/one.cbr") { ex ->
            val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d+)").matchEntire(it) }
            val start = range?.groupValues?.get(1)?.toInt() ?: 0
            // The end is clamped to the last byte. For a 100-byte file, "bytes=90-199" is answered
            // with 10 bytes and "bytes 90-99/100".
            val end = range?.groupValues?.get(2)?.toInt()?.coerceAtMost(book.size - 1) ?: (book.size - 1)
            if (range != null) ex.responseHeaders.add("Content-Range", "bytes $start-$end/${book.size}")
            ex.sendResponseHeaders(if (range != null) 206 else 200, (end - start + 1).toLong())
            ex.responseBody.use { it.write(book, start, end - start + 1) }
        }
        server.start()
        val db = AppDatabase.getInstance(app)
        val config = """{"url":"http://127.0.0.1:${server.address.port}/dav/books","username":"reader","authType":"BASIC"}"""
        // The returned row id names the chapter's book ("b" plus the id) and the credentials key
        // below.
        val libraryId = runBlocking { db.bookmarkDao().insert(RepoEntity(0L, "dav://shelf", "Shelf", 1L, 0L, 0, "WEBDAV", config)) }
        // The password for the library is stored under "repo-" plus the library id in
        // "remote_credentials".
        app.getSharedPreferences("remote_credentials", 0).edit().putString("repo-$libraryId", "secret").commit()
        try {
            val st = routeStates()
            val root = showRouteArea(rule, st)
            pushRoute(st, ReaderRoute(StringUtils.toLoadRequest(ChapterEntity("b$libraryId", 0, "one.cbr", "dav://shelf/one.cbr", "", "ARCHIVE_DIR", 0, 0, 0L)), null))
            // Polls for up to 20 seconds, running the main looper for 50 ms before each check.
            rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shownFirstPage(root())?.pageBitmap != null }
            val document = findReader(root()!!)!!.shownDocument!!
            assertTrue(document is RemoteArchiveSource)
            assertEquals(2, runBlocking { document.pageCount() })
            val page = shownFirstPage(root())!!.pageBitmap!!
            // A green centre pixel shows that "2.png" sorted ahead of "10.png".
            assertEquals(Color.GREEN, page.getPixel(page.width / 2, page.height / 2))
            // An empty "remote_books" cache folder shows that the book was read in place, not
            // downloaded first.
            assertTrue(File(app.cacheDir, "remote_books").listFiles().isNullOrEmpty())
            // A tile covering the whole page comes back drawable, not recycled with the decoded page.
            val tile = runBlocking { document.renderTile(TileRequest(0, 0, 0, 40, 60, 40, 60, 1)) }!!
            assertEquals(Color.GREEN, tile.getPixel(20, 30))
        } finally {
            // Evicting the library keeps its cached entry, which holds this server's port, out of
            // later tests.
            runBlocking { RemoteLibraries.cache.evict(libraryId) }
            server.stop(0)
        }
    }

    @Test
    fun aRemoteImageFolderInASubfolderOpens() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide").commit()
        val files = mapOf("10.png" to png(Color.RED), "2.png" to png(Color.GREEN), "notes.txt" to "notes".toByteArray())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Serves one folder, Series/ch2. A PROPFIND on it lists the folder as a collection and
        // each file with its length. A GET under it returns that file's bytes, and any other
        // request gets no body.
        server.createContext("/dav/books/") { ex ->
            val path = ex.requestURI.path
            // Looks up the file by its name after the folder prefix; paths outside the folder give
            // null.
            val data = files[path.removePrefix("/dav/books/Series/ch2/")]
            val body = when {
                ex.requestMethod == "PROPFIND" && path.trimEnd('/') == "/dav/books/Series/ch2" ->
                    ("""<?xml version="1.0"?><D:multistatus xmlns:D="DAV:"><D:response><D:href>/dav/books/Series/ch2/</D:href>""" +
                        "<D:propstat><D:prop><D:resourcetype><D:collection/></D:resourcetype></D:prop></D:propstat></D:response>" +
                        files.entries.joinToString("") { (n, d) ->
                            "<D:response><D:href>/dav/books/Series/ch2/$n</D:href><D:propstat><D:prop><D:resourcetype/>" +
                                "<D:getcontentlength>${d.size}</D:getcontentlength></D:prop></D:propstat></D:response>"
                        } + "</D:multistatus>").toByteArray()
                ex.requestMethod == "GET" && path.startsWith("/dav/books/Series/ch2/") -> data
                else -> null
            }
            val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d+)").matchEntire(it) }
            // A request with no body is answered 404, or 405 for HEAD.
            if (body == null) ex.sendResponseHeaders(if (ex.requestMethod == "HEAD") 405 else 404, -1)
            else if (range != null) {
                // Ranged GETs are clamped to the last byte, as in the archive test.
                val (start, end) = range.groupValues.drop(1).map { it.toInt() }.let { (a, b) -> a to b.coerceAtMost(body.size - 1) }
                ex.responseHeaders.add("Content-Range", "bytes $start-$end/${body.size}")
                ex.sendResponseHeaders(206, (end - start + 1).toLong())
                ex.responseBody.use { it.write(body, start, end - start + 1) }
            } else {
                // A PROPFIND answer is sent as 207 multistatus; a plain GET is sent as 200.
                ex.sendResponseHeaders(if (ex.requestMethod == "PROPFIND") 207 else 200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            ex.close()
        }
        server.start()
        val db = AppDatabase.getInstance(app)
        val config = """{"url":"http://127.0.0.1:${server.address.port}/dav/books","username":"reader","authType":"BASIC"}"""
        val libraryId = runBlocking { db.bookmarkDao().insert(RepoEntity(0L, "dav://shelf", "Shelf", 1L, 0L, 0, "WEBDAV", config)) }
        try {
            val st = routeStates()
            val root = showRouteArea(rule, st)
            // The chapter is an IMAGE_DIR two folders below the library root, so its pages come
            // from that folder's listing.
            pushRoute(st, ReaderRoute(StringUtils.toLoadRequest(ChapterEntity("b$libraryId", 0, "ch2", "dav://shelf/Series/ch2", "", "IMAGE_DIR", 0, 0, 0L)), null))
            rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shownFirstPage(root())?.pageBitmap != null }
            // Three files give two pages, because "notes.txt" is not counted as a page.
            assertEquals(2, runBlocking { findReader(root()!!)!!.shownDocument!!.pageCount() })
            val page = shownFirstPage(root())!!.pageBitmap!!
            assertEquals(Color.GREEN, page.getPixel(page.width / 2, page.height / 2))
        } finally {
            runBlocking { RemoteLibraries.cache.evict(libraryId) }
            server.stop(0)
        }
    }
}
