/*
 * Checks PageViewHolder.bindPage on a real ReaderPagerView inside a Robolectric activity, fed by a
 * PageSource whose pages can be held back, made to fail or animated. firstHolder sizes the pager
 * by hand, starts loading through BookSource2 on a main-dispatcher scope, and runs the main looper
 * until position 0 shows a bitmap. Each test then rebinds that holder and polls until the expected
 * load state or pixel appears. close() releases the gate, cancels the scope and destroys the
 * activity.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.brabenia.reader.app.finishStartupWork
import kotlinx.coroutines.CompletableDeferred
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

/** The paged reader's pages bind through PageViewHolder.bindPage, which launches PageLoadTask: stale loads, retries, GIF pages. */
@RunWith(RobolectricTestRunner::class)
class PageViewHolderTest {
    @After
    fun finishStart() = finishStartupWork()

    /** Five plain-colour pages: page 3 waits for [gate], page 2 can't be decoded, page 1 is a GIF of three frames. */
    private class GatedBook : PageSource {
        // One colour per page, so reading a pixel shows which page's bitmap the view holds; page 4
        // is CYAN.
        val colours = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN)
        // Stays open until the stale-load test or close() completes it, so page 3's render stays
        // suspended until then.
        val gate = CompletableDeferred<Unit>()
        override val id = "gated"
        override val isRemoteBacked = false
        override suspend fun pageCount() = colours.size
        override suspend fun pageInfo(index: Int) = PageInfo(index, 400, 600, "image/png")
        override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap? {
            // Every attempt throws, so each retry fails again and only the retry count changes.
            if (index == 2) throw IllegalStateException("broken page")
            if (index == 3) gate.await()
            return Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(colours[index]) }
        }
        override suspend fun renderTile(request: TileRequest): Bitmap? = null
        // Frame 0 is GREEN, the same colour as page 1's preview.
        override suspend fun pageAnimation(index: Int): FrameSource? = if (index != 1) null else object : FrameSource {
            override val frameCount = 3
            override fun delayMs(index: Int) = 100
            override fun renderFrame(index: Int, width: Int, height: Int): Bitmap =
                Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(frames[index]) }
        }
        override fun close() {}
        // Declared after the object that reads it, but read only inside renderFrame, by which time
        // it is set.
        val frames = intArrayOf(Color.GREEN, Color.MAGENTA, Color.GRAY)
    }

    private val book = GatedBook()
    /**
     * With a SupervisorJob, page 2's failing load cannot cancel the scope or the other loads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Kept so close() can destroy the activity; it stays null if a test never built one.
     */
    private var controller: ActivityController<Activity>? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Real sleeps between looper runs let loads on other threads progress; after 10 s of wall time
     * it stops and fails the assert.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            idle()
        }
        assertTrue(done())
    }

    @After
    fun close() {
        // Released first so no render stays suspended on it; complete does nothing if the test
        // already released it.
        book.gate.complete(Unit)
        scope.cancel()
        controller?.pause()?.stop()?.destroy()
        idle()
    }

    /** The holder of the page shown first, once its image is there. */
    private fun firstHolder(): Pair<ReaderPagerView, PageViewHolder> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().also { controller = it }.get()
        val pager = ReaderPagerView(activity)
        activity.setContentView(pager, FrameLayout.LayoutParams(1000, 1500))
        // Measured and laid out by hand because the window is never drawn; this gives the pager a
        // size so it binds holders.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1000, 1500)
        pager.beginLoad(BookSource2(book, scope))
        idleUntil { (pager.findViewHolderForAdapterPosition(0) as? PageViewHolder)?.pageView?.pageBitmap != null }
        return pager to pager.findViewHolderForAdapterPosition(0) as PageViewHolder
    }

    @Test
    fun aLoadStartedByAnEarlierBindNeverReachesTheView() {
        val (pager, holder) = firstHolder()
        val args = pager.adapter as BindArgs
        // Page 3 hangs on the gate, so the later bind for page 4 finishes first; releasing the
        // gate afterwards lets page 3's load end, and it must not replace page 4.
        holder.bindPage(args, PageRef(book.id, 3))
        holder.bindPage(args, PageRef(book.id, 4))
        idleUntil { holder.pageView.pageLoadState == PageLoaded }
        book.gate.complete(Unit)
        // The sleep gives page 3's render time to return on its own thread before the looper runs
        // what it posted.
        Thread.sleep(100)
        repeat(5) { idle() }
        assertEquals(4, holder.pageView.pageIndex)
        assertEquals(Color.CYAN, holder.pageView.pageBitmap!!.getPixel(10, 10))
    }

    @Test
    fun aClickOnAFailedPageLoadsItAgainAndCountsTheRetry() {
        val (pager, holder) = firstHolder()
        holder.bindPage(pager.adapter as BindArgs, PageRef(book.id, 2))
        // The first failed load leaves retryCount at 1, and each click adds one.
        idleUntil { (holder.pageView.pageLoadState as? PageLoadFailed)?.retryCount == 1 }
        assertEquals("broken page", (holder.pageView.pageLoadState as PageLoadFailed).error.message)
        assertTrue(holder.pageView.performClick())
        idleUntil { (holder.pageView.pageLoadState as? PageLoadFailed)?.retryCount == 2 }
    }

    @Test
    fun aGifPageCountsAsPlayingUntilItsHolderIsRebound() {
        val (pager, holder) = firstHolder()
        val args = pager.adapter as BindArgs
        holder.bindPage(args, PageRef(book.id, 1))
        idleUntil { AnimatedPages.pages[book.id]?.contains(1) == true }
        // The activity's window is not shown here: the page only waits and keeps its preview (frame 0).
        assertTrue(holder.pageView.windowVisibility != View.VISIBLE)
        // About 400 ms pass, several 100 ms frame delays, yet the bitmap still shows the GREEN
        // preview.
        repeat(20) { Thread.sleep(20); idle() }
        assertEquals(Color.GREEN, holder.pageView.pageBitmap!!.getPixel(10, 10))
        holder.bindPage(args, PageRef(book.id, 4))
        idleUntil { holder.pageView.pageBitmap?.getPixel(10, 10) == Color.CYAN }
        // Rebinding the holder to page 4 removes page 1 from the book's set of playing pages.
        assertTrue(AnimatedPages.pages[book.id]?.contains(1) != true)
    }
}
