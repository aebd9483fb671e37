package unnamed

import android.graphics.Color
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
import org.junit.Assert.assertSame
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

/** The curl page-turn mode shows the reader's pages on the curl view, whose turns move to the next page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CurlPageTurnTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    /**
     * Runs the main looper a little, with the layout pass a device's next frame would give the reader,
     * and one frame of the curl view's renderer (CurlRenderer) as its GL thread would run it: no GL
     * context draws under Robolectric (its GL calls do nothing), but the renderer applies the view's
     * queued commands to its page slots.
     */
    private fun frame(reader: PageRenderer?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        (reader?.parent as? View)?.takeIf { reader.isLayoutRequested }?.let { relayout(it) }
        reader?.curlViewer?.renderer?.let { renderer ->
            if (!renderer.ready) renderer.onSurfaceCreated(null, null)
            renderer.onDrawFrame(null)
        }
    }

    /** The renderer's page in [side]: its texture and whether a page is loaded. */
    private fun CurlView.slot(side: PageSide) = renderer.pages[side] as PageState2

    /** The page index the curl view put in [side]. */
    private fun CurlView.pageIn(side: PageSide) = slotPage[side]

    /** Opens a three-page book (red, green, blue) in the reader route with the curl turn chosen; returns the reader once the curl view shows page 0. */
    private fun openWithCurl(): PageRenderer {
        val file = colourBook(tmp.newFile("three.cbz"), Color.RED, Color.GREEN, Color.BLUE)
        // The reader settings' page-turn mode: curl.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "curl").commit()
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), "three.cbz", null, null), null))
        // The book opens; the curl view takes the paged viewer's place and its front slot gets page 0,
        // its right slot page 1.
        var reader: PageRenderer? = null
        rule.waitUntil(10_000) {
            reader = root()?.let { findReader(it) }
            frame(reader)
            val curl = reader?.curlViewer
            curl != null && curl.slot(PageSide.FRONT).loaded && curl.slot(PageSide.RIGHT).loaded && curl.width > 0
        }
        return reader!!
    }

    @Test
    fun theCurlModeShowsPagesOnTheCurlViewAndATapTurnsToTheNextPage() {
        assertTrue(TrialLimiter.isTrialActive)
        val reader = openWithCurl()
        val curl = reader.curlViewer
        assertTrue(reader.curlShown)
        assertSame(reader, curl.parent)
        assertEquals(null, reader.scrollViewer.parent)
        assertEquals(3, curl.pageCount)
        assertEquals(0, curl.pageIn(PageSide.FRONT))
        val page0 = curl.slot(PageSide.FRONT).texture
        val page1 = curl.slot(PageSide.RIGHT).texture

        // A tap on the right of the page curls it forward; once the curl has run, page 1 lies in front.
        val now = SystemClock.uptimeMillis()
        val x = curl.width * 0.9f
        val y = curl.height / 2f
        rule.runOnIdle {
            curl.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
            curl.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        rule.waitUntil(5_000) { frame(reader); curl.currentPage == 1 && !curl.animating }
        // The renderer rotated its slots forward: page 1's texture lies in front, page 0's on the left.
        assertEquals(page1, curl.slot(PageSide.FRONT).texture)
        assertEquals(page0, curl.slot(PageSide.LEFT).texture)
        assertTrue(curl.slot(PageSide.LEFT).loaded)
        assertEquals(1, curl.pageIn(PageSide.FRONT))
        assertEquals(1, reader.shownPage())

        // Choosing the slide turn puts the paged viewer back, at the page the curl view showed.
        rule.runOnIdle { reader.applySettings(ReaderUiConfig(pageTurnMode = FlipStyle.SLIDE)) }
        rule.waitUntil(5_000) { frame(reader); reader.scrollViewer.currentPageIndex() == 1 }
        assertSame(reader, reader.scrollViewer.parent)
        assertEquals(null, curl.parent)
    }

    /** Drags across the curl view from [fromX] to [toX] (fractions of its width), slowly enough not to fling. */
    private fun drag(curl: CurlView, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        val y = curl.height / 2f
        val steps = 5
        rule.runOnIdle {
            curl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, curl.width * fromX, y, 0))
            for (i in 1..steps) {
                val x = curl.width * (fromX + (toX - fromX) * i / steps)
                curl.dispatchTouchEvent(MotionEvent.obtain(t, t + 400L * i, MotionEvent.ACTION_MOVE, x, y, 0))
            }
            curl.dispatchTouchEvent(MotionEvent.obtain(t, t + 400L * steps + 400, MotionEvent.ACTION_UP, curl.width * toX, y, 0))
        }
    }

    /** CurlView's release rules: a drag short of 35% of the way rolls the page back flat; a longer one turns it. */
    @Test
    fun aShortDragRollsThePageBackAndALongDragTurnsIt() {
        val reader = openWithCurl()
        val curl = reader.curlViewer
        drag(curl, 0.9f, 0.8f)
        val page0 = curl.slot(PageSide.FRONT).texture
        val page1 = curl.slot(PageSide.RIGHT).texture
        drag(curl, 0.9f, 0.8f)
        rule.waitUntil(5_000) { frame(reader); curl.turnAnimator == null && curl.renderer.currentSide == null }
        assertEquals(0, curl.currentPage)
        assertEquals(page0, curl.slot(PageSide.FRONT).texture)

        drag(curl, 0.9f, 0.2f)
        rule.waitUntil(5_000) { frame(reader); curl.currentPage == 1 && !curl.animating }
        assertEquals(page1, curl.slot(PageSide.FRONT).texture)
        assertEquals(1, reader.shownPage())
    }
}
