package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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

/** J27: the webtoon strip stacks a book's pages at its width, reports the page it scrolls to and comes back to a position. */
@RunWith(RobolectricTestRunner::class)
class WebtoonRecyclerViewTest {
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

    /** The page views in sight, all with their images. */
    private fun shown(strip: WebtoonRecyclerView): Boolean =
        pages(strip).filter { it.bottom > 0 && it.top < strip.height }.let { v -> v.isNotEmpty() && v.all { it.pageBitmap != null && it.height > 1 } }

    private fun openStrip(configure: (WebtoonRecyclerView) -> Unit = {}): WebtoonRecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().also { controller = it }.get()
        val strip = WebtoonRecyclerView(activity)
        configure(strip)
        activity.setContentView(strip, FrameLayout.LayoutParams(1000, 1500))
        strip.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY),
        )
        strip.layout(0, 0, 1000, 1500)
        strip.beginLoad(BookSource2(book, scope))
        idleUntil { strip.adapter != null && shown(strip) }
        return strip
    }

    @Test
    fun stacksThePagesVerticallyAtTheStripsWidth() {
        val strip = openStrip()
        assertEquals(PageRef("strip", 0), strip.current())
        assertEquals(Color.RED, pages(strip)[0].pageBitmap!!.getPixel(100, 300))
        // Down to where pages 0 and 1 meet, 2000 below the top.
        strip.scrollBy(0, 2000)
        idle()
        idleUntil { shown(strip) }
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
}
