package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.io.OutputStream
import java.io.PrintStream
import java.lang.management.ManagementFactory
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Panel reading: the detector's output turned into panels (confidence, label and size filters,
 * gap panels), the panels put in reading order (left-to-right, right-to-left, overlapping panels
 * kept together), and PanelLoader, which runs this per page and hands the steps to the reader.
 * There is no TFLite runtime here, so without a model every page stays whole; the tests that need
 * detections put given output rows in the detector's output buffer.
 */
@RunWith(RobolectricTestRunner::class)
class PanelReadingTest {
    @After
    fun finishStart() = finishStartupWork()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun startsBehindTheTrial() = assertTrue(TrialLimiter.isTrialActive)

    @After
    fun dropDetector() {
        PanelSupport.detector = null
        PanelSupport.loggedRawOutput = false
    }

    /**
     * An interpreter whose output the test has already written: the stand-in can't load a model
     * (its constructor always fails), so the test one is made without running a constructor.
     */
    class GivenOutputs : org.tensorflow.lite.a(null, null) {
        override fun P(inputs: Array<Any>, outputs: Map<Int, Any>) {}
    }

    /** A model that finds one panel by the page's first pixel: the left half of a white page, the right half of a black one. */
    class LeftOnWhiteOutputs : org.tensorflow.lite.a(null, null) {
        override fun P(inputs: Array<Any>, outputs: Map<Int, Any>) {
            val white = (inputs[0] as ByteBuffer).getFloat(0) > 0.5f
            @Suppress("UNCHECKED_CAST")
            val rows = (outputs[0] as Array<Array<FloatArray>>)[0]
            floatArrayOf(if (white) 0f else 0.5f, 0f, if (white) 0.5f else 1f, 1f, 0.9f, 0f).copyInto(rows[0])
        }
    }

    private fun whitePage(width: Int, height: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

    private fun boxes(list: List<*>?) = list!!.map { it as PanelBox }.map { listOf(it.left, it.top, it.right, it.bottom) }

    private fun steps(list: List<*>) = list.map { it as PanelStep }.map { listOf(it.left, it.top, it.right, it.bottom) }

    @Test
    fun detectionOutputIsFilteredByConfidenceLabelAndSize() {
        givenPanelDetections(
            floatArrayOf(0f, 0f, 0.5f, 0.5f, 0.9f, 0f), // kept
            floatArrayOf(0.5f, 0f, 1f, 0.5f, 0.2f, 0f), // under 0.25 confidence
            floatArrayOf(0.5f, 0f, 1f, 0.5f, 0.9f, 1f), // another label (not a panel)
            floatArrayOf(0.5f, 0.5f, 0.55f, 0.55f, 0.9f, 0f), // under 1% of the page
            floatArrayOf(0.5f, 0f, 1f, 0.5f, 0.8f, 0f), // kept
        )
        // The model's 64 px square maps back to the 640 px page (x 10). The empty lower half is
        // tried as a gap panel and dropped: it is blank.
        assertEquals(
            listOf(listOf(0f, 0f, 320f, 320f), listOf(320f, 0f, 640f, 320f)),
            boxes(UiHelpersPanels.detectPanels(whitePage(640, 640))),
        )

        // With ink in the lower half, the uncovered area becomes a panel of its own (confidence 0).
        val drawn = whitePage(640, 640)
        for (y in 400 until 600) for (x in 40 until 600) drawn.setPixel(x, y, Color.BLACK)
        val withGap = UiHelpersPanels.detectPanels(drawn)!!.map { it as PanelBox }
        assertEquals(3, withGap.size)
        assertEquals(0f, withGap[2].confidence)
        // The gap is the largest empty block of a 24 x 24 grid: rows 12..23 by columns 0..23,
        // its far edges at the last cells' starts (23/24 of 640).
        val gap = withGap[2]
        assertEquals(listOf(0f, 320f, 613.3f, 613.3f), listOf(gap.left, gap.top, gap.right, gap.bottom).map { Math.round(it * 10f) / 10f })
    }

    @Test
    fun aDetectionStartedWhileAnotherReadsItsOutputLeavesTheOtherOnesPanels() {
        givenPanelDetections(LeftOnWhiteOutputs::class.java, FloatArray(6))
        PanelSupport.loggedRawOutput = false
        val black = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        var second: List<*>? = null
        val other = Thread { second = UiHelpersPanels.detectPanels(black) }
        val threads = ManagementFactory.getThreadMXBean()
        val logStream = ShadowLog.stream
        // The white page's detection logs its raw output between its first and its last read of
        // the output rows. The black page's detection starts there and runs until it waits for the
        // detector or is done.
        ShadowLog.stream = object : PrintStream(OutputStream.nullOutputStream()) {
            override fun println(x: String?) {
                if (x == null || !x.contains("panel raw out") || other.state != Thread.State.NEW) return
                other.start()
                val deadline = System.nanoTime() + 10_000_000_000L
                while (other.isAlive && System.nanoTime() < deadline &&
                    threads.getThreadInfo(other.id)?.lockInfo?.identityHashCode != System.identityHashCode(PanelSupport.detectorLock)
                ) Thread.sleep(1)
            }
        }
        try {
            assertEquals(listOf(listOf(0f, 0f, 320f, 640f)), boxes(UiHelpersPanels.detectPanels(whitePage(640, 640))))
        } finally {
            ShadowLog.stream = logStream
        }
        other.join()
        assertEquals(listOf(320f, 0f, 640f, 640f), boxes(second).first())
    }

    @Test
    fun panelsAreReadInRowsLeftToRightOrRightToLeft() {
        // A 2 x 2 grid of a 500 x 750 bitmap, shown on a 1000 x 1500 page (boxes scaled x 2).
        val grid = listOf(
            PanelBox(0f, 0f, 240f, 350f, 0.9f), // top left
            PanelBox(260f, 0f, 500f, 350f, 0.9f), // top right
            PanelBox(0f, 380f, 240f, 750f, 0.9f), // bottom left
            PanelBox(260f, 380f, 500f, 750f, 0.9f), // bottom right
        )
        val topLeft = listOf(0f, 0f, 480f, 700f)
        val topRight = listOf(520f, 0f, 1000f, 700f)
        val bottomLeft = listOf(0f, 760f, 480f, 1500f)
        val bottomRight = listOf(520f, 760f, 1000f, 1500f)
        val ltr = UiHelpersPanels.searchListFlow(grid, 500, 750, 1000, 1500, false, false)
        assertEquals(listOf(topLeft, topRight, bottomLeft, bottomRight), steps(ltr))
        assertEquals(0.48f, (ltr[0] as PanelStep).widthRatio, 1e-4f)
        val rtl = UiHelpersPanels.searchListFlow(grid, 500, 750, 1000, 1500, true, false)
        assertEquals(listOf(topRight, topLeft, bottomRight, bottomLeft), steps(rtl))

        // Panels overlapping so far that no cut between them is clean are read as one step.
        val overlapping = listOf(
            PanelBox(0f, 0f, 300f, 350f, 0.9f),
            PanelBox(200f, 0f, 500f, 350f, 0.9f),
            PanelBox(0f, 380f, 500f, 750f, 0.9f),
        )
        assertEquals(
            listOf(listOf(0f, 0f, 1000f, 700f), listOf(0f, 760f, 1000f, 1500f)),
            steps(UiHelpersPanels.searchListFlow(overlapping, 500, 750, 1000, 1500, false, false)),
        )
        // No boxes or no size: no steps.
        assertTrue(UiHelpersPanels.searchListFlow(grid, 0, 750, 1000, 1500, false, false).isEmpty())
    }

    /** Three 800 x 1200 pages, rendered at half size; counts the renders. */
    private class Pages : PageSource {
        var renders = 0
        override val id = "three-pages"
        override val isRemoteBacked = false
        override suspend fun pageCount() = 3
        override suspend fun pageInfo(index: Int) = PageInfo(index, 800, 1200, null)
        override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap? {
            renders++
            return Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        }
        override suspend fun renderTile(request: TileRequest): Bitmap? = null
        override fun close() {}
    }

    private class Results {
        val steps = HashMap<Int, List<PanelStep>>()
        var count = 0
    }

    private fun loader(pages: Pages, results: Results, stripMerge: Boolean = false, autoResolve: Boolean = false) =
        PanelLoader(context, pages, false, stripMerge, autoResolve, null) { page, steps ->
            results.steps[page] = steps
            results.count++
        }

    private fun awaitResults(results: Results, count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (results.count < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(count, results.count)
    }

    @Test
    fun withoutAModelEveryPageStaysWhole() {
        ShadowLog.clear()
        val pages = Pages()
        val results = Results()
        val loader = loader(pages, results, autoResolve = true)
        try {
            loader.onPageSelected(0)
            awaitResults(results, 1)
            assertEquals(emptyList<PanelStep>(), results.steps[0])
            assertNull(PanelSupport.detector)
            val log = ShadowLog.getLogsForTag("ReaderPerf").map { it.msg }
            assertTrue(log.toString(), log.any { it.startsWith("panel detector asset read failed") })
            assertTrue(log.toString(), log.contains("panel detect unavailable page=0 (model closed?)"))
            // Nothing is cached and no spread is formed: the page is detected again when asked.
            loader.onPageSelected(0)
            awaitResults(results, 2)
            assertEquals(2, pages.renders)
            assertNull(loader.getPageSpec(0))
        } finally {
            loader.close()
        }
        // The detection preview says so, and shows nothing of the page.
        val error = mutableStateOf<String?>(null)
        val page = mutableStateOf<Any?>(null)
        val count = IntStateHolder(-1)
        runBlocking {
            PanelPreviewLoader(
                context, null, SystemClock.elapsedRealtime(), 0, error, Pages(), IntStateHolder(0), IntStateHolder(0),
                page, count, mutableStateOf(null), mutableStateOf(null), mutableStateOf(null),
            ).load()
        }
        assertEquals("模型未就绪（见 logcat ReaderPerf）", error.value)
        assertNull(page.value)
        assertEquals(-1, count.intValue)
    }

    @Test
    fun loaderHandsOnStepsInReadingOrderAndCachesThem() {
        // Two panels side by side on top (one strip) and one below, on the page's half-size render.
        givenPanelDetections(
            floatArrayOf(0f, 0f, 0.45f, 0.45f, 0.9f, 0f),
            floatArrayOf(0.55f, 0f, 1f, 0.45f, 0.9f, 0f),
            floatArrayOf(0f, 0.5f, 1f, 1f, 0.9f, 0f),
        )
        val pages = Pages()
        val results = Results()
        val loader = loader(pages, results, stripMerge = true)
        try {
            loader.onPageSelected(1)
            awaitResults(results, 1)
            // The render is 400 x 600, letterboxed into the 64 px model input (scale 0.1067,
            // 11 px offset on the left); steps come in page units (800 x 1200). The top strip's two
            // panels share top and bottom, so strip merging makes them one step.
            val got = results.steps[1]!!
            assertEquals(2, got.size)
            val top = got[0]
            assertEquals(0f, top.left, 1f)
            assertEquals(800f, top.right, 1f)
            assertEquals(540f, top.bottom, 1f)
            assertEquals(1f, top.widthRatio, 1e-3f)
            assertEquals(600f, got[1].top, 1f)
            // Asked again, the page answers from the cache: no second render.
            loader.onPageSelected(1)
            awaitResults(results, 2)
            assertEquals(1, pages.renders)
            assertEquals(got, results.steps[1])
        } finally {
            loader.close()
        }
    }

    @Test
    fun adjacentWholePagesArePairedIntoSpreads() {
        givenPanelDetections() // a model that finds nothing: each page is one whole step
        val pages = Pages()
        val results = Results()
        val loader = loader(pages, results, autoResolve = true)
        try {
            loader.onPageSelected(0)
            loader.onPageSelected(1)
            awaitResults(results, 2)
            // Left to right: page 0 on the left, page 1 on its right; each page has its own spec.
            val first = loader.getPageSpec(0)
            assertNotNull(first)
            assertEquals(1, first!!.page)
            assertEquals(listOf(0f, 0f, 1600f, 1200f), with(first.panel) { listOf(left, top, right, bottom) })
            assertEquals(2f, first.panel.widthRatio)
            assertEquals(800f, first.partnerStart)
            assertEquals(1600f, first.partnerEnd)
            val second = loader.getPageSpec(1)!!
            assertEquals(0, second.page)
            assertEquals(-800f, second.partnerStart)
            assertEquals(0f, second.partnerEnd)
            assertNull(loader.getPageSpec(2))
        } finally {
            loader.close()
        }
    }
}

/** Installs (for panel reading) a 64 x 64 float detector whose output rows (x1, y1, x2, y2, confidence, label; normalized) are [rows]. */
fun givenPanelDetections(vararg rows: FloatArray) = givenPanelDetections(PanelReadingTest.GivenOutputs::class.java, *rows)

/** As above, the interpreter being an [interpreterType]. */
fun givenPanelDetections(interpreterType: Class<out org.tensorflow.lite.a>, vararg rows: FloatArray) {
    val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = unsafeField.get(null)
    val interpreter = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        .invoke(unsafe, interpreterType) as org.tensorflow.lite.a
    PanelSupport.detectorBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
    PanelSupport.detectorPixels = IntArray(64 * 64)
    PanelSupport.detectorInput = ByteBuffer.allocateDirect(64 * 64 * 3 * 4).order(ByteOrder.nativeOrder())
    PanelSupport.inputIsFloat = true
    PanelSupport.outputBoxesFirst = true
    PanelSupport.detectorBoxCount = rows.size
    PanelSupport.detectorBoxesOutput = arrayOf(arrayOf(*rows))
    PanelSupport.detector = interpreter
}
