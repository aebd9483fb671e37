package unnamed

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reader's page view fits a page to the screen and zooms on a double tap. */
@RunWith(RobolectricTestRunner::class)
class PanelReaderViewTest {
    @After
    fun finishStart() = finishStartupWork()

    /** A 1000 x 2000 view showing a 1000 x 2000 page from a half-size (500 x 1000) preview. */
    private fun pageView(previewWidth: Int = 400): PanelReaderView {
        val view = PanelReaderView(ApplicationProvider.getApplicationContext())
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
        )
        view.layout(0, 0, 1000, 2000)
        val preview = Bitmap.createBitmap(previewWidth, 1000, Bitmap.Config.ARGB_8888)
        view.setPageImage(preview, previewWidth * 2, 2000)
        return view
    }

    private fun pagePoint(view: PanelReaderView, x: Float, y: Float): PointF =
        PointF().also { view.mapScreenToPage(x, y, it) }

    private fun touch(view: PanelReaderView, downTime: Long, time: Long, action: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(downTime, time, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun doubleTap(view: PanelReaderView, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        touch(view, t, t, MotionEvent.ACTION_DOWN, x, y)
        touch(view, t, t + 50, MotionEvent.ACTION_UP, x, y)
        touch(view, t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y)
        touch(view, t + 150, t + 200, MotionEvent.ACTION_UP, x, y)
        // The zoom animation runs for 280 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun assertPoint(expectedX: Float, expectedY: Float, actual: PointF) {
        assertEquals(expectedX, actual.x, 0.5f)
        assertEquals(expectedY, actual.y, 0.5f)
    }

    @Test
    fun pageIsFittedToTheViewAndCentred() {
        // An 800 x 2000 page fits the 2000 px height at scale 1 and is centred across: 100 px
        // margins left and right.
        val view = pageView()
        assertPoint(0f, 0f, pagePoint(view, 100f, 0f))
        assertPoint(800f, 2000f, pagePoint(view, 900f, 2000f))
        assertPoint(400f, 1000f, pagePoint(view, 500f, 1000f))
    }

    @Test
    fun doubleTapZoomsInOnTheTapAndASecondOneZoomsBackOut() {
        val view = pageView()
        // At fit, the screen point (600, 1200) shows page point (500, 1200).
        assertPoint(500f, 1200f, pagePoint(view, 600f, 1200f))

        doubleTap(view, 600f, 1200f)
        assertEquals(2f, view.currentZoom, 1e-3f)
        // The tapped page point is now in the middle of the view, and a screen step of 2 px is one
        // page unit.
        assertPoint(500f, 1200f, pagePoint(view, 500f, 1000f))
        assertPoint(550f, 1200f, pagePoint(view, 600f, 1000f))

        doubleTap(view, 300f, 300f)
        assertEquals(1f, view.currentZoom, 1e-3f)
        assertPoint(0f, 0f, pagePoint(view, 100f, 0f))
        assertPoint(400f, 1000f, pagePoint(view, 500f, 1000f))
    }

    @Test
    fun doubleTapNearTheEdgeKeepsThePageOnScreen() {
        val view = pageView()
        // Tapping the top-left corner of the page: centring it would pull the page's edge into the
        // view, so the pan stops where the page edge meets the view edge.
        doubleTap(view, 110f, 10f)
        assertEquals(2f, view.currentZoom, 1e-3f)
        assertPoint(0f, 0f, pagePoint(view, 0f, 0f))
    }

    /** A book whose tiles are plain bitmaps of the requested size; it records what was asked. */
    private class TileBook : PageSource {
        val requests = java.util.Collections.synchronizedList(ArrayList<TileRequest>())
        override val id = "book"
        override val isRemoteBacked = false
        override suspend fun pageCount() = 1
        override suspend fun pageInfo(index: Int) = PageInfo(index, 800, 2000, "image/png")
        override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap? = null
        override suspend fun renderTile(request: TileRequest): Bitmap {
            requests.add(request)
            return Bitmap.createBitmap(request.targetWidth, request.targetHeight, Bitmap.Config.ARGB_8888)
        }
        override fun close() {}
    }

    @Test
    fun zoomingInDecodesTheVisibleTilesOnceAndTheCacheServesThemAfterwards() {
        val view = pageView()
        val book = TileBook()
        val ready = ArrayList<TileKey>()
        val loader = PageLoader(book, BookSource2.PageCache())
        loader.onTileReady = { key: TileKey -> ready.add(key); Unit }
        val cache = BitmapMemoryCache(64L shl 20)
        TileCacheRegistry.caches[loader] = cache
        view.tileHost = loader
        view.tileCache = cache
        view.pageIndex = 0

        // At fit no tiles are needed: the preview is sharp enough.
        view.requestTiles()
        assertEquals(0, book.requests.size)

        // Zoom 2 centred on page point (500, 1200) shows page x 250..750, y 700..1700. Level-1
        // tiles are 256 page units (512 px on screen): columns 0-2 and rows 2-6.
        doubleTap(view, 600f, 1200f)
        val deadline = System.currentTimeMillis() + 10_000
        while (ready.size < 15 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(15, ready.size)
        assertEquals(15, book.requests.size)
        assertEquals(setOf(0, 1, 2), ready.map { it.x }.toSet())
        assertEquals(setOf(2, 3, 4, 5, 6), ready.map { it.y }.toSet())
        assertEquals(setOf(1), ready.map { it.level }.toSet())
        // Each tile is read at full page resolution: 256 page units into 512 px.
        val first = book.requests.first { it.sourceX == 0 && it.sourceY == 512 }
        assertEquals(256, first.sourceWidth)
        assertEquals(512, first.targetWidth)
        assertEquals(15, cache.entries.size)

        // Asking again finds every tile in the cache: no decode, each reported ready at once.
        view.requestTiles()
        assertEquals(15, book.requests.size)
        assertEquals(30, ready.size)
    }

    @Test
    fun tilesEvictedFromAFullCacheArePooledUpToThePoolsCapAndRecycledPastIt() {
        val view = pageView()
        val book = TileBook()
        val ready = ArrayList<TileKey>()
        val loader = PageLoader(book, BookSource2.PageCache())
        loader.onTileReady = { key: TileKey -> ready.add(key); Unit }
        // Room for four 512 x 512 tiles (1 MiB each); the pool (cap 32 MiB) already holds 29 MiB.
        val cache = BitmapMemoryCache(4L shl 20)
        TileCacheRegistry.caches[loader] = cache
        view.tileHost = loader
        view.tileCache = cache
        view.pageIndex = 0
        val pool = CacheStats.INSTANCE.sharedState
        val buckets = pool.delegate as HashMap<*, *>
        buckets.clear()
        pool.bits = 29L shl 20
        try {
            doubleTap(view, 600f, 1200f)
            val deadline = System.currentTimeMillis() + 10_000
            while (ready.size < 15 && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(15, ready.size)
            // The cache keeps its four newest tiles; of the eleven it let go, three fit the pool.
            assertEquals(4, cache.entries.size)
            assertEquals(4L shl 20, cache.currentSize)
            val bucket = buckets[BitmapPoolKey(512, 512, Bitmap.Config.ARGB_8888)] as java.util.ArrayDeque<*>
            assertEquals(3, bucket.size)
            assertEquals(32L shl 20, pool.bits)
            assertEquals(false, bucket.any { (it as Bitmap).isRecycled })
        } finally {
            buckets.clear()
            pool.bits = 0
        }
    }
}
