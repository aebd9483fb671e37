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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A bubble window settling on the reader route's page view reaches SpreadPartnerLoader; with
 * no spread partner and super resolution on, PageThumbnailLoader renders the window again and hands it
 * to the enhancer (its "winSR" line). The high mode's engine (GPU, NPU) is not here, so nothing comes
 * back to fade over the window (out=false); the in-process sharpen model would wait for the host's GPU
 * frame under the native graphics that the bubble detector's page needs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PanelWindowSrRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    /** A cbz of one dark 400 x 600 page with a white bubble at the upper right. */
    private fun bubbleBook(): File {
        val file = tmp.newFile("bubble.cbz")
        ZipOutputStream(file.outputStream()).use { zip ->
            val page = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
            for (x in 220 until 360) for (y in 40 until 120) page.setPixel(x, y, Color.WHITE)
            zip.putNextEntry(ZipEntry("00.png"))
            zip.write(ByteArrayOutputStream().also { page.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
            zip.closeEntry()
        }
        return file
    }

    private fun settle(reader: PageRenderer?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val pager = reader?.scrollViewer ?: return
        (pager.parent?.parent as? View)?.takeIf { it.isLayoutRequested }?.let { relayout(it) }
    }

    @Test
    fun aSettledBubbleWindowIsRenderedAgainForTheEnhancer() {
        ShadowLog.clear()
        ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide")
            .putBoolean("bubble_read", true).putString("direction", "rtl")
            .putBoolean("super_resolution", true).putBoolean("sr_model_migrated_balance", true).putString("sr_model", "balance")
            .commit()
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(bubbleBook()), "bubble.cbz", null, null), null))
        rule.waitUntil(20_000) {
            settle(root()?.let { findReader(it) })
            ShadowLog.getLogsForTag("PanelLoad").any { it.msg.startsWith("winSR page=0") }
        }
    }
}
