package unnamed

import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Zoom on the reader route (its name ends in ReaderRouteTest, so it runs with the Compose tests):
 * a long press on the paged reader's page magnifies the page under the finger by the settings'
 * factor, the magnified page follows the finger and release restores it; a double tap zooms in and
 * a second one zooms back out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZoomReaderRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    /** Shows a two-page book on the reader route with the page-turn [mode] and [factor] as the hold-zoom factor; returns the route area's view. */
    private fun openBook(mode: String, factor: Float): () -> View? {
        ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", mode)
            .putFloat("hold_zoom_factor", factor).commit()
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(colourBook(tmp.newFile("two.cbz"), Color.RED, Color.GREEN)), "two.cbz", null, null), null))
        return root
    }

    /** Opens the book with slide turns; returns its page 0 view and the pager once the page is decoded. */
    private fun openPage(factor: Float): Pair<PanelReaderView, ReaderPagerView> {
        val version = BitmapCache.cacheVersion.value
        val root = openBook("slide", factor)
        var page: PanelReaderView? = null
        rule.waitUntil(10_000) {
            idle(50)
            page = shownFirstPage(root())
            page?.pageBitmap != null && page!!.width > 0
        }
        // in CI (2 cores) the second double tap once found the page still zoomed after the cover save
        rule.awaitCoverSave(version)
        return page!! to page!!.parent as ReaderPagerView
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Sends one touch event to the pager at the page view's point (x, y), as the screen would. */
    private fun touch(page: PanelReaderView, downTime: Long, action: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, page.left + x, page.top + y, 0)
        (page.parent as View).dispatchTouchEvent(event)
        event.recycle()
    }

    private fun pagePoint(page: PanelReaderView, x: Float, y: Float) = PointF().also { page.mapScreenToPage(x, y, it) }

    private fun assertSamePoint(expected: PointF, actual: PointF) {
        assertEquals(expected.x, actual.x, 0.5f)
        assertEquals(expected.y, actual.y, 0.5f)
    }

    @Test
    fun aLongPressMagnifiesUnderTheFingerWhichItFollowsUntilRelease() {
        val (page, _) = openPage(3f)
        val x = page.width / 2f
        val y = page.height / 2f
        val pressed = pagePoint(page, x, y)
        val step = pagePoint(page, x + 30f, y).x - pressed.x

        val down = SystemClock.uptimeMillis()
        touch(page, down, MotionEvent.ACTION_DOWN, x, y)
        // The long press fires after the system's timeout; the magnification then grows for 250 ms.
        idle(1_000)
        assertTrue(page.holdZooming)
        assertEquals(3f, page.currentZoom, 1e-3f)
        // The pressed page point stays under the finger, magnified three times.
        assertSamePoint(pressed, pagePoint(page, x, y))
        assertEquals(step / 3f, pagePoint(page, x + 30f, y).x - pressed.x, 0.5f)

        // The magnified page moves with the finger: the pressed point is under it at its new place.
        touch(page, down, MotionEvent.ACTION_MOVE, x + 30f, y + 40f)
        idle(20)
        assertEquals(3f, page.currentZoom, 1e-3f)
        assertSamePoint(pressed, pagePoint(page, x + 30f, y + 40f))

        // Release: the page goes back to how it was before the press.
        touch(page, down, MotionEvent.ACTION_UP, x + 30f, y + 40f)
        idle(500)
        assertFalse(page.holdZooming)
        assertEquals(1f, page.currentZoom, 1e-3f)
        assertSamePoint(pressed, pagePoint(page, x, y))
    }

    @Test
    fun aDoubleTapZoomsInAndASecondOneZoomsBackOut() {
        val (page, pager) = openPage(2f)
        val x = page.width / 2f
        val y = page.height / 2f
        val fitted = pagePoint(page, x, y)
        fun doubleTap() {
            val t = SystemClock.uptimeMillis()
            touch(page, t, MotionEvent.ACTION_DOWN, x, y)
            touch(page, t, MotionEvent.ACTION_UP, x, y)
            idle(100)
            val t2 = SystemClock.uptimeMillis()
            touch(page, t2, MotionEvent.ACTION_DOWN, x, y)
            touch(page, t2, MotionEvent.ACTION_UP, x, y)
            idle(500)
        }
        doubleTap()
        assertEquals(2f, page.currentZoom, 1e-3f)
        assertSamePoint(fitted, pagePoint(page, x, y))
        doubleTap()
        assertEquals(1f, page.currentZoom, 1e-3f)
        assertSamePoint(fitted, pagePoint(page, x, y))
        // Neither tap turned the page.
        assertEquals(0, pager.currentPageIndex())
    }

    /** The settings' default turn, curl: its view magnifies on a long press and zooms on a double tap too (ViewGestureListener kind 1). */
    @Test
    fun theCurlViewMagnifiesOnALongPressAndZoomsOnADoubleTap() {
        val root = openBook("curl", 3f)
        var reader: PageRenderer? = null
        rule.waitUntil(10_000) {
            idle(50)
            reader = root()?.let { findReader(it) }
            (reader?.parent as? View)?.takeIf { reader!!.isLayoutRequested }?.let { relayout(it) }
            // One frame of the curl view's renderer, as its GL thread would run it (no GL context draws here).
            reader?.curlViewer?.renderer?.run { if (!ready) onSurfaceCreated(null, null); onDrawFrame(null) }
            (reader?.curlViewer?.renderer?.pages?.get(PageSide.FRONT) as PageState2?)?.loaded == true && reader!!.curlViewer.width > 0
        }
        val curl = reader!!.curlViewer
        val x = curl.width / 2f
        val y = curl.height / 2f
        fun send(downTime: Long, action: Int, px: Float = x, py: Float = y) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, px, py, 0)
            curl.dispatchTouchEvent(event)
            event.recycle()
        }
        fun scale() = curl.renderer.transform.first

        val down = SystemClock.uptimeMillis()
        send(down, MotionEvent.ACTION_DOWN)
        idle(1_000)
        assertTrue(curl.holdZooming)
        assertEquals(3f, scale(), 1e-3f)
        send(down, MotionEvent.ACTION_MOVE, x + 30f, y + 40f)
        send(down, MotionEvent.ACTION_UP, x + 30f, y + 40f)
        idle(500)
        assertFalse(curl.holdZooming)
        assertEquals(1f, scale(), 1e-3f)

        fun doubleTap() {
            val t = SystemClock.uptimeMillis()
            send(t, MotionEvent.ACTION_DOWN)
            send(t, MotionEvent.ACTION_UP)
            idle(100)
            val t2 = SystemClock.uptimeMillis()
            send(t2, MotionEvent.ACTION_DOWN)
            send(t2, MotionEvent.ACTION_UP)
            idle(500)
        }
        doubleTap()
        assertEquals(2f, scale(), 1e-3f)
        doubleTap()
        assertEquals(1f, scale(), 1e-3f)
        assertEquals(0, curl.currentPage)
    }
}
