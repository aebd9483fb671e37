/*
 * Drives the reader route end to end under Robolectric with native graphics. Each test writes
 * reader preferences, builds a three-page colour cbz in a temporary folder, and pushes a
 * ReaderRoute onto fresh route states. It then polls until the reader view has content, calling
 * frame inside every poll to move the main looper on. The first test clears PageSoundPlayer's
 * static state, taps the right side of the ripple view and checks the pending sound plays once the
 * shadow sound pool reports it loaded. The second test toggles rain in the settings sheet and
 * compares whole-window snapshots against a plain one.
 */
package unnamed

import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.trial.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import kotlin.math.abs

/** The atmosphere through the reader route: the stored paper texture (布纹) and page-turn sound (翻书) reach the ripple view, whose turn plays the sound. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AtmosphereRouteTest {
    /**
     * The compose rule is not annotated itself, so JUnit applies it only through the chain built
     * from it below.
     */
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    /**
     * Gives each test its own folder for the cbz, deleted after the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    /**
     * A getter, so the application context is looked up on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Moves the main looper 50 ms of virtual time on. It then passes the reader's parent to
     * relayout only while the reader still requests layout. A null reader, or a parent that is not
     * a View, skips that step.
     */
    private fun frame(reader: PageRenderer?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        (reader?.parent as? View)?.takeIf { reader.isLayoutRequested }?.let { relayout(it) }
    }

    @Test
    fun thePaperTextureAndTheTurnSoundReachTheRippleView() {
        // PageSoundPlayer keeps its pool, ids and pending sound in static fields. A pool or
        // pending sound left by an earlier test would let the wait below pass early or add to the
        // playback count.
        PageSoundPlayer.soundPool = null
        PageSoundPlayer.loadedSoundIds.clear()
        PageSoundPlayer.readySounds.clear()
        PageSoundPlayer.pendingSound = null
        // commit writes synchronously, so the route reads ripple mode, the "canvas" texture and
        // the "page_turn" sound when it opens.
        app.getSharedPreferences("reader_prefs", 0).edit().putBoolean("page_turn_mode_migrated_curl", true)
            .putString("page_turn_mode", "ripple").putString("paper_texture", "canvas").putString("page_turn_sounds", "page_turn").commit()
        // Three pages, red, green and blue, which is why the poll below waits for pageCount == 3.
        val file = colourBook(tmp.newFile("three.cbz"), Color.RED, Color.GREEN, Color.BLUE)
        val st = routeStates()
        // root is a function called on each poll, because the route's view tree is built after
        // this returns.
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), "three.cbz", null, null), null))
        var reader: PageRenderer? = null
        // The reader is looked up again on every poll because it may not exist yet. The wait also
        // needs canTurn(true), so that the tap below has a next page to turn to.
        rule.waitUntil(10_000) {
            reader = root()?.let { findReader(it) }
            frame(reader)
            reader?.let { it.rippleShown && it.rippleViewer.width > 0 && it.rippleViewer.pageCount == 3 && it.rippleViewer.canTurn(true) } == true
        }
        val ripple = reader!!.rippleViewer
        assertEquals("canvas", ripple.config.backgroundTexture)

        // A tap on the right of the page turns it, and the turn plays the chosen sound once it has loaded.
        val now = SystemClock.uptimeMillis()
        rule.runOnIdle {
            // DOWN and then UP 50 ms later at the same point, 90% across and half-way down: on a
            // 1000 px wide view that is x = 900.
            ripple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ripple.width * 0.9f, ripple.height / 2f, 0))
            ripple.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, ripple.width * 0.9f, ripple.height / 2f, 0))
        }
        // pendingSound becomes "page_turn" once the turn has asked for the sound before the pool
        // has loaded it.
        rule.waitUntil(5_000) { frame(reader); PageSoundPlayer.pendingSound == "page_turn" }
        val pool = PageSoundPlayer.soundPool!!
        // The shadow's load callback lets the waiting turn play, so exactly one playback is
        // counted.
        rule.runOnIdle { shadowOf(pool).notifyResourceLoaded(R.raw.page_turn, true) }
        assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.page_turn).size)
    }

    /** The settings sheet's 天气特效 下雨 draws the weather layer over the reader's page; 无 draws none. */
    @Test
    fun theSheetsRainDrawsTheWeatherLayerOverThePage() {
        // This test uses slide turns rather than ripple.
        app.getSharedPreferences("reader_prefs", 0).edit().putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide").commit()
        val file = colourBook(tmp.newFile("three.cbz"), Color.RED, Color.GREEN, Color.BLUE)
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), "three.cbz", null, null), null))
        var reader: PageRenderer? = null
        rule.waitUntil(10_000) {
            reader = root()?.let { findReader(it) }
            frame(reader)
            // Waits until the first shown page has a decoded bitmap, so the snapshots include the
            // page.
            shownFirstPage(root())?.pageBitmap != null
        }
        // Calls the scroll viewer's centre-tap handler directly; the 阅读设置 button is clicked after
        // it.
        rule.runOnIdle { reader!!.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithContentDescription("阅读设置").performClick()
        // hasScrollAction must match exactly one node, or onNode fails.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("下雨"))
        // The reader's window drawn as the screen shows it (the sheet is a window of its own).
        var view: View = reader!!
        // Climbs to the compose host. If none is found, the cast fails on the first parent that is
        // not a View.
        while (view.javaClass.simpleName != "AndroidComposeView") view = view.parent as View
        // Each call draws the host view into a new ARGB bitmap on the UI thread.
        val shot = { Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { rule.runOnIdle { view.draw(Canvas(it)) } } }
        val plain = shot()
        // The layer asks for a frame after every frame: the test's clock goes on by hand while it shows.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("下雨").performClick()
        rule.mainClock.advanceTimeBy(500)
        assertFalse(shot().sameAs(plain))
        // More than one 无 option exists, so the one whose centre is vertically nearest the 下雨 row
        // is chosen. minBy throws if there is no 无 at all.
        val y = rule.onNodeWithText("下雨").fetchSemanticsNode().boundsInRoot.center.y
        val none = rule.onAllNodesWithText("无").fetchSemanticsNodes().minBy { abs(it.boundsInRoot.center.y - y) }
        rule.onNode(SemanticsMatcher("无 beside 下雨") { it.id == none.id }).performClick()
        rule.mainClock.advanceTimeBy(500)
        // The clock is restored before the last snapshot, which must match the plain one again.
        rule.mainClock.autoAdvance = true
        assertTrue(shot().sameAs(plain))
    }
}
