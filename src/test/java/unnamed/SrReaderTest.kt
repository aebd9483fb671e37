package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * With the book's super resolution on, the reader's page pipeline (BitmapLoadJob, ImageUpscaleTask)
 * hands the shown page to SuperResolutionManager and the enhanced page replaces it on its page view.
 * Here only the in-process sharpen model (锐化, 2x) runs; a high mode finds no GPU/NPU and the page
 * stays plain, until the trial's 9 pages turn the mode back to 锐化. (Legacy graphics: under the native
 * mode the host's ImageReader never hands the sharpen shader's frame back, so the CPU sharpen runs here.)
 */
@RunWith(RobolectricTestRunner::class)
class SrReaderTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    /** Opens a three-page book (slide turns) with super resolution on in mode [mode]; returns the reader. */
    private fun openWithSr(mode: String): PageRenderer {
        assertTrue(TrialLimiter.isTrialActive)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide")
            .putBoolean("super_resolution", true).putBoolean("sr_model_migrated_balance", true).putString("sr_model", mode)
            .commit()
        val file = colourBook(tmp.newFile("three.cbz"), Color.RED, Color.GREEN, Color.BLUE)
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), "three.cbz", null, null), null))
        rule.waitUntil(10_000) { shown(root()?.let { findReader(it) }, 0) != null }
        return findReader(root()!!)!!
    }

    /** Runs the main looper and clock a little; the bitmap page [page]'s view shows, once decoded. */
    private fun shown(reader: PageRenderer?, page: Int): Bitmap? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        rule.mainClock.advanceTimeBy(120)
        val pager = reader?.scrollViewer ?: return null
        (pager.parent?.parent as? View)?.takeIf { it.isLayoutRequested }?.let { relayout(it) }
        return (0 until pager.childCount).map { pager.getChildAt(it) as PanelReaderView }.firstOrNull { it.pageIndex == page }?.pageBitmap
    }

    /** True once page [page] shows the sharpen model's page in place of the plain decode: twice its size. */
    private fun enhanced(reader: PageRenderer, page: Int): Boolean {
        val plain = reader.getCachedBitmap(page) ?: return false
        val bitmap = shown(reader, page) ?: return false
        return bitmap !== plain && bitmap.width == plain.width * 2 && bitmap.height == plain.height * 2
    }

    @Test
    fun theShownPageIsReplacedByItsEnhancedPage() {
        val reader = openWithSr("sharp")
        rule.waitUntil(10_000) { enhanced(reader, 0) }
    }

    @Test
    fun aHighModeStaysPlainHereAndTheTrialTurnsItToSharpenAfterNinePages() {
        val reader = openWithSr("balance")
        // The high mode's engine (GPU, NPU) is not here: the pipeline leaves the decoded page shown.
        repeat(20) { shown(reader, 0) }
        rule.runOnIdle { assertTrue(shown(reader, 0) === reader.getCachedBitmap(0)) }
        // Nine settled pages with the high mode: the trial turns it back to 锐化, whose page is shown.
        rule.runOnIdle { for (p in listOf(1, 2, 1, 2, 1, 2, 1, 2, 0)) reader.scrollViewer.onPageSettled!!.invoke(p) }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已切回锐化"))
        rule.waitUntil(10_000) { enhanced(reader, 0) }
    }
}
