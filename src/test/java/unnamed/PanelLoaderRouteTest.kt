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
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * J29: with panel reading on, the reader route's PanelLoader detects the shown page's panels (the
 * detector's outputs given here) and the focus controller zooms the page view onto the first one.
 */
@RunWith(RobolectricTestRunner::class)
class PanelLoaderRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() {
        PanelSupport.detector = null
        finishStartupWork()
    }

    /** A 64 x 64 float detector whose output rows (x1, y1, x2, y2, confidence, label; normalized) are [rows], as PanelReadingTest gives it. */
    private fun givenDetections(vararg rows: FloatArray) {
        val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = unsafeField.get(null)
        PanelSupport.detectorBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        PanelSupport.detectorPixels = IntArray(64 * 64)
        PanelSupport.detectorInput = ByteBuffer.allocateDirect(64 * 64 * 3 * 4).order(ByteOrder.nativeOrder())
        PanelSupport.inputIsFloat = true
        PanelSupport.outputBoxesFirst = true
        PanelSupport.detectorBoxCount = rows.size
        PanelSupport.detectorBoxesOutput = arrayOf(arrayOf(*rows))
        PanelSupport.detector = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, PanelReadingTest.GivenOutputs::class.java) as org.tensorflow.lite.a
    }

    private fun book(): File {
        val file = tmp.newFile("panels.cbz")
        ZipOutputStream(file.outputStream()).use { zip ->
            for (i in 0..1) {
                val page = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                zip.putNextEntry(ZipEntry("%02d.png".format(i)))
                zip.write(ByteArrayOutputStream().also { page.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
                zip.closeEntry()
            }
        }
        return file
    }

    private fun pageView(reader: ReaderContainerView?, page: Int): PanelReaderView? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val pager = reader?.scrollViewer ?: return null
        (pager.parent?.parent as? View)?.takeIf { it.isLayoutRequested }?.let { relayout(it) }
        return (0 until pager.childCount).map { pager.getChildAt(it) as PanelReaderView }.firstOrNull { it.pageIndex == page && it.pageBitmap != null }
    }

    @Test
    fun panelReadingZoomsOntoTheFirstDetectedPanel() {
        // One panel over the top half, one over the bottom half of the page.
        givenDetections(floatArrayOf(0f, 0f, 1f, 0.45f, 0.9f, 0f), floatArrayOf(0f, 0.55f, 1f, 1f, 0.9f, 0f))
        ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide")
            .putBoolean("panel_read", true).commit()
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(book()), "panels.cbz", null, null), null))
        // The page view's window is the top panel: the page's width, less than half its height.
        rule.waitUntil(10_000) {
            val view = pageView(root()?.let { findReader(it) }, 0)
            val rect = view?.targetRect
            rect != null && rect.top < 20f && rect.bottom < view.pageHeight / 2f && rect.width() > view.pageWidth * 0.9f
        }
    }
}
