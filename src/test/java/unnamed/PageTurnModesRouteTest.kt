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

/**
 * Each page-turn mode the reader settings offer (slide, curl, flip with its engines v1-v3,
 * ripple, none) shows the book on its own viewer in the reader route, and a turn there moves the
 * reading position: the page shown and the book's saved progress.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageTurnModesRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs the main looper a little with the layout pass of a device's next frame, and plays the GL
     * threads' part that Robolectric has not: the curl renderer applies its commands, and the ripple
     * and fold renderers draw a settled turn, which reports it to the view.
     */
    private fun frame(reader: PageRenderer?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        reader ?: return
        (reader.parent as? View)?.takeIf { reader.isLayoutRequested }?.let { relayout(it) }
        if (reader.curlShown) reader.curlViewer.renderer.let { if (!it.ready) it.onSurfaceCreated(null, null); it.onDrawFrame(null) }
        if (reader.rippleShown && reader.rippleViewer.activeTurn?.settled == true) reader.rippleViewer.pageState.onDrawFrame(null)
        val fade = reader.fadeViewer
        if (reader.flipShown === fade && fade.activeTurn?.finished == true) FlipPageRenderer(fade.renderHolder, "flipV3").onDrawFrame(null)
    }

    private var uri = ""

    private fun progress(db: AppDatabase) = runBlocking { db.bookDao().findById(uri)!!.currentPage }

    /** Whether [reader]'s viewer for [mode] (and [engine]) shows the book at [page] with the next page loaded. */
    private fun ready(reader: PageRenderer, mode: FlipStyle, engine: FlipEngine, page: Int): Boolean = when (mode) {
        FlipStyle.CURL -> reader.curlViewer.let { it.width > 0 && it.currentPage == page && it.pageCount == PAGES && !it.animating }
        FlipStyle.RIPPLE -> reader.rippleViewer.let { it.width > 0 && it.currentPage == page && it.pageCount == PAGES && it.canTurn(true) }
        FlipStyle.FLIP -> when (engine) {
            FlipEngine.Slide -> reader.slideViewer.let { it.width > 0 && it.currentPage == page && it.pageBitmaps[page + 1] != null && !it.turning }
            FlipEngine.Fold -> reader.flipViewer.let { it.width > 0 && it.currentIndex == page && it.pageBitmaps[page + 1] != null && !it.turning }
            FlipEngine.Fade -> reader.fadeViewer.let { it.width > 0 && it.currentPage == page && it.pageCount == PAGES && it.canTurn(true) }
        }
        else -> reader.scrollViewer.let { (it.adapter as? BindArgs)?.pageCount == PAGES && it.width > 0 && it.currentPageIndex() == page }
    }

    /** Opens an eight-page book in the reader route with the flip mode and its touch-follow engine (v3) chosen in the settings; returns once the fold view shows page 0. */
    private fun openWithFoldView(): Pair<PageRenderer, AppDatabase> {
        val file = colourBook(tmp.newFile("eight.cbz"), *IntArray(PAGES) { if (it % 2 == 0) Color.RED else Color.BLUE })
        val db = AppDatabase.baseMigration.getInstance(app)
        uri = Uri.fromFile(file).toString()
        runBlocking {
            db.bookDao().upsert(BookEntity(
                uri, uri, "Eight", "ZIP", 1L, 2L, "fp", PAGES, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 2,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
        }
        app.getSharedPreferences("reader_prefs", 0).edit().putBoolean("page_turn_mode_migrated_curl", true)
            .putString("page_turn_mode", "flip").putString("flip_engine", "v3").putFloat("hold_zoom_factor", 3f).commit()
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), "eight.cbz", null, null), null))
        var found: PageRenderer? = null
        rule.waitUntil(10_000) {
            found = root()?.let { findReader(it) }
            frame(found)
            found?.let { ready(it, FlipStyle.FLIP, FlipEngine.Fade, 0) } == true
        }
        return found!! to db
    }

    @Test
    fun eachPageTurnModeShowsItsViewerAndATurnMovesTheReadingPosition() {
        assertTrue(TrialLimiter.isTrialActive)
        val (reader, db) = openWithFoldView()
        assertSame(reader.fadeViewer, reader.flipShown)

        val steps = listOf(
            FlipStyle.FLIP to FlipEngine.Fade, FlipStyle.SLIDE to FlipEngine.Slide, FlipStyle.CURL to FlipEngine.Slide,
            FlipStyle.FLIP to FlipEngine.Slide, FlipStyle.FLIP to FlipEngine.Fold, FlipStyle.RIPPLE to FlipEngine.Slide,
            FlipStyle.NONE to FlipEngine.Slide,
        )
        steps.forEachIndexed { page, (mode, engine) ->
            rule.runOnIdle { reader.applySettings(ReaderUiConfig(pageTurnMode = mode, flipEngine = engine)) }
            rule.waitUntil(10_000) { frame(reader); ready(reader, mode, engine, page) }
            val viewer: View = when (mode) {
                FlipStyle.CURL -> reader.curlViewer
                FlipStyle.RIPPLE -> reader.rippleViewer
                FlipStyle.FLIP -> when (engine) {
                    FlipEngine.Slide -> reader.slideViewer
                    FlipEngine.Fold -> reader.flipViewer
                    FlipEngine.Fade -> reader.fadeViewer
                }
                else -> reader.scrollViewer
            }
            // The mode's viewer is the one shown; the paged viewer is hidden behind a GL viewer.
            assertSame("$mode $engine", reader, viewer.parent)
            assertEquals("$mode $engine", View.VISIBLE, viewer.visibility)
            if (viewer !== reader.scrollViewer) assertEquals(null, reader.scrollViewer.parent)
            assertEquals("$mode $engine", page, reader.shownPage())

            rule.runOnIdle { reader.turnForward() }
            rule.waitUntil(10_000) { frame(reader); reader.shownPage() == page + 1 && progress(db) == page + 1 }
        }
    }

    /** Sends a one-finger touch [action] at the middle of [view]. */
    private fun send(view: View, downTime: Long, action: Int) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, view.width / 2f, view.height / 2f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun doubleTap(view: View) {
        val t = SystemClock.uptimeMillis()
        send(view, t, MotionEvent.ACTION_DOWN)
        send(view, t, MotionEvent.ACTION_UP)
        idle(100)
        val t2 = SystemClock.uptimeMillis()
        send(view, t2, MotionEvent.ACTION_DOWN)
        send(view, t2, MotionEvent.ACTION_UP)
        idle(500)
    }

    /** Zoom on the fold view: a long press holds the page zoomed by the settings' factor until release; a double tap zooms to 2x and a second one back. */
    @Test
    fun theFoldViewHoldZoomsOnALongPressAndZoomsOnADoubleTap() {
        val (reader, _) = openWithFoldView()
        val fold = reader.fadeViewer

        val down = SystemClock.uptimeMillis()
        send(fold, down, MotionEvent.ACTION_DOWN)
        idle(1_000)
        assertEquals(3f, fold.zoomScale, 1e-3f)
        send(fold, down, MotionEvent.ACTION_UP)
        idle(500)
        assertEquals(1f, fold.zoomScale, 1e-3f)

        doubleTap(fold)
        assertEquals(2f, fold.zoomScale, 1e-3f)
        // Zoomed, a turn does not start.
        assertFalse(fold.turnPage(true))
        doubleTap(fold)
        assertEquals(1f, fold.zoomScale, 1e-3f)
        assertEquals(0, reader.shownPage())
    }

    /** Zoom on the flip engines v1 (slide) and v2 (fold): a double tap zooms FlipRenderer's page to 2x, a second one back to 1x. */
    @Test
    fun aDoubleTapZoomsTheSlideAndFoldEngines() {
        val (reader, _) = openWithFoldView()
        for (engine in listOf(FlipEngine.Slide, FlipEngine.Fold)) {
            rule.runOnIdle { reader.applySettings(ReaderUiConfig(pageTurnMode = FlipStyle.FLIP, flipEngine = engine)) }
            rule.waitUntil(10_000) { frame(reader); ready(reader, FlipStyle.FLIP, engine, 0) }
            val (view, renderer) = if (engine == FlipEngine.Slide) reader.slideViewer to reader.slideViewer.flipRenderer else reader.flipViewer to reader.flipViewer.glRenderer
            doubleTap(view)
            assertEquals("$engine", 2f, (renderer.transform.first as Number).toFloat(), 1e-3f)
            doubleTap(view)
            assertEquals("$engine", 1f, (renderer.transform.first as Number).toFloat(), 1e-3f)
            assertEquals(0, reader.shownPage())
        }
    }

    private companion object {
        const val PAGES = 8
    }
}
