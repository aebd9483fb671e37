/*
 * Tests ChapterDownloadManager against a JDK HttpServer that plays a WebDAV library on a free
 * local port. Each test registers that server as a library, stores its password under the
 * library's id, enqueues three chapters for "book-1" and polls the manager's queue state. The
 * server shares volatile switches with the test: failing answers one chapter with 500, and hold
 * pauses chapter 2 halfway so a running snapshot can be checked. hits counts the full downloads
 * per file, and after each test the task is removed, the library evicted from the cache and the
 * server stopped.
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
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A remote book's chapters cached offline (ChapterDownloadManager) from a WebDAV library
 * served on 127.0.0.1, as the book screen queues them, in the trial edition.
 */
@RunWith(RobolectricTestRunner::class)
class ChapterDownloadTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: HttpServer
    private var libraryId = 0L
    /**
     * Each chapter is 200,000 bytes with byte i set to i times the chapter number, truncated: in
     * ch2, byte 3 is 6. This makes the three files differ, so a mix-up shows in the byte
     * comparisons.
     */
    private val chapters = (1..3).associate { "ch$it.cbz" to ByteArray(200_000) { i -> (i * it).toByte() } }
    private val hits = ConcurrentHashMap<String, Int>()
    /**
     * Volatile because the server's handler threads read these while the test thread sets them.
     */
    @Volatile private var failing: String? = null
    @Volatile private var hold: CountDownLatch? = null
    /**
     * Counted down by the server thread once chapter 2's download has paused; the first test waits
     * on it before checking the running state.
     */
    private val held = CountDownLatch(1)

    @Before
    fun start(): Unit = runBlocking {
        // Port 0 makes the server take any free port, which is read back when building the
        // library's URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/dav/books/") { ex -> serve(ex) }
        server.start()
        val db = AppDatabase.baseMigration.getInstance(context)
        val config = """{"url":"http://127.0.0.1:${server.address.port}/dav/books","username":"reader","authType":"BASIC"}"""
        libraryId = db.bookmarkDao().insert(RepoEntity(0L, "dav://shelf", "Shelf", 1L, 0L, 0, "WEBDAV", config))
        // The key is "repo-" plus the id the insert returned. commit writes synchronously, so the
        // credential is in place before any download starts.
        context.getSharedPreferences("remote_credentials", Context.MODE_PRIVATE).edit().putString("repo-$libraryId", "secret").commit()
    }

    @After
    fun stop(): Unit = runBlocking {
        // The manager's queue state outlives a test, so the book-1 task is removed here to keep it
        // from showing up in the next test.
        ChapterDownloadManager.removeTask("book-1")
        RemoteLibraries.cache.evict(libraryId)
        server.stop(0)
        finishStartupWork()
    }

    /**
     * HEAD requests and unknown names get no body. A request with a two-ended Range gets a 206
     * slice and is not counted. Any other GET is counted, then either fails with 500 or streams
     * the whole file in two writes.
     */
    private fun serve(ex: HttpExchange) {
        val name = ex.requestURI.path.substringAfterLast('/')
        val body = chapters[name]
        if (ex.requestMethod == "HEAD" || body == null) {
            // A length of -1 tells HttpServer there is no response body. Unknown names get 404;
            // HEAD on a known name gets 405.
            ex.sendResponseHeaders(if (body == null) 404 else 405, -1)
            ex.close()
            return
        }
        // Only a Range with both ends matches; an open range such as "bytes=0-" falls through to a
        // full, counted GET.
        val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d+)").matchEntire(it) }
        if (range != null) {
            // the size probe before a read
            val start = range.groupValues[1].toInt()
            // The end is clamped to the file: bytes=199990-200100 gives end 199999, a 10-byte
            // reply with the header "bytes 199990-199999/200000".
            val end = minOf(range.groupValues[2].toInt(), body.size - 1)
            ex.responseHeaders.add("Content-Range", "bytes $start-$end/${body.size}")
            ex.sendResponseHeaders(206, (end - start + 1).toLong())
            ex.responseBody.use { it.write(body, start, end - start + 1) }
            return
        }
        // Only full GETs are counted, so hits counts chapter downloads, not size probes.
        hits.merge(name, 1, Int::plus)
        if (name == failing) {
            ex.sendResponseHeaders(500, -1)
            ex.close()
            return
        }
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { out ->
            out.write(body, 0, 1000)
            out.flush()
            // Only the first test sets hold. It signals held, then blocks for up to 10 seconds
            // until the test releases it, so ch2 stays mid-download while the test checks the
            // task.
            if (name == "ch2.cbz") hold?.let { held.countDown(); it.await(10, TimeUnit.SECONDS) }
            out.write(body, 1000, body.size - 1000)
        }
    }

    private val queue = (1..3).map { QueuedChapter("dav://shelf/ch$it.cbz", it - 1, "Chapter $it") }

    /**
     * first throws if the manager holds no task for book-1, so a missing task fails the test at
     * once instead of waiting.
     */
    private fun task() = ChapterDownloadManager.queueState.value.first { it.bookId == "book-1" }

    /**
     * Polls every 20 ms for up to 20 seconds; the final assert reports the last status seen if the
     * deadline passes.
     */
    private fun awaitStatus(status: DownloadState2) {
        val deadline = System.currentTimeMillis() + 20_000
        while (task().status != status && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(status, task().status)
    }

    private fun cached(name: String) = File(context.filesDir, "cached_chapters/$name")

    @Test
    fun queuedChaptersDownloadIntoTheReadersCache() {
        assertTrue(TrialLimiter.isTrialActive)
        val release = CountDownLatch(1)
        hold = release
        ChapterDownloadManager.enqueue(context, "book-1", "Remote book", queue)
        // downloading chapter 2 (index 1), chapter 1 done, its bytes counted
        assertTrue(held.await(20, TimeUnit.SECONDS))
        awaitStatus(DownloadState2.RUNNING)
        // currentIndex is 0-based: 1 means the second queued chapter, ch2.
        assertEquals(1, task().currentIndex)
        assertEquals(1, task().doneCount)
        assertEquals(200_000L, task().progressTotal)
        // a second enqueue of the same book while it runs is ignored
        ChapterDownloadManager.enqueue(context, "book-1", "Remote book", queue.take(1))
        // The task keeps its three chapters rather than taking the one-chapter list.
        assertEquals(3, task().chapters.size)
        // Lets the server finish ch2's body so the download can run on to ch3.
        release.countDown()

        awaitStatus(DownloadState2.DONE)
        assertEquals(3, task().doneCount)
        for ((name, bytes) in chapters) {
            assertArrayEquals(bytes, cached(name).readBytes())
            assertEquals(cached(name), ChapterDownloadManager.findCachedFile(context, "dav://shelf/$name"))
        }
        // The cache directory holds exactly the three chapter files and nothing else.
        assertEquals(listOf("ch1.cbz", "ch2.cbz", "ch3.cbz"), File(context.filesDir, "cached_chapters").list()!!.sorted())
    }

    @Test
    fun aFailedChapterMarksTheTaskAndRetryResumesFromIt() {
        failing = "ch2.cbz"
        ChapterDownloadManager.enqueue(context, "book-1", "Remote book", queue)
        awaitStatus(DownloadState2.FAILED)
        // The task stops at ch2 (index 1) with only ch1 counted as done.
        assertEquals(1, task().currentIndex)
        assertEquals(1, task().doneCount)
        assertTrue(task().error != null)
        // no half chapter is left where the reader looks
        assertEquals(listOf("ch1.cbz"), File(context.filesDir, "cached_chapters").list()!!.toList())

        failing = null
        // Retries the book-1 task after the server stops failing.
        DownloadAction(context, "book-1", 0).invoke()
        awaitStatus(DownloadState2.DONE)
        assertEquals(3, task().doneCount)
        // chapter 1 was already cached: only the failed chapter and the rest are fetched again
        assertEquals(mapOf("ch1.cbz" to 1, "ch2.cbz" to 2, "ch3.cbz" to 1), hits.toMap())
        assertArrayEquals(chapters.getValue("ch3.cbz"), cached("ch3.cbz").readBytes())
    }
}
