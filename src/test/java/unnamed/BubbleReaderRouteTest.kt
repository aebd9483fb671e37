package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.abs

/**
 * With bubble reading on, the reader route's BubbleLoader finds the shown page's speech bubbles
 * (the detector's stand-in) and hands their reading order to the focus controller; a turn moves to the
 * next bubble and, past the last, turns the page. Panel reading does the same through PanelLoader.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BubbleReaderRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    /** A cbz of two dark 400 x 600 pages; the first has a white bubble at the upper right and one at the lower left. */
    private fun bubbleBook(): File {
        val file = tmp.newFile("bubbles.cbz")
        ZipOutputStream(file.outputStream()).use { zip ->
            for (i in 0..1) {
                val page = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
                if (i == 0) for ((x0, y0) in listOf(220 to 40, 40 to 300)) for (x in x0 until x0 + 140) for (y in y0 until y0 + 80) page.setPixel(x, y, Color.WHITE)
                zip.putNextEntry(ZipEntry("%02d.png".format(i)))
                zip.write(ByteArrayOutputStream().also { page.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
                zip.closeEntry()
            }
        }
        return file
    }

    /** The page view of [page] once the paged viewer of [reader] shows it (running the main looper and layout a little). */
    private fun pageView(reader: PageRenderer?, page: Int): PanelReaderView? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val pager = reader?.scrollViewer ?: return null
        (pager.parent?.parent as? View)?.takeIf { it.isLayoutRequested }?.let { relayout(it) }
        if (pager.currentPageIndex() != page) return null
        return (0 until pager.childCount).map { pager.getChildAt(it) as PanelReaderView }.firstOrNull { it.pageIndex == page && it.pageBitmap != null }
    }

    private fun RectF?.near(left: Float, top: Float, right: Float, bottom: Float) =
        this != null && abs(this.left - left) < 10 && abs(this.top - top) < 10 && abs(this.right - right) < 10 && abs(this.bottom - bottom) < 10

    @Test
    fun bubbleReadingStepsThroughThePagesBubblesRightToLeftThenTurnsThePage() {
        ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide")
            .putBoolean("bubble_read", true).putString("direction", "rtl").commit()
        val file = bubbleBook()
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), "bubbles.cbz", null, null), null))

        // Right to left: the upper-right bubble is read first, then the lower-left one.
        rule.waitUntil(10_000) { pageView(root()?.let { findReader(it) }, 0)?.targetRect.near(220f, 40f, 360f, 120f) }
        val reader = findReader(root()!!)!!
        rule.runOnIdle { reader.turnForward() }
        rule.waitUntil(5_000) { pageView(reader, 0)?.targetRect.near(40f, 300f, 180f, 380f) }
        rule.runOnIdle { reader.turnForward() }
        rule.waitUntil(5_000) { pageView(reader, 1) != null }
    }

    /**
     * Panel reading (the sheet's 分镜 card): the route's PanelLoader has the shown page's panels found (the
     * detector's given output: an upper and a lower panel) and hands them to the focus controller in reading
     * order; a turn moves to the lower panel and, past it, turns the page.
     */
    @Test
    fun panelReadingStepsThroughThePagesPanelsThenTurnsThePage() {
        givenPanelDetections(floatArrayOf(0.05f, 0.05f, 0.95f, 0.45f, 0.9f, 0f), floatArrayOf(0.05f, 0.55f, 0.95f, 0.95f, 0.9f, 0f))
        try {
            ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("reader_prefs", 0).edit()
                .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide").putBoolean("panel_read", true).commit()
            val st = routeStates()
            val root = showRouteArea(rule, st)
            pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(colourBook(tmp.newFile("panels.cbz"), Color.WHITE, Color.WHITE)), "panels.cbz", null, null), null))
            // The 40 x 60 page's upper panel first, then its lower one.
            rule.waitUntil(10_000) { pageView(root()?.let { findReader(it) }, 0)?.targetRect?.let { it.bottom < 30f } == true }
            val reader = findReader(root()!!)!!
            rule.runOnIdle { reader.turnForward() }
            rule.waitUntil(5_000) { pageView(reader, 0)?.targetRect?.let { it.top > 30f } == true }
            rule.runOnIdle { reader.turnForward() }
            rule.waitUntil(5_000) { pageView(reader, 1) != null }
        } finally {
            PanelSupport.detector = null
            PanelSupport.loggedRawOutput = false
        }
    }
}
