package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Settings routes through the route stack: a pushed appearance or storage route is drawn by
 * ReaderNavContent, RouteContent and MainActivity.renderRoute, and what is changed there is stored
 * (HomeSettingsTest takes the labs route).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRoutesTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @After
    fun finishStart() = finishStartupWork()

    /** renderRoute's 48 state holders, the home route on the stack, drawn. */
    private fun showRoutes() = routeStates().also { showRouteArea(rule, it) }

    private fun push(st: List<MutableState<Any?>>, route: Route, shown: String) {
        pushRoute(st, route)
        rule.waitUntil(5_000) { rule.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun appearanceRouteShowsItsSectionsAndStoresTheTheme() {
        val st = showRoutes()
        push(st, AppSettingsRoute, "应用设置")
        rule.onNodeWithText("跟随系统").assertExists()
        rule.onNodeWithText("首页显示").assertExists()
        rule.onNodeWithText("深色").performClick()
        assertEquals("dark", prefs.getString("theme_mode", null))
        assertEquals("dark", st[30].value)
        MainActivity.popBackStackEntry(st[20], st[18], st[19])
        rule.waitUntil(5_000) { rule.onAllNodesWithText("应用设置").fetchSemanticsNodes().isEmpty() }
    }

    /** The icon card opens the picker; the trial lists the aliases under its lock notice and a tap switches nothing. */
    @Test
    fun iconPickerShowsTheAliasesLockedInTheTrial() {
        val st = showRoutes()
        push(st, AppSettingsRoute, "应用设置")
        rule.onNodeWithText("书本").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("试用版锁定——激活正式版后解锁切换").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("假日").performClick()
        rule.waitForIdle()
        assertNull(prefs.getString("app_icon_alias", null))
        val vacation = AppIconAlias.VACATION.componentName(app)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.packageManager.getComponentEnabledSetting(vacation))
        assertEquals(AppIconAlias.BOOK, AppIconHelper.currentIconAlias(app))
        rule.onNodeWithText("试用版锁定——激活正式版后解锁切换").assertExists()
    }

    /**
     * The analysis (ItemsLoader variant 4, CacheUsageLoader mode 3) feeds the usage card
     * (StorageUsageLambda: total, chart legend) and the cleanup rows (CacheCleanupContent kind 5: each
     * folder's size); a row's action empties its folder only and marks the row cleared.
     */
    @Test
    fun storageRouteAnalysesTheCacheAndACleanupEmptiesItsFolder() {
        File(app.cacheDir, "staged/zippdf_1.pdf").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4000)) }
        File(app.cacheDir, "wifi_upload/part0").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3000)) }
        // the app's startup work still writing the database would change its size between the screen's analysis and the one below
        finishStartupWork()
        AppDatabase.baseMigration.getInstance(app).openHelper.writableDatabase
        val st = showRoutes()
        push(st, StorageAnalysisRoute, "存储分析")
        rule.waitUntil(5_000) { rule.onAllNodesWithText("（约 ${ReaderComposeUtils.formatFileSize(4000)}）", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // what the screen's analysis found, to read its labels
        val found = mutableStateOf<Any?>(null)
        runBlocking { ItemsLoader(app, found, mutableStateOf<Any?>(null), 4).invoke(this) }
        @Suppress("UNCHECKED_CAST")
        val entries = found.value as List<DownloadItem>
        val total = entries.sumOf { it.bytes }
        rule.onNodeWithText(ReaderComposeUtils.formatFileSize(total)).assertExists()
        rule.onNodeWithText(entries.first().title + " " + ReaderComposeUtils.formatPercent(entries.first().getProgress(total))).assertExists()
        rule.onNodeWithText("（约 ${ReaderComposeUtils.formatFileSize(3000)}）", substring = true).assertExists()
        rule.onNodeWithText("清理临时解压缓存").performScrollTo().performClick()
        // the row reads 已清理 once its folder is gone
        rule.waitUntil(5_000) { rule.onAllNodesWithText("清理临时解压缓存").fetchSemanticsNodes().isEmpty() }
        // and so does its subtitle, not the cleared folder's size
        assertTrue(rule.onAllNodesWithText("删除 staged", substring = true).fetchSemanticsNodes().isEmpty())
        assertFalse(File(app.cacheDir, "staged").exists())
        assertTrue(File(app.cacheDir, "wifi_upload/part0").exists())
        rule.onNodeWithText("清理 WiFi 上传分片").assertExists()
    }

    /** The storage route lists the categories; a tap opens one's files, a cache file named by CacheNames shows its book's name. */
    @Test
    fun storageRouteListsACategorysFiles() {
        File(app.cacheDir, "staged/" + CacheNames.buildName("safzip", "海贼王", 42, "zip")).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3000)) }
        val st = showRoutes()
        push(st, StorageAnalysisRoute, "存储分析")
        rule.waitUntil(5_000) { rule.onAllNodesWithText("1 个文件 · 点击查看明细").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("1 个文件 · 点击查看明细").performScrollTo().performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("海贼王").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("收起明细").assertExists()
    }

    /** The storage route's title bar (ComposeActionLambda's default kind) analyses the cache again on its refresh button. */
    @Test
    fun storageRoutesRefreshAnalysesAgain() {
        File(app.cacheDir, "staged/zippdf_1.pdf").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4000)) }
        val st = showRoutes()
        push(st, StorageAnalysisRoute, "存储分析")
        rule.waitUntil(5_000) { rule.onAllNodesWithText("（约 ${ReaderComposeUtils.formatFileSize(4000)}）", substring = true).fetchSemanticsNodes().isNotEmpty() }
        File(app.cacheDir, "staged/zippdf_2.pdf").writeBytes(ByteArray(3000))
        rule.onNodeWithContentDescription("刷新").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("（约 ${ReaderComposeUtils.formatFileSize(7000)}）", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
