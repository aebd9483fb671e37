package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Shelf covers: decoded once at a sampled size, cached under path and requested size, evicted by path. */
@RunWith(RobolectricTestRunner::class)
class BitmapCacheTest {
    @After
    fun finishStart() = finishStartupWork()

    private fun coverFile(width: Int, height: Int): File {
        val file = File.createTempFile("cover", ".png")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun coverIsSampledCachedAndEvicted() {
        val path = coverFile(400, 300).path
        val sizeBefore = BitmapCache.cache.size()
        // 400x300 asked at 100x100: halving once still covers the request, twice would not (75 < 100).
        val decoded = BitmapCache.decodeSampledBitmap(100, 100, path)!!
        assertEquals(200, decoded.width)
        assertEquals(150, decoded.height)
        assertSame(decoded, BitmapCache.getCachedBitmap(100, 100, path))
        // The cache counts each entry by its pixel bytes (RGB_565: two a pixel).
        assertEquals(sizeBefore + decoded.asAndroidBitmap().allocationByteCount, BitmapCache.cache.size())
        assertNull(BitmapCache.getCachedBitmap(200, 200, path))

        val version = BitmapCache.getCacheVersion()
        BitmapCache.evictByPrefix(path)
        assertNull(BitmapCache.getCachedBitmap(100, 100, path))
        assertEquals(version + 1, BitmapCache.getCacheVersion())
    }

    @Test
    fun anUnmeasuredSlotStillGetsItsCover() {
        // A slot not measured yet asks for 0x0.
        assertNotNull(BitmapCache.decodeSampledBitmap(0, 0, coverFile(40, 30).path))
    }
}
