package unnamed

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.enhance.realcugan.QnnNative
import java.io.File
import com.brabenia.reader.app.online.TestSite
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.abs
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The reader settings' NPU card (ColorizeSettingsPanels) shows the imported context extension
 * as ModelSetupCoroutine kind 7 finds it, and its 删除 (ActionCoroutine block 4) removes it through kind 6 (the NPU turned off),
 * after which the card offers the probed architecture's download again and its 查看详情与诊断 shows
 * the NPU 诊断 report (FloatMath.DiagnosisCard, the device diagnosis); a pick from its 架构 menu
 * downloads that extension from a site on 127.0.0.1 and imports it (PrepareDownloadAction, importNpu).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NpuCardRouteTest.ProbedHtp::class])
class NpuCardRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun finishStart() = finishStartupWork()

    /**
     * libsr_jni's probe and context open as the test's emulation of a Snapdragon HTP v75 (there is no NPU here).
     * Static: QnnNative.INSTANCE is made once per sandbox, maybe by an earlier test class (its reader settings'
     * NPU card), and then holds no instance of this shadow.
     */
    @Implements(QnnNative::class)
    class ProbedHtp {
        companion object {
            @JvmStatic @Implementation
            fun nativeProbe(path: String?): String = "75|HTP"

            @JvmStatic @Implementation
            fun nativeOpen(path: String?, skelDir: String?, padding: Int): Long = 1L
        }
    }

    @Test
    fun anImportedExtensionIsShownAndRemoved() {
        val context = File(app.filesDir, "qnn_ext/realcugan/se-x2-conservative/v75.context.bin")
        context.parentFile!!.mkdirs()
        context.writeBytes(ByteArray(64) { 1 })
        val prefs = app.getSharedPreferences("sr_qnn", 0)
        // A device's app has its native library folder (Robolectric leaves it unset).
        app.applicationInfo.nativeLibraryDir = File(app.filesDir, "lib").path
        prefs.edit().putInt("ext_imported_arch", 75).putBoolean("npu_enabled", true).commit()
        val st = routeStates()
        showRouteArea(rule, st)
        pushRoute(st, ReaderSettingsRoute)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("✓ 已导入 HTP v75 · REALCUGAN").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("删除").performScrollTo().performClick()
        // The outcome takes the status line's place; the state read again offers the v75 download.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("已删除 NPU 加速包").fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("下载导入").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(context.exists())
        assertFalse(prefs.getBoolean("npu_enabled", true))
        // 查看详情与诊断 opens the NPU 诊断 report (FloatMath.DiagnosisCard); its button copies the report.
        rule.onNodeWithText("查看详情与诊断 ›").performScrollTo().performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("NPU 诊断").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("复制诊断信息").performClick()
        rule.waitForIdle()
        val clip = app.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!
        assertTrue(clip.getItemAt(0).text.toString().startsWith("=== NPU/QNN 诊断 ===\n"))
    }

    /** 下载导入 (the first commit's ShowLoadingAction) fetches the probed architecture's extension. */
    @Test
    fun theProbedArchitectureIsDownloadedAndImported() {
        val site = TestSite()
        QnnExtensionInstaller.baseUrl = site.base
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { z ->
            z.putNextEntry(ZipEntry("skel/libQnnHtpV75Skel.so")); z.write(ByteArray(64) { 1 }); z.closeEntry()
            z.putNextEntry(ZipEntry("contexts/realcugan-se-x2-conservative.context.bin")); z.write(ByteArray(64) { 2 }); z.closeEntry()
        }
        site.pages["/qnn-ext-v75.zip"] = zip.toByteArray()
        app.applicationInfo.nativeLibraryDir = File(app.filesDir, "lib").path
        // A session an earlier test class left open changes what the card offers; start without one.
        HtpAccelerator.closeSession()
        try {
            val st = routeStates()
            showRouteArea(rule, st)
            pushRoute(st, ReaderSettingsRoute)
            // The probe's outcome comes later than the colorize model card, which has a 下载导入 too.
            rule.waitUntil(5_000) { rule.onAllNodesWithText("本机 HTP v75", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // The NPU card's 下载导入 is the one beside its 架构 menu.
            val menuTop = rule.onNodeWithText("架构 ▾").fetchSemanticsNode().boundsInRoot.top
            val buttons = rule.onAllNodesWithText("下载导入")
            val npu = buttons.fetchSemanticsNodes().withIndex().minBy { abs(it.value.boundsInRoot.top - menuTop) }.index
            buttons[npu].performScrollTo().performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("导入成功，已开启 NPU 加速").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(1, site.hits["/qnn-ext-v75.zip"])
            assertEquals(75, app.getSharedPreferences("sr_qnn", 0).getInt("ext_imported_arch", 0))
        } finally {
            site.close()
            HtpAccelerator.closeSession()
        }
    }

    @Test
    fun aPickedArchitectureIsDownloadedAndImported() {
        val site = TestSite()
        QnnExtensionInstaller.baseUrl = site.base
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { z ->
            z.putNextEntry(ZipEntry("skel/libQnnHtpV73Skel.so")); z.write(ByteArray(64) { 1 }); z.closeEntry()
            z.putNextEntry(ZipEntry("contexts/realcugan-se-x2-conservative.context.bin")); z.write(ByteArray(64) { 2 }); z.closeEntry()
        }
        site.pages["/qnn-ext-v73.zip"] = zip.toByteArray()
        app.applicationInfo.nativeLibraryDir = File(app.filesDir, "lib").path
        try {
            val st = routeStates()
            showRouteArea(rule, st)
            pushRoute(st, ReaderSettingsRoute)
            rule.waitUntil(5_000) { rule.onAllNodesWithText("下载导入").fetchSemanticsNodes().isNotEmpty() }
            // v73 is not the probed v75: PrepareDownloadAction imports it as a manual override.
            rule.onNodeWithText("架构 ▾").performScrollTo().performClick()
            rule.onNodeWithText("v73").performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("导入成功，已按 v73 开启 NPU 加速（手动架构覆盖检测值）").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(1, site.hits["/qnn-ext-v73.zip"])
            assertEquals(73, app.getSharedPreferences("sr_qnn", 0).getInt("ext_imported_arch", 0))
            // The state read again is the imported extension: the card offers its 删除.
            rule.waitUntil(5_000) { rule.onAllNodesWithText("删除").fetchSemanticsNodes().isNotEmpty() }
        } finally {
            site.close()
            HtpAccelerator.closeSession()
        }
    }
}
