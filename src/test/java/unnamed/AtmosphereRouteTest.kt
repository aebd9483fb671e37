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

/** J34 through the reader route: the stored paper texture (布纹) and page-turn sound (翻书) reach the ripple view, whose turn plays the sound. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AtmosphereRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun frame(reader: PageRenderer?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        (reader?.parent as? View)?.takeIf { reader.isLayoutRequested }?.let { relayout(it) }
    }

    @Test
    fun thePaperTextureAndTheTurnSoundReachTheRippleView() {
        PageSoundPlayer.soundPool = null
        PageSoundPlayer.loadedSoundIds.clear()
        PageSoundPlayer.readySounds.clear()
        PageSoundPlayer.pendingSound = null
        app.getSharedPreferences("reader_prefs", 0).edit().putBoolean("page_turn_mode_migrated_curl", true)
            .putString("page_turn_mode", "ripple").putString("paper_texture", "canvas").putString("page_turn_sounds", "page_turn").commit()
        val file = colourBook(tmp.newFile("three.cbz"), Color.RED, Color.GREEN, Color.BLUE)
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), "three.cbz", null, null), null))
        var reader: PageRenderer? = null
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
            ripple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ripple.width * 0.9f, ripple.height / 2f, 0))
            ripple.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, ripple.width * 0.9f, ripple.height / 2f, 0))
        }
        rule.waitUntil(5_000) { frame(reader); PageSoundPlayer.pendingSound == "page_turn" }
        val pool = PageSoundPlayer.soundPool!!
        rule.runOnIdle { shadowOf(pool).notifyResourceLoaded(R.raw.page_turn, true) }
        assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.page_turn).size)
    }
}
