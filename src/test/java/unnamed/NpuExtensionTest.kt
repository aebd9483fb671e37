/*
 * Checks HtpAccelerator against a Robolectric context: the static SoC-to-architecture lookup, the
 * model status checks, the NPU switch, upscaling and the import of an extension zip. Each refusal
 * is asserted to leave no installed directory and no stored architecture behind. The status text
 * from diagnose is read last to confirm that no import was recorded.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * NPU acceleration setup through HtpAccelerator: the SoC table, the model checks and the
 * extension import. This machine has no Snapdragon HTP, so the setup must refuse and leave the
 * app on its other backends.
 */
@RunWith(RobolectricTestRunner::class)
class NpuExtensionTest {
    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun finishStart() = finishStartupWork()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each read asks the context again for the "sr_qnn" preferences.
     */
    private val prefs get() = context.getSharedPreferences("sr_qnn", 0)

    /**
     * Every test starts by asserting the trial is active, so a failure here points at trial state
     * rather than at the HTP code.
     */
    @Before
    fun startsBehindTheTrial() = assertTrue(TrialLimiter.isTrialActive)

    @Test
    fun theHtpArchitectureFollowsTheSocModel() {
        assertEquals(79, HtpAccelerator.htpArchForSoc("SM8750"))
        // A lowercase model still maps.
        assertEquals(75, HtpAccelerator.htpArchForSoc("sm8650"))
        // A trailing letter after the model number does not stop the match.
        assertEquals(73, HtpAccelerator.htpArchForSoc("SM8550P"))
        assertEquals(73, HtpAccelerator.htpArchForSoc("SM7475"))
        assertEquals(69, HtpAccelerator.htpArchForSoc("SM8450"))
        // A non-SM model gives null rather than a default architecture.
        assertNull(HtpAccelerator.htpArchForSoc("MT6985"))
    }

    @Test
    fun modelsWithoutAContextOrAnHtpCannotTurnTheNpuOn() {
        // The sharpen model has no QNN spec; the QNN models find no HTP here.
        assertSame(ModelStatus.Unsupported, HtpAccelerator.INSTANCE.checkModel(context, ModelInfo.DEBUG_SHARP))
        assertSame(ModelStatus.NoHtp, HtpAccelerator.INSTANCE.checkModel(context, ModelInfo.REALCUGAN))
        // The enable request is not honoured: with NoHtp the flag read back below stays false.
        HtpAccelerator.INSTANCE.setNpuEnabled(context, true)
        assertFalse(HtpAccelerator.isNpuEnabled(context))
        // Upscale also returns null, so a caller gets no bitmap to use.
        assertNull(HtpAccelerator.INSTANCE.upscale(context, ModelInfo.REALCUGAN, android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun anExtensionPackageIsRefusedWithoutAnHtpAndNothingIsInstalled() {
        // The zip holds one skel library and one context binary, each 64 bytes of filler, so it is
        // not an empty package that gets refused.
        val zip = File(context.cacheDir, "qnn-ext-v75.zip")
        ZipOutputStream(zip.outputStream()).use { z ->
            z.putNextEntry(ZipEntry("skel/libQnnHtpV75Skel.so"))
            z.write(ByteArray(64) { 1 })
            z.closeEntry()
            z.putNextEntry(ZipEntry("contexts/realcugan-se-x2-conservative.context.bin"))
            z.write(ByteArray(64) { 2 })
            z.closeEntry()
        }
        val message = HtpAccelerator.INSTANCE.importExtension(context, zip, false)
        // The returned string is the refusal message, compared verbatim.
        assertEquals("未检测到可用的 Snapdragon HTP", message)
        assertFalse(File(context.filesDir, "qnn_ext").exists())
        assertFalse(File(context.filesDir, "qnn_runtime").exists())
        // The architecture preference stays at its default of 0.
        assertEquals(0, prefs.getInt("ext_imported_arch", 0))
        // With a null second argument, diagnose still reports the not-imported state.
        assertTrue(HtpAccelerator.diagnose(context, null).contains("未导入"))
    }
}
