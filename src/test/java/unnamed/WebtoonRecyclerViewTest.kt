package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.brabenia.reader.app.finishStartupWork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The webtoon strip stacks a book's pages at its width, reports the page it scrolls to and comes back to a position. */
@RunWith(RobolectricTestRunner::class)
class WebtoonRecyclerViewTest {
    @After
    fun finishStart() = finishStartupWork()

    /** Six tall pages (1:3), each a plain colour of its own. */
    private class StripBook : PageSource {
        val colours = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA)
        override val id = "strip"
        override val isRemoteBacked = false
        override suspend fun pageCount() = colours.size
        override suspend fun pageInfo(index: Int) = PageInfo(index, 400, 1200, "image/png")
        override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap =
            Bitmap.createBitmap(200, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(colours[index]) }
        override suspend fun renderTile(request: TileRequest): Bitmap? = null
        override fun close() {}
    }

    private val book = StripBook()

    private fun idle(millis: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper (and lets the IO work finish) until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            idle()
        }
        assertTrue(done())
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var controller: ActivityController<Activity>? = null

    @After
    fun closeStrip() {
        scope.cancel()
        controller?.pause()?.stop()?.destroy()
        idle()
    }

    private fun pages(strip: WebtoonRecyclerView): List<PanelReaderView> =
        (0 until strip.childCount).map { strip.getChildAt(it) as PanelReaderView }.sortedBy { it.top }

    /**
     * The page views in sight, all with their images. A page whose image has not come yet is 0 high:
     * one at the strip's top (page 0 while the later pages come first) is in sight too.
     */
    private fun shown(strip: WebtoonRecyclerView): Boolean =
        pages(strip).filter { it.bottom >= 0 && it.top < strip.height }.let { v -> v.isNotEmpty() && v.all { it.pageBitmap != null && it.height > 1 } }

    /**
     * Shows the book in a 1000 x 1500 strip. With [warm] its previews are decoded first, as the reader's
     * page cache holds them once read: the pages then have their heights as soon as they are bound, so
     * no page is reported while the images of the others are still coming.
     */
    private fun openStrip(warm: Boolean = true, configure: (WebtoonRecyclerView) -> Unit = {}): WebtoonRecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().also { controller = it }.get()
        val strip = WebtoonRecyclerView(activity)
        configure(strip)
        activity.setContentView(strip, FrameLayout.LayoutParams(1000, 1500))
        strip.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY),
        )
        strip.layout(0, 0, 1000, 1500)
        val cache = BookSource2.PageCache()
        if (warm) runBlocking { for (i in book.colours.indices) BindArgs.decodePreview(book, cache, i, 1000, 1500) }
        strip.beginLoad(BookSource2(book, scope, cache))
        idleUntil { strip.adapter != null && shown(strip) }
        return strip
    }

    @Test
    fun stacksThePagesVerticallyAtTheStripsWidth() {
        val strip = openStrip(warm = false)
        assertEquals(PageRef("strip", 0), strip.current())
        assertEquals(Color.RED, pages(strip)[0].pageBitmap!!.getPixel(100, 300))
        // Down to where pages 0 and 1 meet, 2000 below the top.
        strip.scrollBy(0, 2000)
        idle()
        // page 1's image comes after the scroll: its view is bound again, so both must be in sight
        idleUntil { shown(strip) && pages(strip).count { it.bottom > 0 && it.top < strip.height } == 2 }
        val (first, second) = pages(strip).filter { it.bottom > 0 && it.top < strip.height }
        assertEquals(0, first.pageIndex)
        assertEquals(1, second.pageIndex)
        // A 1:3 page at the strip's width 1000 is 3000 high, the next one starts below it.
        assertEquals(0, first.left)
        assertEquals(1000, first.width)
        assertEquals(3000, first.height)
        assertEquals(-2000, first.top)
        assertEquals(first.bottom, second.top)
        assertEquals(Color.GREEN, second.pageBitmap!!.getPixel(100, 300))
        // Webtoon is always vertical at the fitted width, whatever the settings say.
        strip.applyConfig(ReaderUiConfig(vertical = false, zoomMode = ZoomMode.FIT_SCREEN))
        assertTrue(strip.config.vertical)
        assertEquals(ZoomMode.FIT_WIDTH, strip.config.zoomMode)
    }

    @Test
    fun scrollingReportsThePageAtTheCentre() {
        val settled = ArrayList<Int>()
        val strip = openStrip { it.onPageSettled = { page -> settled.add(page) } }
        val adapter = strip.adapter as BindArgs
        // The centre (750) moves to 4250: page 1 spans 3000..6000.
        strip.scrollBy(0, 3500)
        idle()
        assertEquals(listOf(0, 1), settled)
        assertEquals(1, strip.current()!!.index)
        assertEquals(1, adapter.currentPage)
        // Scrolling within the page reports nothing new.
        strip.scrollBy(0, 1000)
        idle()
        assertEquals(listOf(0, 1), settled)
        strip.scrollBy(0, 1000)
        idle()
        assertEquals(listOf(0, 1, 2), settled)
    }

    @Test
    fun jumpsToAPageAndRestoresAPosition() {
        val strip = openStrip()
        strip.scrollToPage(3)
        idle()
        idleUntil { shown(strip) }
        assertEquals(3, strip.current()!!.index)
        // The page's top is at the strip's top.
        assertEquals(0, pages(strip).first { it.pageIndex == 3 }.top)

        // A position part way down page 4: its top at -900 puts the centre 1650 of 3000 down.
        strip.scrollToPage(4)
        idle()
        idleUntil { shown(strip) && pages(strip).first { it.pageIndex == 4 }.top == 0 }
        strip.scrollBy(0, 900)
        idle()
        idleUntil { shown(strip) }
        val position = strip.capturePosition()!!
        assertEquals(PageRef("strip", 4), position.page)
        assertEquals(0.55f, position.pageFraction, 0.001f)

        strip.scrollToPage(0)
        idle()
        idleUntil { shown(strip) }
        assertEquals(0, strip.current()!!.index)
        strip.restorePosition(position)
        idleUntil { shown(strip) && strip.current()?.index == 4 }
        assertEquals(-900, pages(strip).first { it.pageIndex == 4 }.top)
        assertEquals(0.55f, strip.capturePosition()!!.pageFraction, 0.001f)
    }

    /** Two fingers on the strip's centre line moving from [fromSpan] to [toSpan] apart, then lifted. */
    private fun pinch(strip: WebtoonRecyclerView, fromSpan: Float, toSpan: Float) {
        val down = SystemClock.uptimeMillis()
        var time = down
        fun event(action: Int, span: Float, count: Int = 2): MotionEvent {
            val props = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(count) { MotionEvent.PointerCoords().apply { x = 500f + (if (it == 0) -span else span) / 2; y = 750f; pressure = 1f; size = 1f } }
            time += 16
            return MotionEvent.obtain(down, time, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        strip.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), fromSpan))
        for (step in 1..8) strip.onTouchEvent(event(MotionEvent.ACTION_MOVE, fromSpan + (toSpan - fromSpan) * step / 8))
        strip.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), toSpan))
        strip.onTouchEvent(event(MotionEvent.ACTION_UP, toSpan, 1))
        idle()
    }

    @Test
    fun aPinchZoomsTheWholeStripWithinItsLimits() {
        val scales = ArrayList<Float>()
        val strip = openStrip { it.onWebtoonScale = { scale -> scales.add(scale) } }
        // Spreading the fingers five times wider asks for 5x: the strip stops at 3x.
        pinch(strip, 200f, 1000f)
        assertEquals(listOf(3f), scales)
        assertEquals(3f, strip.config.webtoonScale, 0f)
        idleUntil { pages(strip).first().height == 9000 }
        // One pinch narrows at most to 0.4 of the scale it starts from, and never below half the fitted width.
        pinch(strip, 1000f, 100f)
        assertEquals(1.2f, scales.last(), 0.0001f)
        pinch(strip, 1000f, 100f)
        assertEquals(0.5f, scales.last(), 0f)
        idleUntil { pages(strip).first().height == 1500 }
    }

    @Test
    fun minimumFitWidthKeepsThePagesFromNarrowing() {
        val scales = ArrayList<Float>()
        val strip = openStrip {
            it.applyConfig(ReaderUiConfig(webtoonMinFitWidth = true))
            it.onWebtoonScale = { scale -> scales.add(scale) }
        }
        pinch(strip, 1000f, 200f)
        assertEquals(listOf(1f), scales)
        assertEquals(3000, pages(strip).first().height)
    }

    @Test
    fun holdingAPageZoomsTheStripAroundTheFingerUntilLetGo() {
        var started = 0
        val strip = openStrip { it.onHoldZoomStart = { started++ } }
        val time = SystemClock.uptimeMillis()
        strip.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500f, 750f, 0))
        // Past the long-press timeout the page hands the hold to the strip, which zooms every page 2x
        // (the default hold factor) with the point under the finger (a quarter down page 0) kept there.
        idle(1000)
        assertEquals(1, started)
        idleUntil { pages(strip).first().height == 6000 }
        assertEquals(-750, pages(strip).first().top)
        strip.dispatchTouchEvent(MotionEvent.obtain(time, time + 1100, MotionEvent.ACTION_UP, 500f, 750f, 0))
        idle(500)
        idleUntil { pages(strip).first().height == 3000 }
        assertEquals(0, pages(strip).first().top)
        assertEquals(1f, strip.config.webtoonScale, 0f)
    }

    /**
     * Auto-scroll as PageRenderer.startAutoScroll starts it (the strip's hideTask, PreviewLoopTask's
     * frame): the strip scrolls down on its own and, once it can go no further, stops and says so.
     */
    @Test
    fun autoScrollRunsDownToTheEndOfTheStripAndStops() {
        var ended = 0
        val strip = openStrip { it.onAutoScrollEnd = { ended++ } }
        strip.pendingOffset = 2f
        strip.postOnAnimation(strip.hideTask)
        idleUntil { ended > 0 }
        assertEquals(1, ended)
        assertEquals(0f, strip.pendingOffset, 0f)
        assertTrue(!strip.canScrollVertically(1))
        val last = pages(strip).last()
        assertEquals(5, last.pageIndex)
        assertEquals(1500, last.bottom)
        // Stopped: no frame moves it further or reports the end again.
        idle(1000)
        assertEquals(1, ended)
    }

    @Test
    fun aDragAtTwiceTheWidthMovesTheTextureWithThePages() {
        val strip = openStrip()
        strip.setWebtoonScale(2f)
        idleUntil { shown(strip) && pages(strip).first().height == 6000 }
        val top = pages(strip).first { it.pageIndex == 0 }.top
        val time = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, at: Long) = strip.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, 500f, y, 0))
        send(MotionEvent.ACTION_DOWN, 1400f, 0)
        // With room to pan sideways, a 30px move takes the drag over from the list.
        send(MotionEvent.ACTION_MOVE, 1370f, 16)
        // Then 30 steps of 300px up: the strip goes 9000 down, page 0 leaves and page 1 comes to the top.
        for (step in 1..30) send(MotionEvent.ACTION_MOVE, 1370f - 300f * step, 16L + 16 * step)
        send(MotionEvent.ACTION_CANCEL, 1370f - 9000f, 600)
        assertEquals(top + 6000 - 9000, pages(strip).first { it.pageIndex == 1 }.top)
        assertEquals(-9000f, strip.tileOffsetY, 0f)
    }
}
