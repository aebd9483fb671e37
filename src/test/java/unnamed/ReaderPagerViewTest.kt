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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The paged reader shows a book's pages, reverses for right-to-left reading and jumps to a page. */
@RunWith(RobolectricTestRunner::class)
class ReaderPagerViewTest {
    @After
    fun finishStart() = finishStartupWork()

    /** Five pages, each a plain colour of its own. */
    private class ColourBook : PageSource {
        val colours = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN)
        override val id = "colours"
        override val isRemoteBacked = false
        override suspend fun pageCount() = colours.size
        override suspend fun pageInfo(index: Int) = PageInfo(index, 400, 600, "image/png")
        override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap =
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(colours[index]) }
        override suspend fun renderTile(request: TileRequest): Bitmap? = null
        override fun close() {}
    }

    private val book = ColourBook()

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

    /** Ends the load work and the activity, so that no page work runs on into the next test. */
    @After
    fun closePager() {
        scope.cancel()
        controller?.pause()?.stop()?.destroy()
        idle()
    }

    private fun openPager(configure: (ReaderPagerView) -> Unit = {}): ReaderPagerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().also { controller = it }.get()
        val pager = ReaderPagerView(activity)
        configure(pager)
        activity.setContentView(pager, FrameLayout.LayoutParams(1000, 1500))
        pager.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY),
        )
        pager.layout(0, 0, 1000, 1500)
        pager.beginLoad(BookSource2(book, scope))
        idleUntil { shownPage(pager)?.pageBitmap != null }
        return pager
    }

    /** The page view filling the pager, if one does. */
    private fun shownPage(pager: ReaderPagerView): PanelReaderView? =
        (0 until pager.childCount).map { pager.getChildAt(it) as PanelReaderView }
            .firstOrNull { it.left == 0 && it.width == pager.width }

    @Test
    fun opensOnTheFirstPageShowingItsImage() {
        val pager = openPager()
        val page = shownPage(pager)!!
        assertEquals(0, page.pageIndex)
        assertEquals(PageRef("colours", 0), pager.current())
        assertEquals(Color.RED, page.pageBitmap!!.getPixel(100, 150))
        // Left to right: the next page lies to the right, nothing to the left of the first page.
        assertTrue(pager.canScrollHorizontally(1))
        assertFalse(pager.canScrollHorizontally(-1))
    }

    @Test
    fun rightToLeftPutsTheNextPageOnTheLeft() {
        val pager = openPager { it.applyConfig(ReaderUiConfig(rtl = true)) }
        assertEquals(0, pager.current()!!.index)
        assertTrue(pager.canScrollHorizontally(-1))
        assertFalse(pager.canScrollHorizontally(1))
        // Page 1 is laid out left of page 0.
        pager.scrollBy(-300, 0)
        idle()
        assertEquals(1, (pager.findChildViewUnder(150f, 750f) as PanelReaderView).pageIndex)
        assertEquals(0, (pager.findChildViewUnder(850f, 750f) as PanelReaderView).pageIndex)
    }

    @Test
    fun turningToAPageMovesThereAndReportsIt() {
        val settled = ArrayList<Int>()
        val pager = openPager { it.onPageSettled = { page -> settled.add(page) } }
        val adapter = pager.adapter as BindArgs

        // A sliding turn scrolls there; the page is reported once the pager comes to rest.
        pager.turnToPage(3)
        idleUntil { pager.scrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE && settled.isNotEmpty() }
        assertEquals(listOf(3), settled)
        assertEquals(3, pager.current()!!.index)
        assertEquals(3, adapter.currentPage)
        idleUntil { shownPage(pager)?.pageBitmap != null }
        assertEquals(Color.YELLOW, shownPage(pager)!!.pageBitmap!!.getPixel(10, 10))

        // An instant turn (page turn "none") jumps and reports at once.
        pager.applyConfig(ReaderUiConfig(pageTurnMode = PageTurnMode.NONE))
        pager.turnToPage(1)
        assertEquals(listOf(3, 1), settled)
        idle()
        assertEquals(1, pager.current()!!.index)
        // The reading position names the page at the centre.
        assertEquals(PageRef("colours", 1), pager.capturePosition()!!.page)
    }

    @Test
    fun anEinkTurnLoadsThePageFirstAndDropsAStaleLoad() {
        val settled = ArrayList<Int>()
        val loading = ArrayList<Boolean>()
        val pager = openPager {
            it.applyConfig(ReaderUiConfig(pageTurnMode = PageTurnMode.NONE).copy(eink = true))
            it.onPageSettled = { page -> settled.add(page) }
            it.onEinkTurnLoading = { on -> loading.add(on) }
        }
        loading.clear()
        // Page 4 is not decoded yet: the turn waits for it, with the loading signal on.
        pager.turnToPage(4)
        assertEquals(4, pager.pendingPageIndex)
        assertEquals(listOf(true), loading)
        idleUntil { settled == listOf(4) }
        assertEquals(-1, pager.pendingPageIndex)
        assertEquals(listOf(true, false), loading)
        assertEquals(4, pager.current()!!.index)

        // A newer turn replaces a pending one: only the last page asked for is turned to.
        pager.turnToPage(2)
        pager.turnToPage(3)
        idleUntil { settled.size == 2 }
        idle(200)
        assertEquals(listOf(4, 3), settled)
        assertEquals(3, pager.current()!!.index)
    }

    @Test
    fun anInstantSwipePastTheLastPageReportsTheBoundaryOnce() {
        val boundary = ArrayList<Boolean>()
        val pager = openPager {
            it.applyConfig(ReaderUiConfig(pageTurnMode = PageTurnMode.NONE))
            it.onBoundarySwipe = { forward -> boundary.add(forward) }
        }
        pager.turnToPage(4)
        idle()
        // A leftward swipe of 300 px on the last page asks for the next chapter, once.
        val t = SystemClock.uptimeMillis()
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 700f, 750f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 550f, 750f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 400f, 750f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 400f, 750f, 0))
        idle()
        assertEquals(listOf(true), boundary)
    }
}
