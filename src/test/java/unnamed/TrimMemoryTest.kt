/*
 * Fills the shared bitmap pool by hand, then calls MainActivity.onTrimMemory at two pressure
 * levels. After each call it checks the recycled bitmaps and the pool's byte counter, bits, which
 * must equal the bytes of the bitmaps still alive.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import java.util.ArrayDeque
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** MainActivity.onTrimMemory: moderate pressure trims the shared bitmap pool to 16 MB, critical pressure recycles all of it. */
@RunWith(RobolectricTestRunner::class)
class TrimMemoryTest {
    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun trimsThePoolToSixteenMegabytesThenEmptiesIt() {
        val pool = CacheStats.INSTANCE.sharedState
        @Suppress("UNCHECKED_CAST")
        val buckets = pool.delegate as HashMap<Any?, Any?>
        // The pool is a shared singleton, so it is emptied first. Five 1024x1024 ARGB_8888 bitmaps
        // of 4 MiB each then total 20 MiB, above the 16 MiB target.
        buckets.clear()
        val bitmaps = List(5) { Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888) }
        val size = bitmaps[0].byteCount.toLong()
        buckets["1024x1024"] = ArrayDeque(bitmaps)
        // bits is set by hand because the buckets were filled directly rather than through the
        // pool.
        pool.bits = size * bitmaps.size
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()

        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        assertTrue(pool.bits <= 16L shl 20)
        assertEquals(size * (bitmaps.count { !it.isRecycled }), pool.bits)

        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        assertEquals(0L, pool.bits)
        assertTrue(buckets.isEmpty() && bitmaps.all { it.isRecycled })
    }
}
