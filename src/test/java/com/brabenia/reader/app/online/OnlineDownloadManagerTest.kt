/*
 * Drives the process-wide OnlineDownloadManager end to end: a source is imported into the Room
 * database, a TestSite serves its chapter and image pages, and the tests enqueue, pause, resume
 * and retry chapters. Results are read back from dm.tasks and from the files under
 * filesDir/online_dl. Downloads run off the test thread, so every wait goes through await(). After
 * each test the site is stopped, the database is reset and hasTransport is set back to true.
 */
package com.brabenia.reader.app.online

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import com.brabenia.reader.app.online.OnlineDownloadManager.Status
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetworkGate
import unnamed.findOnlineSource

@RunWith(RobolectricTestRunner::class)
class OnlineDownloadManagerTest {
    private val site = TestSite()
    private val b = site.base
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val dm = OnlineDownloadManager

    // as the downloads screen does before it shows the tasks (once per process)
    @Before fun load() = runBlocking { dm.ensureLoaded(ctx) }

    @After fun stop() {
        site.close()
        finishStartupWork()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        NetworkGate.hasTransport.value = true
    }

    /**
     * Imports a one-rule source whose base is this test's site, then returns the database id it
     * was stored under, found by its URL.
     */
    private fun sourceId(): Long = runBlocking {
        val json = JSONObject().put("bookSourceName", "S").put("bookSourceUrl", b).put("ruleBookContent", "div.pages img@src")
        OnlineSourceImporter.importJson(ctx, json.toString())
        AppDatabase.baseMigration.getInstance(ctx).onlineSourceDao().findOnlineSource(b)!!.id
    }

    private fun chapterPage(path: String, vararg images: String) =
        site.put(path, images.joinToString("", "<div class=\"pages\">", "</div>") { "<img src=\"$it\">" })

    /**
     * Throws NoSuchElementException if the book has no task or the index is not among its
     * chapters, so a check made before enqueue fails at once.
     */
    private fun chapter(key: String, index: Int) = dm.tasks.value.first { it.bookKey == key }.chapters.first { it.index == index }

    /** Waits until [done] holds; a mobile-data question the gate asks meanwhile is answered "no". */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // A nonzero probe sequence means the gate is waiting for an answer. Answering false
            // keeps the download from blocking on it until the timeout.
            if (NetworkGate.probeSeqState.longValue != 0L) NetworkGate.completeProbe(false)
            check(System.currentTimeMillis() < end) { "timed out: ${dm.tasks.value}" }
            Thread.sleep(10)
        }
    }

    @Test fun chapterDownloadCompletesIntoItsFolderAndRetriesAfterFailure() {
        val id = sourceId()
        chapterPage("/ch/1", "/img/1.png", "/img/2.png")
        chapterPage("/ch/2", "/img/missing.png")
        site.put("/img/1.png", "one"); site.put("/img/2.png", "two")
        dm.enqueue(ctx, "book-a", id, "Book", "", "${b}book", listOf(OnlineChapter(1, "One", "${b}ch/1"), OnlineChapter(2, "Two", "${b}ch/2")))
        await { dm.tasks.value.first { it.bookKey == "book-a" }.let { !it.running } }

        // Chapter 1's two images are saved as 0.img and 1.img in a folder named by book key and
        // chapter index. Chapter 2 fails because missing.png is not served yet, and the site's 404
        // appears in its error.
        assertEquals(Status.DONE, chapter("book-a", 1).status)
        assertEquals(2, chapter("book-a", 1).pagesTotal)
        val folder = File(ctx.filesDir, "online_dl/book-a/1")
        assertArrayEquals("two".toByteArray(), File(folder, "1.img").readBytes())
        val pages = runBlocking { dm.localPagesFor(ctx, "book-a", 1) }
        assertEquals(listOf(File(folder, "0.img"), File(folder, "1.img")), pages)
        assertTrue(File(ctx.filesDir, "online_dl/book-a.json").isFile)
        assertEquals(Status.FAILED, chapter("book-a", 2).status)
        assertTrue(chapter("book-a", 2).error!!.contains("404"))
        assertEquals(null, runBlocking { dm.localPagesFor(ctx, "book-a", 2) })

        // retry re-queues only the failed chapter
        site.put("/img/missing.png", "three")
        dm.retry(ctx, "book-a", 2)
        await { chapter("book-a", 2).status == Status.DONE }
        // A single hit on /img/1.png across both runs shows that chapter 1 was not downloaded
        // again.
        assertEquals(1, site.hits["/img/1.png"])
    }

    @Test fun pauseStopsQueuedChaptersAndResumeFinishesThem() {
        val id = sourceId()
        chapterPage("/ch/1", "/img/slow.png")
        chapterPage("/ch/2", "/img/2.png")
        site.put("/img/slow.png", "slow"); site.put("/img/2.png", "two")
        val gate = CountDownLatch(1).also { site.holds["/img/slow.png"] = it }
        dm.enqueue(ctx, "book-b", id, "Book", "", "${b}book", listOf(OnlineChapter(1, "One", "${b}ch/1"), OnlineChapter(2, "Two", "${b}ch/2")))
        // The latch in holds keeps the request for slow.png open, so one hit means chapter 1 is in
        // the middle of its download when pause is called.
        await { site.hits["/img/slow.png"] == 1 }

        dm.pause(ctx, "book-b")
        // the running chapter goes on; the queued one waits
        assertEquals(Status.RUNNING, chapter("book-b", 1).status)
        assertEquals(Status.PAUSED, chapter("book-b", 2).status)
        // the pause is saved while chapter 1 still downloads
        val manifest = File(ctx.filesDir, "online_dl/book-b.json")
        await { manifest.isFile && "PAUSED" in manifest.readText() }
        gate.countDown()
        await { chapter("book-b", 1).status == Status.DONE }
        // Gives the manager time to start chapter 2 if the pause did not hold once chapter 1
        // finished. No hit on /ch/2 then shows that chapter 2 never started.
        Thread.sleep(100)
        assertEquals(Status.PAUSED, chapter("book-b", 2).status)
        assertEquals(null, site.hits["/ch/2"])

        dm.resume(ctx, "book-b")
        await { chapter("book-b", 2).status == Status.DONE }
    }

    @Test fun mobileDataOffPausesTheDownloadInsteadOfFailingIt() {
        val id = sourceId()
        chapterPage("/ch/1", "/img/1.png")
        site.put("/img/1.png", "one")
        // Sets the same gate state the document test uses for mobile data whose use is not
        // allowed. The chapter should end PAUSED without its page being requested, with an error
        // text that contains a fixed phrase.
        NetworkGate.hasActiveNetwork.value = true
        NetworkGate.hasTransport.value = false
        NetworkGate.blocked.value = false
        dm.enqueue(ctx, "book-c", id, "Book", "", "${b}book", listOf(OnlineChapter(1, "One", "${b}ch/1")))
        await { chapter("book-c", 1).status == Status.PAUSED }
        assertEquals(null, site.hits["/ch/1"])
        assertTrue(chapter("book-c", 1).error!!.contains("移动网络"))
    }
}
