package com.brabenia.reader.app.online

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.LoadErrorKind
import unnamed.LoadPriority
import unnamed.NetworkErrorKind
import unnamed.NetworkGate
import unnamed.NetworkUnavailableException
import unnamed.ReaderException
import unnamed.TileRequest

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnlineDocumentTest {
    private val site = TestSite()
    private val b = site.base
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val src = BookSource.parse(
        JSONObject().put("bookSourceName", "S").put("bookSourceUrl", b).put("ruleBookContent", "div.pages img@src").toString()
    )!!

    @After fun stop() {
        site.close()
        NetworkGate.hasTransport.value = true
        finishStartupWork()
    }

    private fun chapterPage(path: String, vararg images: String) =
        site.put(path, images.joinToString("", "<div class=\"pages\">", "</div>") { "<img src=\"$it\">" })

    private fun image(w: Int, h: Int, color: Int, format: Bitmap.CompressFormat): ByteArray {
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return ByteArrayOutputStream().also { bmp.compress(format, 95, it) }.toByteArray()
    }

    /** A 1x1 GIF with two frames: red for 10 cs, then blue for 20 cs. */
    private fun gif(): ByteArray {
        fun frame(delayCs: Int, lzw: Int) = intArrayOf(
            0x21, 0xF9, 4, 0, delayCs, 0, 0, 0,
            0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0,
            2, 2, lzw, 1, 0,
        )
        val head = "GIF89a".toByteArray().map { it.toInt() } +
            listOf(1, 0, 1, 0, 0x80, 0, 0, 0xFF, 0, 0, 0, 0, 0xFF)
        return (head + frame(10, 0x44).toList() + frame(20, 0x4C).toList() + 0x3B).map { it.toByte() }.toByteArray()
    }

    @Test fun readOnlineListsTheChapterPagesAndDecodesThem() = runBlocking {
        chapterPage("/ch/1", "/img/1.png", "/img/2.jpg", "/img/3.gif")
        site.pages["/img/1.png"] = image(40, 80, Color.RED, Bitmap.CompressFormat.PNG)
        site.pages["/img/2.jpg"] = image(64, 32, Color.BLUE, Bitmap.CompressFormat.JPEG)
        site.pages["/img/3.gif"] = gif()
        val doc = OnlineDocument.open(ctx, src, "online-1-0", "${b}ch/1")
        assertEquals(3, doc.pageCount())
        assertTrue(doc.isRemoteBacked)

        val page = doc.renderPreview(0, 100, 100)
        assertEquals(40 to 80, page.width to page.height)
        assertEquals(Color.RED, page.getPixel(20, 40))
        assertEquals(40, doc.pageInfo(0).width)
        // a larger page is fitted into the preview box
        val jpeg = doc.renderPreview(1, 32, 32)
        assertTrue(jpeg.width <= 32 && jpeg.height <= 32)
        // a tile is cut from the downloaded page at full resolution
        val tile = doc.renderTile(TileRequest(1, 8, 8, 16, 8, 16, 8, 0))!!
        assertEquals(16 to 8, tile.width to tile.height)
        // each image was fetched once: later requests hit the cache
        assertEquals(1, site.hits["/img/2.jpg"])

        // a GIF page is animated: its frames and delays come from the file
        val frames = doc.pageAnimation(2)!!
        assertEquals(2, frames.frameCount)
        assertEquals(200, frames.delayMs(1))
        assertEquals(Color.RED, frames.renderFrame(0, 1, 1).getPixel(0, 0))
        assertEquals(Color.BLUE, frames.renderFrame(1, 1, 1).getPixel(0, 0))
        assertEquals(null, doc.pageAnimation(0))
        doc.close()
    }

    @Test fun chapterAndPageErrorsGiveTheirKinds() = runBlocking {
        // the chapter page is missing (404): a network error
        val missing = assertThrows(ReaderException::class.java) { OnlineDocument.open(ctx, src, "k", "${b}ch/none") }
        assertSame(NetworkErrorKind, missing.error)
        // the chapter page has no images (the source's rule no longer matches): a load error
        site.put("/ch/empty", "<p>nothing</p>")
        val empty = assertThrows(ReaderException::class.java) { OnlineDocument.open(ctx, src, "k", "${b}ch/empty") }
        assertSame(LoadErrorKind, empty.error)

        // an image that fails leaves nothing in the cache, so the next request fetches it again
        chapterPage("/ch/2", "/img/late.png")
        val doc = OnlineDocument.open(ctx, src, "k", "${b}ch/2")
        assertThrows(OnlineHttp.HttpFail::class.java) { runBlocking { doc.renderPreview(0, 10, 10) } }
        site.pages["/img/late.png"] = image(4, 4, Color.GREEN, Bitmap.CompressFormat.PNG)
        assertEquals(4, doc.renderPreview(0, 10, 10).width)
        doc.close()

        // on mobile data, with its use not allowed, the gate refuses before any request
        NetworkGate.hasActiveNetwork.value = true
        NetworkGate.hasTransport.value = false
        NetworkGate.blocked.value = false
        site.put("/ch/3", "<div class=\"pages\"></div>")
        assertThrows(NetworkUnavailableException::class.java) { OnlineDocument.open(ctx, src, "k", "${b}ch/3") }
        assertEquals(null, site.hits["/ch/3"])
    }

    @Test fun backgroundPrefetchYieldsWhenTooFewDownloadSlotsAreFree() = runBlocking {
        site.pages["/img/p.png"] = image(4, 4, Color.RED, Bitmap.CompressFormat.PNG)
        val cache = File(ctx.cacheDir, "prefetch-test")
        // with one slot, a prefetch would take the slot the reader may need next: it yields
        val one = OnlineDocument("a", listOf("${b}img/p.png"), "", null, cache, webtoonDecodeCap = 1)
        assertThrows(OnlineDocument.Companion.PrefetchDeferred::class.java) {
            runBlocking { one.renderPreview(0, 4, 4, LoadPriority.Prefetch) }
        }
        assertEquals(null, site.hits["/img/p.png"])
        // the page the reader shows is never deferred; with two free slots a prefetch runs too
        assertEquals(4, one.renderPreview(0, 4, 4, LoadPriority.CurrentPreview).width)
        File(cache, "online").deleteRecursively()
        val two = OnlineDocument("b", listOf("${b}img/p.png"), "", null, cache, webtoonDecodeCap = 2)
        assertEquals(4, two.renderPreview(0, 4, 4, LoadPriority.Prefetch).width)
        assertEquals(2, site.hits["/img/p.png"])
    }

    @Test fun afterAFailedDownloadOnlyOneCallerFetchesThePageAtATime() {
        val png = image(4, 4, Color.RED, Bitmap.CompressFormat.PNG)
        val calls = AtomicInteger(); val running = AtomicInteger(); val most = AtomicInteger()
        val fail = CountDownLatch(1)
        val doc = OnlineDocument("g", listOf("${b}img/g.png"), "", null, File(ctx.cacheDir, "gate-test"), customDownload = { _, dst ->
            most.accumulateAndGet(running.incrementAndGet(), ::maxOf)
            try {
                if (calls.incrementAndGet() == 1) { fail.await(); throw IOException("first try fails") }
                Thread.sleep(300); dst.writeBytes(png)
            } finally { running.decrementAndGet() }
        })
        fun read() = thread { runCatching { runBlocking { doc.renderPreview(0, 4, 4) } } }
        val first = read()
        while (calls.get() < 1) Thread.sleep(5)
        // the second caller waits on the first one's download; the third comes while the second retries
        val second = read()
        Thread.sleep(200)
        fail.countDown()
        while (calls.get() < 2) Thread.sleep(5)
        val third = read()
        listOf(first, second, third).forEach { it.join() }
        assertEquals(1, most.get())
    }

    @Test fun webtoonIsThreeTallPagesInARow() = runBlocking {
        fun doc(vararg sizes: Pair<Int, Int>?) =
            OnlineDocument("w", sizes.map { "${b}x" }, "", null, ctx.cacheDir, pageSizes = sizes.toList())
        val tall = 800 to 1600
        val wide = 800 to 1000
        assertTrue(OnlineWebtoon.detect(doc(tall, tall, null, tall, wide), "w1"))
        // a short page in between breaks the run
        assertFalse(OnlineWebtoon.detect(doc(tall, tall, wide, tall, tall), "w2"))
        // the verdict is kept per key
        assertTrue(OnlineWebtoon.detect(doc(wide, wide, wide), "w1"))
    }
}
