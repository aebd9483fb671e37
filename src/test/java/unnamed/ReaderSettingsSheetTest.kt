package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reader settings sheet (ChapterNavigator.ReaderSettingsSection): a choice becomes the
 * open book's override (ReaderSettingUpdater), saved with the book; the global settings stay.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderSettingsSheetTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    private val job = Job()
    private val global: MutableState<Any?> = mutableStateOf(ReaderPrefs())
    private val overrides: MutableState<Any?> = mutableStateOf(null)
    // The reader's count of pages read with a high SR mode (PageTurnHandler's), which the 画质超分 card resets.
    private val srPages = IntState(0)
    // The same counts for panel reading and colorize, which the 分镜 and AI 上色 switches reset.
    private val panelPages = mutableIntStateOf(0)
    private val colorizePages = mutableIntStateOf(0)

    @After
    fun closeDatabase() {
        db.close()
        AppDatabase.instance = null
    }

    /** The sheet's [marker] section for book "b", its settings built from the states as the reader does. */
    private fun showSheet(marker: Int) {
        runBlocking {
            db.bookDao().upsert(BookEntity(
                "b", "file:///b", "Title", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
        }
        val scope = CoroutineScope(job)
        fun cell(): MutableState<Any?> = mutableStateOf(null)
        // The reader's flags that the reapply after a reset reads (applyReaderConfig).
        fun flag(): MutableState<Any?> = mutableStateOf(false)
        val pages = List(6) { PaddingValues() }
        rule.setContent {
            val settings = BangumiSubjectApi.buildState(
                global.value as ReaderPrefs, overrides.value as BookReaderSettings?, false, false, false
            )
            LazyVerticalGrid(GridCells.Fixed(1)) {
                item {
                    ChapterNavigator.ReaderSettingsSection(
                        pages, settings, context, scope, db, "b", ChapterProvider(), false, false, overrides, global,
                        srPages, panelPages, colorizePages, cell(), mutableLongStateOf(0L),
                        flag(), flag(), cell(), cell(), cell(), cell(), cell(), cell(), cell(), cell(), false, cell(),
                        mutableIntStateOf(0), mutableIntStateOf(0), cell(), cell(), false, cell(), this, marker,
                        currentComposer, 0
                    )
                }
            }
        }
    }

    private fun stored(): BookReaderSettings? {
        runBlocking { job.children.forEach { it.join() } }
        return ReaderSettingsParser.parse(runBlocking { db.bookDao().findById("b")!!.readerSettings })
    }

    @Test
    fun choicesBecomeThisBooksOverrides() {
        val before = global.value
        showSheet(0)
        rule.onNodeWithText("从右到左").performClick()
        rule.onNodeWithText("波纹").performClick()
        rule.waitForIdle()
        val book = overrides.value as BookReaderSettings
        assertEquals("rtl", book.direction)
        assertEquals("ripple", book.pageTurnMode)
        assertEquals(book, stored())
        assertSame(before, global.value)
        // Ripple keeps pages fitted to the screen: the sheet says so.
        rule.onNodeWithText("滚卷/仿真/波纹恒为适应屏幕；适应宽度/高度在滑动/无动画档生效").assertExists()

        // Webtoon reading swaps the paged rows for the webtoon ones.
        rule.onNodeWithText("条漫").performClick()
        rule.onNodeWithText("侧边留白").assertExists()
        rule.onNodeWithText("翻页效果").assertDoesNotExist()
        assertEquals("vertical", stored()!!.direction)
    }

    @Test
    fun lockingTheOrientationKeepsTheCurrentOne() {
        showSheet(1)
        rule.onNodeWithText("锁定当前").performClick()
        // Robolectric's screen is portrait.
        assertEquals("lock_portrait", stored()!!.screenOrientation)
        assertEquals(ScreenOrientation.LOCK_PORTRAIT, BangumiSubjectApi.buildState(ReaderPrefs(), stored(), false, false, false).screenOrientation)
    }

    /** The switch on [label]'s row. */
    private fun switchBeside(label: String) {
        val y = rule.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot.center.y
        val id = rule.onAllNodes(isToggleable()).fetchSemanticsNodes().minBy { kotlin.math.abs(it.boundsInRoot.center.y - y) }.id
        rule.onNode(SemanticsMatcher("switch beside $label") { it.id == id }).performClick()
    }

    @Test
    fun resetRowClearsThisBooksSettings() {
        // No override yet: the sheet's 其他 section offers no reset.
        showSheet(5)
        rule.onNodeWithText("清除本书设置").assertDoesNotExist()
        switchBeside("屏幕常亮")
        assertEquals(true, stored()!!.keepScreenOn)
        rule.onNodeWithText("清除本书设置").performScrollTo().performClick()
        rule.waitForIdle()
        assertNull(overrides.value)
        assertNull(stored())
        rule.onNodeWithText("清除本书设置").assertDoesNotExist()
    }

    @Test
    fun doublePagePairsFromTheChosenPage() {
        showSheet(3)
        switchBeside("双页并排")
        assertEquals(true, stored()!!.doublePage)
        // Double page leaves no spread to split.
        rule.onAllNodes(isToggleable())[1].assertIsNotEnabled()
        switchBeside("自定义拼页开始页")
        rule.onNodeWithText("第 2 页起合并").assertExists()
        rule.onNodeWithContentDescription("加").performScrollTo().performClick()
        rule.onNodeWithText("第 3 页起合并").assertExists()
        assertEquals(3, stored()!!.dualPairStart)
    }

    /** The 画质超分 card's switches and mode become this book's overrides; the trial's cooldown holds a high mode back. */
    @Test
    fun superResolutionCardStoresThisBooksChoices() {
        showSheet(2)
        rule.onNodeWithText("细节").assertDoesNotExist()
        switchBeside("比较耗电，只建议给低分辨率扫描件开")
        assertEquals(true, stored()!!.superResolution)
        // A high mode starts the trial's count of SR pages again.
        srPages.intValue = 5
        rule.onNodeWithText("画质").performScrollTo().performClick()
        assertEquals("quality", stored()!!.srModel)
        assertEquals(0, srPages.intValue)
        // Prefetch is on by default: this book turns it off.
        switchBeside("提前增强下一页，翻页即清晰；关闭则仅当前页增强")
        assertEquals(false, stored()!!.srPrefetch)
        // The performance row is an app-wide setting, kept by SettingsStore.
        rule.onNodeWithText("省电").performScrollTo().performClick()
        assertEquals("battery", (global.value as ReaderPrefs).srThrottle)
        assertEquals("battery", SettingsStore.loadSettings(context).srThrottle)

        // After 9 pages the trial turned SR back to sharpen: for 10 minutes no high mode comes back.
        TrialLimiter.recordCooldown(context, "sr")
        rule.onNodeWithText("细节").performScrollTo().performClick()
        assertEquals("quality", stored()!!.srModel)
        rule.onNodeWithText("锐化").performScrollTo().performClick()
        assertEquals("sharp", stored()!!.srModel)
    }

    /** The AI 上色 card's switch, style, post-processing and saturation become this book's overrides; the trial's cooldown refuses the switch. */
    @Test
    fun colorizeCardStoresThisBooksChoices() {
        showSheet(2)
        rule.onNodeWithText("仲夏版：最多连续阅读9页后自动关闭，10 分钟后可重开").assertExists()
        // The card holds the colorize model's status and import (ColorizeModelCard, without its title).
        rule.onNodeWithText("模型不内置，导入后可用（约 59MB）").performScrollTo().assertExists()
        rule.onNodeWithText("上色模型").assertDoesNotExist()
        colorizePages.intValue = 5
        switchBeside("黑白漫画自动上色（GPU 加速，无 Vulkan 设备回 CPU）")
        assertEquals(true, stored()!!.aiColorize)
        assertEquals(0, colorizePages.intValue)
        rule.onNodeWithText("水彩").performScrollTo().performClick()
        assertEquals("watercolor", stored()!!.aiColorizeStyle)
        switchBeside("白气泡/页边回纸白+肤色校正（墨线还原恒开）")
        assertEquals(!ReaderPrefs().aiColorizePost, stored()!!.aiColorizePost)
        rule.onNode(SemanticsMatcher("saturation slider") { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range == 0.3f..1.0f })
            .performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        assertEquals(0.5f, stored()!!.aiColorizeSat!!, 0.001f)
        rule.onNodeWithText("上色饱和度  ${"%.2f".format(0.5f)}x").assertExists()

        // Off, then the 9 pages are up: for 10 minutes the switch stays off.
        switchBeside("黑白漫画自动上色（GPU 加速，无 Vulkan 设备回 CPU）")
        assertEquals(false, stored()!!.aiColorize)
        TrialLimiter.recordCooldown(context, "colorize")
        switchBeside("黑白漫画自动上色（GPU 加速，无 Vulkan 设备回 CPU）")
        assertEquals(false, stored()!!.aiColorize)
    }

    /** The 分镜 card's switch, mode, transition and speed become this book's overrides; the trial's cooldown refuses the switch. */
    @Test
    fun panelCardStoresThisBooksChoices() {
        showSheet(2)
        rule.onNodeWithText("引导式").assertDoesNotExist()
        panelPages.intValue = 5
        switchBeside("分镜阅读")
        assertEquals(true, stored()!!.panelRead)
        assertEquals(0, panelPages.intValue)
        rule.onNodeWithText("仲夏版：最多阅读9页后自动关闭（10 分钟后可重开）；每次退出漫画自动关闭分镜阅读").assertExists()
        rule.onNodeWithText("擦除").assertDoesNotExist()
        rule.onNodeWithText("电影式").performScrollTo().performClick()
        assertEquals("cinematic", stored()!!.panelMode)
        rule.onNodeWithText("擦除").performScrollTo().performClick()
        assertEquals("wipe", stored()!!.panelCine)
        rule.onNodeWithText("快").performScrollTo().performClick()
        assertEquals("fast", stored()!!.panelSpeed)

        switchBeside("分镜阅读")
        assertEquals(false, stored()!!.panelRead)
        TrialLimiter.recordCooldown(context, "panel")
        switchBeside("分镜阅读")
        assertEquals(false, stored()!!.panelRead)
    }
}
