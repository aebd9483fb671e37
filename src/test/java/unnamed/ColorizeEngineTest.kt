package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * AI colorize through ColorizeEngine: no model ships with the app, so until one is imported
 * the engine refuses every page (the reader shows the page uncoloured), and a newer session
 * cancels the older one.
 */
@RunWith(RobolectricTestRunner::class)
class ColorizeEngineTest {
    @After
    fun finishStart() = finishStartupWork()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun startsBehindTheTrial() = assertTrue(TrialLimiter.isTrialActive)

    @After
    fun closeTheEngine() = ColorizeEngine.resetEngine()

    private fun page() = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)

    @Test
    fun withoutAModelEveryPageIsRefusedAndNothingIsInstalled() {
        val session = ColorizeEngine.beginSession()
        assertNull(ColorizeEngine.colorize(session, context, page(), false, 1.0f, 0))
        assertFalse(File(context.filesDir, "colorize/manga_colorizer.param").exists())
        assertFalse(File(context.filesDir, "colorize/manga_colorizer.bin").exists())
        assertNull(ColorizeEngine.processBitmap(page(), false, 1.0f, 0))
    }

    @Test
    fun aNewSessionCancelsTheOlderOne() {
        val older = ColorizeEngine.beginSession()
        val newer = ColorizeEngine.beginSession()
        assertTrue(older.cancelled)
        assertFalse(newer.cancelled)
        assertNull(ColorizeEngine.colorize(older, context, page(), false, 1.0f, 0))
    }
}
