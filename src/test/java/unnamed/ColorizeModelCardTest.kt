/*
 * Drives the colorize model card in the reader settings route through its download, file-pick and
 * delete paths, and checks the two model files that land in filesDir/colorize. Each test points
 * the model download at a local TestSite before the card is shown. The site's pages map decides
 * what the download returns, and its hits map counts the requests. The zip helper builds packages
 * in memory, and the picked-file test writes one to cacheDir and hands it back as the picker's
 * result.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.TestSite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The colorize model card (ColorizeSettingsPanels.ColorizeModelCard, in the reader settings
 * route's AI section): its import button
 * downloads the model package (ImportCoroutine / ReaderSuspendTask kind 17, from a site on
 * 127.0.0.1) into filesDir/colorize, where ColorizeEngine looks for it, and its zip link imports a
 * picked package (UriPickCallback kind 0); delete (ActionCoroutine block 3) takes it away; a
 * package without both model files installs nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ColorizeModelCardTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val site = TestSite()
    /**
     * The tests tell which package was installed by file length: 10 and 300 bytes come from the
     * download, and 12 and 200 come from the picked zip.
     */
    private val param = File(context.filesDir, "colorize/manga_colorizer.param")
    private val bin = File(context.filesDir, "colorize/manga_colorizer.bin")

    @Before
    fun startsBehindTheTrial() {
        assertTrue(TrialLimiter.isTrialActive)
        // This is set before showCard, so the card's import button fetches from this test's site,
        // where the key in site.pages is this URL's path.
        ModelImport.downloadUrl = site.base + "colorize-model.zip"
    }

    @After
    fun close() {
        site.close()
        ColorizeEngine.resetEngine()
        finishStartupWork()
    }

    /**
     * Each pair is written as one entry, in order; use closes the ZipOutputStream, which writes
     * the archive's end records before toByteArray reads the buffer.
     */
    private fun zip(vararg entries: Pair<String, ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z -> entries.forEach { (n, b) -> z.putNextEntry(ZipEntry(n)); z.write(b); z.closeEntry() } }
        return out.toByteArray()
    }

    private fun showCard() {
        showRoute(rule, ReaderSettingsRoute)
        // The route composes asynchronously, so this waits up to 5 s for the import button, then
        // scrolls the AI section into view.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("下载导入").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("下载导入").performScrollTo()
    }

    @Test
    fun theDownloadedModelIsInstalledAndCanBeDeleted() {
        // Both files sit under a model/ folder here, while the picked zip keeps them at top level,
        // so an install from either layout is covered.
        site.pages["/colorize-model.zip"] = zip(
            "model/manga_colorizer.param" to ByteArray(10) { 1 }, "model/manga_colorizer.bin" to ByteArray(300) { 2 },
        )
        showCard()
        rule.onNodeWithText("模型不内置，导入后可用（约 59MB）").assertExists()
        rule.onNodeWithText("下载导入").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("导入成功，AI 上色已可用").fetchSemanticsNodes().isNotEmpty() }
        // One request means the import fetched the package exactly once.
        assertEquals(1, site.hits["/colorize-model.zip"])
        assertEquals(10L, param.length())
        assertEquals(300L, bin.length())
        // hasImportedModel is true here and false after the failed import, so it follows the files
        // on disk.
        assertTrue(hasImportedModel(context))
        // The card's state follows the outcome's text: it is waited for too.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("已导入", substring = true).fetchSemanticsNodes().isNotEmpty() }

        // The delete button is clicked only after the imported state has been awaited.
        rule.onNodeWithText("删除").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("已删除上色模型").fetchSemanticsNodes().isNotEmpty() }
        // After deletion the card offers the import button again, and both files are gone.
        rule.onNodeWithText("下载导入").assertExists()
        assertFalse(param.exists())
        assertFalse(bin.exists())
    }

    @Test
    fun aPickedZipIsImported() {
        val picked = File(context.cacheDir, "picked-model.zip").apply {
            writeBytes(zip("manga_colorizer.param" to ByteArray(12) { 1 }, "manga_colorizer.bin" to ByteArray(200) { 2 }))
        }
        showCard()
        rule.onNodeWithText("从文件导入（zip）").performScrollTo().performClick()
        rule.waitForIdle()
        // createComposeRule gives an AndroidComposeTestRule under Robolectric; its activity's
        // shadow recorded the picker intent that the zip link started for a result.
        val activity = shadowOf((rule as AndroidComposeTestRule<*, *>).activity)
        // This answers that intent with RESULT_OK and a file Uri to the zip, as a document picker
        // would.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        rule.waitUntil(10_000) { rule.onAllNodesWithText("导入成功，AI 上色已可用").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(12L, param.length())
        assertEquals(200L, bin.length())
        rule.waitUntil(5_000) { rule.onAllNodesWithText("已导入", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPackageWithoutBothFilesOrAFailedDownloadInstallsNothing() {
        // Only the param file is packed, so the import must fail and name the missing bin, and the
        // param file must not be left installed on its own.
        site.pages["/colorize-model.zip"] = zip("manga_colorizer.param" to ByteArray(10))
        showCard()
        rule.onNodeWithText("下载导入").performClick()
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText("导入失败：压缩包内缺少 manga_colorizer.bin").fetchSemanticsNodes().isNotEmpty()
        }
        assertFalse(param.exists())
        assertFalse(hasImportedModel(context))

        // With the page removed the site answers 404; a substring match is used because the
        // failure text may carry more than the status.
        site.pages.remove("/colorize-model.zip")
        rule.onNodeWithText("下载导入").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("下载失败 HTTP 404", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(bin.exists())
    }
}
