package unnamed

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J53, the storage screen: the analysis (ItemsLoader variant 4, CacheUsageLoader mode 3) feeds the
 * usage card (StorageUsageLambda: total, chart legend) and the cleanup rows (CacheCleanupContent
 * kind 5: each folder's size); a row's action empties its folder and marks the row cleared.
 * StorageCleanupTest covers the analysis and the cleanups themselves.
 */
@RunWith(RobolectricTestRunner::class)
class StorageScreenTest {
    private val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    private fun write(dir: File, path: String, bytes: Int) =
        File(dir, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    @Test
    fun theScreenShowsTheFolderSizesAndACleanupEmptiesItsFolder() {
        write(app.cacheDir, "staged/zippdf_1.pdf", 4000)
        write(app.cacheDir, "wifi_upload/part0", 3000)
        val categories = mutableStateOf<Any?>(null)
        val scannedAt = mutableStateOf<Any?>(null)
        runBlocking { ItemsLoader(app, categories, scannedAt, 4).invoke(this) }
        @Suppress("UNCHECKED_CAST")
        val entries = categories.value as List<DownloadItem>
        val total = entries.sumOf { it.bytes }

        val staged = mutableStateOf<Any?>(false)
        val wifi = mutableStateOf<Any?>(false)
        val others = List(4) { mutableStateOf<Any?>(false) }
        val refresh = lf3(0)
        rule.setContent {
            Column {
                StorageUsageLambda(entries, total, entries.sumOf { it.files.size }).invoke(this, currentComposer, 0)
                CacheCleanupContent(entries, app, staged, refresh, others[0], others[1], others[2], others[3],
                    mutableStateOf<Any?>(false), wifi, mutableStateOf(false)).invoke(this, currentComposer, 0)
            }
        }
        rule.onNodeWithText(ReaderComposeUtils.formatFileSize(total)).assertExists()
        val largest = entries.first()
        rule.onNodeWithText(largest.title + " " + ReaderComposeUtils.formatPercent(largest.getProgress(total))).assertExists()
        rule.onNodeWithText("（约 ${ReaderComposeUtils.formatFileSize(4000)}）", substring = true).assertExists()
        rule.onNodeWithText("（约 ${ReaderComposeUtils.formatFileSize(3000)}）", substring = true).assertExists()

        rule.onNodeWithText("清理临时解压缓存").performClick()
        rule.waitUntil(5000) { staged.value == true }
        rule.waitForIdle()
        assertFalse(File(app.cacheDir, "staged").exists())
        assertTrue(File(app.cacheDir, "wifi_upload/part0").exists())
        assertEquals(1, refresh.h())
        rule.onNodeWithText("清理临时解压缓存").assertDoesNotExist()
        rule.onNodeWithText("清理 WiFi 上传分片").assertExists()
    }
}
