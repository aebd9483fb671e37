package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The ripple page-turn mode shows the reader's pages on the ripple view, whose turns move to the next page; "none" turns at once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RipplePageTurnTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Runs the main looper a little, with the layout pass a device's next frame would give the reader. */
    private fun frame(reader: PageRenderer?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        (reader?.parent as? View)?.takeIf { reader.isLayoutRequested }?.let { relayout(it) }
    }

    private fun Bitmap.centre() = getPixel(width / 2, height / 2)

    /** A stored book (by default three pages: red, green, blue) opened by its uri through the reader route with the page-turn [mode] chosen in the settings. */
    private fun openWith(mode: String, colours: IntArray = intArrayOf(Color.RED, Color.GREEN, Color.BLUE), ready: (PageRenderer) -> Boolean): Pair<PageRenderer, AppDatabase> {
        val file = colourBook(tmp.newFile("three.cbz"), *colours)
        val db = AppDatabase.baseMigration.getInstance(app)
        uri = Uri.fromFile(file).toString()
        runBlocking {
            db.bookDao().upsert(BookEntity(
                uri, uri, "Three", "ZIP", 1L, 2L, "fp", colours.size, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 2,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
        }
        app.getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", mode).commit()
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), "three.cbz", null, null), null))
        var reader: PageRenderer? = null
        rule.waitUntil(10_000) {
            reader = root()?.let { findReader(it) }
            frame(reader)
            reader?.let(ready) == true
        }
        return reader!! to db
    }

    /** Opens the book with the ripple turn; returns once the ripple view shows page 0 with page 1 loaded beside it. */
    private fun openWithRipple(): Pair<PageRenderer, AppDatabase> =
        openWith("ripple") { it.rippleShown && it.rippleViewer.width > 0 && it.rippleViewer.pageCount == 3 && it.rippleViewer.canTurn(true) }

    /**
     * Waits for the turn under way to settle and plays the GL thread's part, which Robolectric has
     * not: the renderer draws the settled frame and reports it, which retires the turn.
     */
    private fun settle(reader: PageRenderer) {
        val ripple = reader.rippleViewer
        rule.waitUntil(5_000) { frame(reader); ripple.activeTurn?.settled != false }
        rule.runOnIdle { ripple.pageState.onDrawFrame(null) }
        rule.waitUntil(5_000) { frame(reader); ripple.activeTurn == null }
    }

    private var uri = ""

    /** The stored book's page and progress. */
    private fun progress(db: AppDatabase) = runBlocking { db.bookDao().findById(uri)!!.let { it.currentPage to it.progress } }

    @Test
    fun theRippleModeShowsPagesOnTheRippleViewAndATapTurnsToTheNextPage() {
        assertTrue(TrialLimiter.isTrialActive)
        val (reader, db) = openWithRipple()
        val ripple = reader.rippleViewer
        assertSame(reader, ripple.parent)
        assertEquals(null, reader.scrollViewer.parent)
        assertEquals(Color.RED, ripple.pageState.frame.currentPage!!.bitmap.centre())

        // A tap on the right of the page ripples it forward; once the turn has settled, page 1 shows
        // and the book's progress follows.
        val now = SystemClock.uptimeMillis()
        val x = ripple.width * 0.9f
        val y = ripple.height / 2f
        rule.runOnIdle {
            ripple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
            ripple.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        settle(reader)
        assertEquals(1, ripple.currentPage)
        assertEquals(Color.GREEN, ripple.pageState.frame.currentPage!!.bitmap.centre())
        assertEquals(1, reader.shownPage())
        rule.waitUntil(5_000) { frame(reader); progress(db) == (1 to 0.5f) }

        // Choosing the slide turn puts the paged viewer back, at the page the ripple view showed.
        rule.runOnIdle { reader.applySettings(ReaderUiConfig(pageTurnMode = FlipStyle.SLIDE)) }
        rule.waitUntil(5_000) { frame(reader); reader.scrollViewer.currentPageIndex() == 1 }
        assertSame(reader, reader.scrollViewer.parent)
        assertEquals(null, ripple.parent)
    }

    /** Drags across the ripple view from [fromX] to [toX] (fractions of its width), slowly enough not to fling. */
    private fun drag(view: View, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        val steps = 5
        rule.runOnIdle {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width * fromX, y, 0))
            for (i in 1..steps) {
                val x = view.width * (fromX + (toX - fromX) * i / steps)
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400L * i, MotionEvent.ACTION_MOVE, x, y, 0))
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400L * steps + 400, MotionEvent.ACTION_UP, view.width * toX, y, 0))
        }
    }

    /** PageFlipView's release rules: a slow drag short of 46% of the way falls back; a longer one turns the page. */
    @Test
    fun aShortDragFallsBackAndALongDragTurnsThePage() {
        val (reader, _) = openWithRipple()
        val ripple = reader.rippleViewer
        drag(ripple, 0.9f, 0.7f)
        settle(reader)
        assertEquals(0, ripple.currentPage)
        assertEquals(Color.RED, ripple.pageState.frame.currentPage!!.bitmap.centre())

        drag(ripple, 0.9f, 0.2f)
        settle(reader)
        assertEquals(1, ripple.currentPage)
        assertEquals(1, reader.shownPage())
    }

    /** The page-turn mode "none": the paged viewer turns to the next page at once, with no slide. */
    @Test
    fun theNoneModeTurnsThePagedViewerAtOnce() {
        val (reader, _) = openWith("none") { r ->
            val pager = r.scrollViewer
            (pager.adapter as? BindArgs)?.pageCount == 3 && pager.width > 0 && pager.currentPageIndex() == 0
        }
        assertFalse(reader.rippleShown || reader.curlShown)
        val pager = reader.scrollViewer
        val settled = ArrayList<Int>()
        val handler = pager.onPageSettled
        pager.onPageSettled = { page -> settled.add(page); handler?.invoke(page) }
        // The turn lands at once (a sliding turn reports its page only once the scroll comes to rest).
        rule.runOnIdle {
            reader.turnForward()
            assertEquals(listOf(1), settled)
        }
    }

    /** A page the ripple view turned three pages away from (its bitmap dropped) is loaded again on the way back. */
    @Test
    fun aPageLeftThreePagesBehindIsLoadedAgainOnTheWayBack() {
        val (reader, _) = openWith("ripple", intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)) {
            it.rippleShown && it.rippleViewer.width > 0 && it.rippleViewer.pageCount == 4 && it.rippleViewer.canTurn(true)
        }
        val ripple = reader.rippleViewer
        for (forward in listOf(true, true, true, false, false, false)) {
            rule.waitUntil(5_000) { frame(reader); ripple.canTurn(forward) }
            val now = SystemClock.uptimeMillis()
            val x = ripple.width * if (forward) 0.9f else 0.1f
            rule.runOnIdle {
                ripple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, ripple.height / 2f, 0))
                ripple.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, ripple.height / 2f, 0))
            }
            settle(reader)
        }
        assertEquals(0, ripple.currentPage)
        assertEquals(Color.RED, ripple.pageState.frame.currentPage!!.bitmap.centre())
    }
}
