package com.brabenia.reader.app.online

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnlineBookCacheTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val cache = OnlineBookCache

    @After fun finishStart() = finishStartupWork()

    @Test fun detailAndListCacheRoundTripWithinTheirRules() {
        val now = System.currentTimeMillis()
        val chapters = listOf(
            OnlineChapter(0, "One", "/ch/1", mapOf("Referer" to "r")),
            OnlineChapter(1, "", "/ch/x"),
            OnlineChapter(2, "Two", "/ch/2"),
        )
        cache.write(ctx, "book-1", OnlineBookCache.Entry("Moon", "/c.jpg", "About", mapOf("A" to "b"), chapters, now))
        val read = cache.read(ctx, "book-1")!!
        // a chapter without a title is dropped and the rest are numbered again
        assertEquals(
            listOf(OnlineChapter(0, "One", "/ch/1", mapOf("Referer" to "r")), OnlineChapter(1, "Two", "/ch/2")),
            read.chapters,
        )
        assertEquals(mapOf("A" to "b"), read.coverHeaders)
        assertFalse(read.isStale)
        // a day and a bit later the entry is stale
        cache.write(ctx, "book-2", read.copy(cachedAt = now - OnlineBookCache.STALE_MS - 1000))
        assertTrue(cache.read(ctx, "book-2")!!.isStale)

        // a key that leads out of the cache folder is neither written nor read
        cache.write(ctx, "../escape", read)
        assertFalse(File(ctx.filesDir, "escape.json").exists())
        File(ctx.filesDir, "escape.json").writeText("""{"v":1,"n":"x"}""")
        assertNull(cache.read(ctx, "../escape"))

        val key = cache.listKey(7, null, "moon")
        cache.writeList(ctx, key, OnlineBookCache.ListEntry(listOf(OnlineBookEntry("Moon", "", "/b/1")), false, 0, now))
        // the next page is at least 1
        assertEquals(1, cache.readList(ctx, key)!!.nextPage)
        // an empty page reads as a miss, so the caller fetches it again
        cache.writeList(ctx, key, OnlineBookCache.ListEntry(emptyList(), true, 2, now))
        assertNull(cache.readList(ctx, key))
    }
}
