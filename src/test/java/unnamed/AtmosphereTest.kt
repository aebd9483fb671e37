package unnamed

import android.content.Context
import android.graphics.BlendMode
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.RectF
import android.media.SoundPool
import android.graphics.Paint
import android.os.Looper
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.trial.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reader's paper texture, yellowing and e-ink settings, and the page-turn sound. */
@RunWith(RobolectricTestRunner::class)
class AtmosphereTest {
    @After
    fun finishStart() = finishStartupWork()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(done())
    }

    private fun matrixOf(view: PanelReaderView): FloatArray =
        ColorMatrix().also { (view.bitmapPaint.colorFilter as ColorMatrixColorFilter).getColorMatrix(it) }.array

    @Test
    fun paperTextureYellowingAndEinkReachThePageView() {
        val pager = ReaderPagerView(context)
        val page = PanelReaderView(context)
        pager.applyConfig(ReaderUiConfig(paperTexture = "vintage", paperStrength = 0.7f, yellowedMode = "deep"))
        pager.applyConfigToPanel(page)

        // The texture asset is decoded off the main thread and becomes the page's repeating shader.
        idleUntil { page.textureShader != null }
        assertEquals("vintage", page.textureName)
        assertEquals(0.7f, page.textureStrength, 0f)
        page.layout(0, 0, 100, 100)
        page.drawTexture(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)), RectF(0f, 0f, 100f, 100f))
        assertSame(page.textureShader, page.textureShaderPaint.shader)
        assertEquals(BlendMode.MULTIPLY, page.textureShaderPaint.blendMode)

        // "deep" yellowing weighs 0.85: red kept, green 0.93 and blue 0.8 at that weight.
        assertEquals(0.85f, page.yellowWeight, 0f)
        val m = matrixOf(page)
        assertEquals(1f, m[0], 1e-5f)
        assertEquals(0.93f * 0.85f + 0.15f, m[6], 1e-5f)
        assertEquals(0.8f * 0.85f + 0.15f, m[12], 1e-5f)

        // An unknown texture is none; e-ink turns the page grey and drops the yellow tint.
        pager.applyConfig(ReaderUiConfig(paperTexture = "marble", yellowedMode = "deep").copy(eink = true))
        pager.applyConfigToPanel(page)
        assertEquals("none", page.textureName)
        assertNull(page.textureShader)
        assertTrue(page.eink)
        val grey = matrixOf(page)
        assertEquals(grey[0], grey[5], 1e-5f)
        assertEquals(grey[1], grey[11], 1e-5f)
    }

    @Test
    fun pageTurnSoundPlaysOnceLoadedAndThenOnEachTurn() {
        PageSoundPlayer.soundPool = null
        PageSoundPlayer.loadedSoundIds.clear()
        PageSoundPlayer.readySounds.clear()
        PageSoundPlayer.pendingSound = null

        // No sound chosen: nothing is loaded or played.
        PageSoundPlayer.INSTANCE.play(context, "")
        val pool: SoundPool = PageSoundPlayer.soundPool!!
        assertTrue(PageSoundPlayer.loadedSoundIds.isEmpty())

        // "first" (the old on switch) selects the first sound; it is still loading, so the turn waits.
        PageSoundPlayer.INSTANCE.play(context, "first")
        assertEquals("page_turn", PageSoundPlayer.pendingSound)
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.page_turn))

        // When it has loaded, the waiting turn plays it, and every later turn plays it again.
        shadowOf(pool).notifyResourceLoaded(R.raw.page_turn, true)
        assertNull(PageSoundPlayer.pendingSound)
        assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.page_turn).size)
        PageSoundPlayer.INSTANCE.play(context, "page_turn")
        assertEquals(2, shadowOf(pool).getResourcePlaybacks(R.raw.page_turn).size)
    }

    /** Counts the lines and circles drawn on it and keeps each line's ends. */
    private class RecordingCanvas : Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)) {
        val lines = ArrayList<FloatArray>()
        var circles = 0
        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
            lines.add(floatArrayOf(startX, startY, stopX, stopY))
        }
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
            circles++
        }
    }

    /** One frame of the weather layer [weather] at 2.5 s, drawn on a 400 x 800 page at density 1. */
    private fun drawWeather(weather: String): RecordingCanvas {
        val random = kotlin.random.Random(1)
        val flakes = (0..2).map { kind -> List(120) { LoadingIndicatorKt.newFlake(random, kind) } }
        val streaks = List(216) { StreakParticle(random.nextFloat(), random.nextFloat(), 600f, 20f, 0.3f) }
        val drawer = WeatherParticleDrawer(weather, false, false, flakes, LoadingIndicatorKt.smallSize, streaks,
            emptyList<Any>(), mutableLongStateOf(2_500_000_000L), Density(1f), androidx.compose.ui.graphics.Path())
        val canvas = RecordingCanvas()
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, androidx.compose.ui.graphics.Canvas(canvas), Size(400f, 800f)) {
            drawer.invoke(this)
        }
        return canvas
    }

    @Test
    fun weatherDrawsThePresetsParticles() {
        // Rain: one slanted streak per drop of the small preset, falling inside the page.
        val rain = drawWeather("rain")
        assertEquals(120, rain.lines.size)
        for ((x0, y0, x1, y1) in rain.lines.map { it.toList() }) {
            assertEquals(0.16f, (x0 - x1) / (y0 - y1), 1e-3f)
            assertEquals(20f * LoadingIndicatorKt.smallSize.scale, y0 - y1, 1e-3f)
            assertTrue(y0 in 0f..820f)
        }
        // Snow: the small preset's dots and glows are circles (66 + 28); its 10 stars are drawn of lines.
        val snow = drawWeather("snow")
        assertEquals(66 + 28, snow.circles - 10)
        assertEquals(10 * 6 * 3, snow.lines.size)
        // A weather the layer doesn't know draws nothing.
        val fog = drawWeather("fog")
        assertEquals(0, fog.lines.size + fog.circles)
    }
}
