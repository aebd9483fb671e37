/*
 * Drives SuperResolutionManager.upscaleBitmap directly with flat grey bitmaps. It checks the
 * output size, the size info string and the manager's shared state: owner, model, native handle
 * and GPU flag. Each test claims the manager by setting a fresh PartnerInfo as owner, and teardown
 * clears the owner and resets the manager. A null result comes back for a non-owner partner, a
 * non-ARGB_8888 page, or a GPU/NPU model here.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Real-time super-resolution through SuperResolutionManager: the in-process sharpen model
 * runs without the native engine; the GPU/NPU models find no device here and leave the page to
 * the reader.
 */
@RunWith(RobolectricTestRunner::class)
class SuperResolutionTest {
    @After
    fun finishStart() = finishStartupWork()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun startsBehindTheTrial() = assertTrue(TrialLimiter.isTrialActive)

    @After
    fun releaseTheManager() {
        // Both steps run even when a test fails midway, so its partner and loaded model don't
        // carry over to the next test.
        SuperResolutionManager.owner.set(null)
        SuperResolutionManager.reset()
    }

    /**
     * A solid grey page of the given size; the config parameter lets a test pass a format the
     * manager refuses.
     */
    private fun page(width: Int, height: Int, config: Bitmap.Config = Bitmap.Config.ARGB_8888) =
        Bitmap.createBitmap(width, height, config).apply { eraseColor(Color.GRAY) }

    /**
     * Makes a new partner the manager's owner, since upscaleBitmap serves only that partner.
     */
    private fun owned(): PartnerInfo = PartnerInfo().also { SuperResolutionManager.owner.set(it) }

    @Test
    fun theSharpenModelDoublesTheOwnersPage() {
        val partner = owned()
        val source = page(40, 30)
        val out = SuperResolutionManager.upscaleBitmap(
            partner, context, ModelInfo.DEBUG_SHARP, source, SrTuning.DEFAULT, ScaleLimits.DEFAULT, 0,
        )
        assertNotNull(out)
        // The sharpen model's scale of 2 turns 40x30 into 80x60.
        assertEquals(80, out!!.width)
        assertEquals(60, out.height)
        assertEquals("40×30 → 80×60", SuperResolutionManager.sizeInfo)
        assertTrue("the caller's page is never recycled", !source.isRecycled)
    }

    @Test
    fun aPageOverTheLimitsIsScaledDownBeforeItIsUpscaled() {
        val partner = owned()
        // The long edge 40 over 20 halves the page; the byte limit 2000x2000x4 lets it pass.
        val byEdge = SuperResolutionManager.upscaleBitmap(
            partner, context, ModelInfo.DEBUG_SHARP, page(40, 30), SrTuning.DEFAULT, ScaleLimits(20, 16_000_000L), 0,
        )!!
        // An edge limit of 20 halves 40x30 to 20x15, and the scale of 2 brings it back to 40x30.
        assertEquals(40, byEdge.width)
        assertEquals(30, byEdge.height)
        // 40x30 at scale 2 is 19,200 bytes; a 4,800-byte limit gives sqrt(0.25): a 20x15 input.
        val byBytes = SuperResolutionManager.upscaleBitmap(
            partner, context, ModelInfo.DEBUG_SHARP, page(40, 30), SrTuning.DEFAULT, ScaleLimits(0, 4_800L), 0,
        )!!
        assertEquals("20×15 → 40×30", SuperResolutionManager.sizeInfo)
        // Only the width is checked here; the sizeInfo string above already pins the 20x15 input.
        assertEquals(40, byBytes.width)
    }

    @Test
    fun onlyTheOwnerGetsAnUpscaleAndOnlyWhileItHoldsTheManager() {
        val partner = owned()
        val other = PartnerInfo()
        assertNull(SuperResolutionManager.upscaleBitmap(
            other, context, ModelInfo.DEBUG_SHARP, page(10, 10), SrTuning.DEFAULT, ScaleLimits.DEFAULT, 0,
        ))
        // Only ARGB_8888 pages are upscaled.
        assertNull(SuperResolutionManager.upscaleBitmap(
            partner, context, ModelInfo.DEBUG_SHARP, page(10, 10, Bitmap.Config.RGB_565), SrTuning.DEFAULT, ScaleLimits.DEFAULT, 0,
        ))
        assertNotNull(SuperResolutionManager.upscaleBitmap(
            partner, context, ModelInfo.DEBUG_SHARP, page(10, 10), SrTuning.DEFAULT, ScaleLimits.DEFAULT, 0,
        ))
        // A successful call leaves the model it used loaded on the manager, and release then
        // clears it.
        assertEquals(ModelInfo.DEBUG_SHARP, SuperResolutionManager.model)
        // Releasing gives the manager up and tears the model down; the released partner's later
        // calls bail out.
        SuperResolutionManager.release(partner)
        assertNull(SuperResolutionManager.owner.get())
        assertNull(SuperResolutionManager.model)
        assertNull(SuperResolutionManager.upscaleBitmap(
            partner, context, ModelInfo.DEBUG_SHARP, page(10, 10), SrTuning.DEFAULT, ScaleLimits.DEFAULT, 0,
        ))
    }

    @Test
    fun withoutAGpuOrNpuTheModelIsNotLoadedAndThePageIsLeftToTheReader() {
        val partner = owned()
        assertNull(SuperResolutionManager.upscaleBitmap(
            partner, context, ModelInfo.REALCUGAN, page(20, 20), SrTuning.DEFAULT, ScaleLimits.DEFAULT, 0,
        ))
        // After the null result, a zero handle, a null model and a false GPU flag show that
        // nothing was loaded.
        assertEquals(0L, SuperResolutionManager.nativeHandle)
        assertNull(SuperResolutionManager.model)
        assertTrue(!SuperResolutionManager.gpuInstanceCreated)
    }
}
