/*
 * Starts a local samba guest share, stores an SMB library row whose JSON config points at it, and
 * pushes a reader route for a two-colour CBZ on that share, polling until the first page's bitmap
 * is decoded and checking its centre colour. It then writes a 600,000-byte file to the same share
 * and compares the bytes streamed through RemoteLibraries.openFile with the file on disk. The
 * library's cache entry is evicted in a finally block, so it is dropped even when an assertion
 * fails.
 */
package unnamed

import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.statics.StringUtils

/**
 * SMB read: a CBZ book on an SMB library (a samba guest share on 127.0.0.1) opens in the reader
 * route, its bytes read through the first commit's SmbRandomAccessStream; a file of several chunks
 * streams whole and in order through its pipelined reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmbReadRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun aBookOnTheShareOpensInTheReader() = LocalSamba().use { samba ->
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // commit() writes synchronously, so slide turns are in place before the reader route reads
        // these prefs.
        app.getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide").commit()
        // The first page's centre is expected to be blue below.
        samba.put(colourBook(File(samba.base, "Alpha.cbz"), Color.BLUE, Color.RED))
        val db = AppDatabase.getInstance(app)
        // The share's port comes from the running LocalSamba, and anonymous login needs no user.
        val config = """{"host":"127.0.0.1","port":${samba.port},"share":"${samba.share}","anonymous":true}"""
        // The returned id is reused twice: in the chapter's book id "b$libraryId" and in the cache
        // eviction at the end.
        val libraryId = runBlocking { db.bookmarkDao().insert(RepoEntity(0L, "smb://nas", "NAS", 1L, 0L, 0, "SMB", config)) }
        try {
            val st = routeStates()
            val root = showRouteArea(rule, st)
            pushRoute(st, ReaderRoute(StringUtils.toLoadRequest(ChapterEntity("b$libraryId", 0, "Alpha", "smb://nas/Alpha.cbz", "", "CBZ", 2, 0, 0L)), null))
            // Each poll advances the main looper by 50 ms so queued main-thread work runs; the
            // limit is 20 s because the page arrives over the network.
            rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shownFirstPage(root())?.pageBitmap != null }
            val page = shownFirstPage(root())!!.pageBitmap!!
            assertEquals(Color.BLUE, page.getPixel(page.width / 2, page.height / 2))
            // Byte i is i*31 % 251, so the pattern repeats only every 251 bytes (byte 1 is 31,
            // byte 9 is 28); a chunk that is misplaced or repeated by any other distance changes
            // the result.
            val big = File(samba.base, "big.bin").apply { writeBytes(ByteArray(600_000) { (it * 31 % 251).toByte() }) }
            samba.put(big)
            // A null from openFile fails the test here, and use closes both the stream and the
            // opened file.
            val streamed = runBlocking { RemoteLibraries.openFile("smb://nas/big.bin") }!!.use { it.openStream().use { s -> s.readBytes() } }
            assertArrayEquals(big.readBytes(), streamed)
        } finally {
            // This runs before LocalSamba.use shuts the server down.
            runBlocking { RemoteLibraries.cache.evict(libraryId) }
        }
    }
}
