package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.TestSite
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The update dialog that renderApp draws over a found update, and its APK download from 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val site = TestSite()

    @After
    fun tearDown() {
        UpdateManager.state.value = null
        site.close()
        finishStartupWork()
    }

    /** The daily check finds v9.0.0 on the releases server the update settings name; the app's root screen is drawn. */
    private fun findUpdateAndShowApp() {
        site.put("/latest", """{"tag_name":"v9.0.0","body":"New shelf","assets":[{"browser_download_url":"${site.base}app.apk"}]}""")
        app.getSharedPreferences("app_update", Context.MODE_PRIVATE).edit().putString("api_url", site.base + "latest").commit()
        runBlocking { checkForUpdate(app, false) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        rule.setContent { AppRootContent(activity, AppSettings(app), 0L).invoke(currentComposer, 0) }
        rule.onNodeWithText("发现新版本 v9.0.0").assertExists()
        rule.onNodeWithText("New shelf").assertExists()
    }

    @Test
    fun updateNowDownloadsTheApkAndOffersToInstallIt() {
        site.put("/app.apk", "apk bytes")
        findUpdateAndShowApp()

        rule.onNodeWithText("立即更新").performClick()
        rule.waitUntil(10_000) { UpdateManager.state.value is DownloadComplete }
        rule.onNodeWithText("安装").assertExists()
        val apk = (UpdateManager.state.value as DownloadComplete).apkFile
        assertEquals("apk bytes", apk.readText())
        // The finished file is handed to the installer as a content URI it may read. FileProvider keeps
        // the first cache folder it resolves, and each test has its own: this is the one test that installs.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("content", intent.data?.scheme)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Test
    fun aMissingApkIsReportedAsAFailedDownloadWithRetry() {
        findUpdateAndShowApp()

        rule.onNodeWithText("立即更新").performClick()
        rule.waitUntil(10_000) { UpdateManager.state.value is DownloadFailed }
        rule.onNodeWithText("下载失败").assertExists()
        rule.onNodeWithText("HTTP 404").assertExists()
        rule.onNodeWithText("重试").assertExists()
    }

    @Test
    fun laterClosesTheDialog() {
        findUpdateAndShowApp()

        rule.onNodeWithText("稍后").performClick()
        rule.onNodeWithText("发现新版本 v9.0.0").assertDoesNotExist()
        assertNull(UpdateManager.state.value)
    }
}
