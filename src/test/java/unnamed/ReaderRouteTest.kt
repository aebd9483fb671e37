package unnamed

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.database.AppDatabase
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.statics.StringUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking

/** Opening a book pushes the reader route, whose screen (renderRoute's jb4) shows the book's first page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    /** These tests read the paged viewer: the page-turn mode is slide (the settings' default is curl, CurlPageTurnTest). */
    private fun slideTurns() = ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("reader_prefs", 0)
        .edit().putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide").commit()

    @Test
    fun theReaderRouteShowsTheBooksFirstPage() {
        assertTrue(TrialLimiter.isTrialActive)
        slideTurns()
        val file = colourBook(tmp.newFile("book.cbz"), Color.RED, Color.GREEN)
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), "book.cbz", null, null), null))

        // The book opens on the IO dispatcher; the paged viewer then decodes its first page.
        var page: PanelReaderView? = null
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            page = shownFirstPage(root())
            page?.pageBitmap != null
        }
        assertEquals(Color.RED, page!!.pageBitmap!!.getPixel(page!!.pageBitmap!!.width / 2, page!!.pageBitmap!!.height / 2))
    }

    /** Opens a three-page book through the reader route; returns the activity and the reader shown. */
    private fun openBook(prefs: Map<String, Any>, key: PageInfo2? = null): Pair<MainActivity, PageRenderer> {
        val file = colourBook(tmp.newFile("three.cbz"), Color.RED, Color.GREEN, Color.BLUE)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        slideTurns()
        AppSettings(app).prefs.edit().putBoolean("volume_key_turn", prefs["volume_key_turn"] == true).commit()
        app.getSharedPreferences("reader_prefs", 0).edit().apply {
            prefs.forEach { (k, v) -> if (v is Float) putFloat(k, v) else if (v is String) putString(k, v) else if (v is Boolean) putBoolean(k, v) }
        }.commit()
        val (activity, st) = Robolectric.buildActivity(MainActivity::class.java).get() to routeStates()
        val root = showRouteArea(rule, st, activity)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), "three.cbz", key, null), null))
        rule.waitUntil(10_000) { onPage(root()?.let { findReader(it) }, 0) }
        return activity to findReader(root()!!)!!
    }

    /** Runs the main looper a little (and the reader's layout pass); true once [reader] shows [page] decoded. */
    private fun onPage(reader: PageRenderer?, page: Int): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val pager = reader?.scrollViewer ?: return false
        (pager.parent?.parent as? View)?.takeIf { it.isLayoutRequested }?.let { relayout(it) }
        return pager.currentPageIndex() == page &&
            (0 until pager.childCount).any { (pager.getChildAt(it) as PanelReaderView).let { v -> v.pageIndex == page && v.pageBitmap != null } }
    }

    /** With volume-key turning on, volume down turns to the next page; a bound key (left: previous page) turns back. */
    @Test
    fun volumeDownAndABoundKeyTurnTheReadersPage() {
        val (activity, reader) = openBook(mapOf("volume_key_turn" to true))
        assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
        rule.waitUntil(5_000) { onPage(reader, 1) }
        assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)))
        rule.waitUntil(5_000) { onPage(reader, 0) }
    }

    /** A tap on a page's next-page zone turns the page (the page view's tap callbacks are the adapter's ControlBinding). */
    @Test
    fun aTapOnThePagesEdgeTurnsThePage() {
        val (_, reader) = openBook(emptyMap())
        val page = (0 until reader.scrollViewer.childCount).map { reader.scrollViewer.getChildAt(it) as PanelReaderView }.first { it.pageIndex == 0 }
        assertTrue(page.onEdgeTap is ControlBinding && page.onPanelAdvance is ControlBinding)
        val (x, y) = page.width * 0.9f to page.height / 2f
        val t = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        rule.waitUntil(5_000) { onPage(reader, 1) }
    }

    /** With top/bottom tap zones (tap_zone_mode "tb") a tap low in the middle of the page turns it; left/right would open the menu there. */
    @Test
    fun topBottomTapZonesReachThePages() {
        val (_, reader) = openBook(mapOf("tap_zone_mode" to "tb"))
        val page = (0 until reader.scrollViewer.childCount).map { reader.scrollViewer.getChildAt(it) as PanelReaderView }.first { it.pageIndex == 0 }
        assertEquals(SplitOrientation.TOP_BOTTOM, page.tapZones.mode)
        val (x, y) = page.width / 2f to page.height * 0.9f
        val t = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        rule.waitUntil(5_000) { onPage(reader, 1) }
    }

    /**
     * Panel reading (the sheet's 分镜 card, here the settings) reaches the reader: the page views take
     * (through PlayerPanelUpdater) the cinematic mode and its fade transition, and the trial's count of panel pages turns it off after 9.
     */
    @Test
    fun panelReadingReachesTheReaderAndTheTrialTurnsItOff() {
        val (_, reader) = openBook(mapOf("panel_read" to true, "panel_mode" to "cinematic", "panel_cine" to "fade"))
        rule.runOnIdle {
            assertTrue(reader.scrollViewer.panelImmersive)
            assertTrue(reader.scrollViewer.panelCinematic)
            assertEquals(1, reader.scrollViewer.panelCineStyle)
            for (page in listOf(1, 2, 1, 0, 1, 2, 1, 0, 1)) reader.scrollViewer.onPageSettled!!.invoke(page)
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("分镜/气泡阅读最多阅读9页"))
        assertTrue(TrialLimiter.remainingCooldown(ApplicationProvider.getApplicationContext(), "panel") > 0L)
        // the page-settle handler's database writes (on IO) end before the test closes the database
        Thread.sleep(500)
    }

    /**
     * The middle tap's bars open the settings sheet over the reader; 返回 leaves it. The bottom
     * bar's 目录 shows only while the book's chapter list is known (ShelfReaderRouteTest opens it), so a
     * single-file book has none.
     */
    @Test
    fun theBarsOpenTheSettingsSheet() {
        val (_, reader) = openBook(emptyMap())
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithText("three.cbz").assertExists()
        rule.onNodeWithContentDescription("目录").assertDoesNotExist()
        rule.onNodeWithContentDescription("阅读设置").performClick()
        rule.onNodeWithText("从右到左").assertExists()
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithContentDescription("返回").performClick()
        rule.waitUntil(5_000) { !reader.isAttachedToWindow }
    }

    /**
     * The settings sheet's 从右到左 reaches the pages (a tap on the left turns forward, one on the
     * right back) and 条漫 shows the webtoon strip; the app's e-ink mode reaches the pages.
     */
    @Test
    fun theSheetsDirectionAndWebtoonAndTheEinkModeReachTheViewer() {
        AppSettings(ApplicationProvider.getApplicationContext()).prefs.edit().putBoolean("eink_mode", true).commit()
        val (_, reader) = openBook(emptyMap())
        val pages = { (0 until reader.scrollViewer.childCount).map { reader.scrollViewer.getChildAt(it) as PanelReaderView } }
        assertTrue(pages().all { it.eink })
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithContentDescription("阅读设置").performClick()
        rule.onNodeWithText("从右到左").performClick()
        rule.waitUntil(5_000) { onPage(reader, 0); reader.scrollViewer.uiConfig.rtl }
        fun tap(x: Float) = pages().first { it.pageIndex == reader.scrollViewer.currentPageIndex() }.let { page ->
            val t = SystemClock.uptimeMillis()
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.width * x, page.height / 2f, 0))
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, page.width * x, page.height / 2f, 0))
        }
        tap(0.1f)
        rule.waitUntil(5_000) { onPage(reader, 1) }
        tap(0.9f)
        rule.waitUntil(5_000) { onPage(reader, 0) }
        rule.onNodeWithText("条漫").performClick()
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); reader.currentViewer === reader.webtoonViewer && reader.webtoonViewer.parent === reader }
        // the settings' database writes (on IO) end before the test closes the database
        Thread.sleep(500)
    }

    /**
     * The bottom bar is the first commit's ReaderPagerContent: its slider row's end buttons
     * (PageJumpAction) jump to the book's last page and back to its first (PlaybackToggleTask).
     */
    @Test
    fun theSliderRowsEndButtonsJumpToTheLastAndTheFirstPage() {
        val (_, reader) = openBook(emptyMap())
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithContentDescription("跳到最后一页").performClick()
        rule.waitUntil(5_000) { onPage(reader, 2) }
        rule.onNodeWithContentDescription("跳到第一页").performClick()
        rule.waitUntil(5_000) { onPage(reader, 0) }
        // the progress writes (on IO) end before the test closes the database
        Thread.sleep(500)
    }

    /**
     * The bar's toolbar buttons change this book's settings: left to right becomes right to left (the
     * slider row's ends swap sides) and single page becomes double page.
     */
    @Test
    fun theBarsDirectionAndPageButtonsChangeTheBooksSettings() {
        val (_, reader) = openBook(emptyMap())
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        fun x(label: String) = rule.onNodeWithContentDescription(label).fetchSemanticsNode().boundsInRoot.center.x
        assertTrue(x("跳到第一页") < x("跳到最后一页"))
        rule.onNodeWithContentDescription("当前从左往右，点击切从右往左").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("当前从右往左，点击切从左往右").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(x("跳到最后一页") < x("跳到第一页"))
        rule.onNodeWithContentDescription("当前单页，点击切双页").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("当前双页，点击切单页").fetchSemanticsNodes().isNotEmpty() }
        // the settings' database writes (on IO) and the reader's relayout end before the test closes the database
        Thread.sleep(500)
        rule.waitForIdle()
    }

    /**
     * The settings sheet's 分镜 card's 分镜预览 opens the first commit's panel preview of the page shown
     * (ComicPageComposables.PageItem): without the panel model the page stays whole; the 日漫 tab turns the
     * reading order to right to left; ✕ closes it.
     */
    @Test
    fun thePanelPreviewShowsThePageWholeWithoutTheModel() {
        val (_, reader) = openBook(emptyMap())
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithContentDescription("阅读设置").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("分镜预览"))
        rule.onNodeWithText("分镜预览").performClick()
        rule.onNodeWithText("本页无分镜（整页或单框）").assertExists()
        rule.onNodeWithText("第 1 页 · 美漫 左→右").assertExists()
        rule.onNodeWithText("日漫").performClick()
        rule.onNodeWithText("第 1 页 · 日漫 右→左").assertExists()
        rule.onNodeWithText("✕").performClick()
        rule.onNodeWithText("本页无分镜（整页或单框）").assertDoesNotExist()
    }

    /**
     * Dragging the bottom bar's page slider shows the scrub preview over it: "n / N" of the page it is
     * at over the thumbnails of that page and its neighbours (the three pages' colours, the current one in
     * the middle, the earlier page to its left); the drag's end jumps there and the preview goes.
     */
    @Test
    fun draggingThePageSliderShowsTheScrubPreview() {
        val (_, reader) = openBook(emptyMap())
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        val slider = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        slider.performTouchInput { down(Offset(width * 0.25f, centerY)); moveTo(Offset(width * 0.4f, centerY)); moveTo(center) }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("2 / 3").fetchSemanticsNodes().isNotEmpty() }
        val pill = rule.onNodeWithText("2 / 3").fetchSemanticsNode().boundsInRoot
        // The compose view holding the reader, drawn as the screen shows it.
        var view: View = reader
        while (view.javaClass.simpleName != "AndroidComposeView") view = view.parent as View
        val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { rule.runOnIdle { view.draw(android.graphics.Canvas(it)) } }
        val density = ApplicationProvider.getApplicationContext<android.app.Application>().resources.displayMetrics.density
        // The thumbnails' box (168 x 252 in portrait) is 6 under the pill; a neighbour sits 95% of a width aside,
        // and the strip follows the slider's position, which the drag leaves between two pages.
        val y = (pill.bottom + (6 + 126) * density).toInt()
        val x = pill.center.x
        assertEquals(Color.GREEN, image.getPixel(x.toInt(), y))
        assertEquals(Color.RED, image.getPixel((x - 150 * density).toInt(), y))
        assertEquals(Color.BLUE, image.getPixel((x + 150 * density).toInt(), y))
        slider.performTouchInput { up() }
        rule.waitUntil(5_000) { onPage(reader, 1) }
        rule.onNodeWithText("2 / 3").assertDoesNotExist()
    }

    /** With the settings' scrub preview off, a drag of the slider shows no preview. */
    @Test
    fun withTheScrubPreviewOffTheSliderShowsNone() {
        val (_, reader) = openBook(mapOf("scrub_preview" to false))
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        val slider = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        slider.performTouchInput { down(Offset(width * 0.25f, centerY)); moveTo(Offset(width * 0.4f, centerY)); moveTo(center) }
        rule.waitForIdle()
        rule.onNodeWithText("2 / 3").assertDoesNotExist()
        slider.performTouchInput { up() }
        rule.waitUntil(5_000) { onPage(reader, 1) }
    }

    /**
     * 更多's 拼页调整 draws the first commit's PageFlipContent over the book's pages; the pair scrolled
     * into the frame, 从右到左 (which keeps that pair in the frame), the seam crop and 确定 save the
     * pairing, and the reader lays the book out by it.
     */
    @Test
    fun spreadAdjustFromTheMenuSavesThePairingTheReaderLaysOutBy() {
        val (_, reader) = openBook(mapOf("double_page" to true))
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("拼页调整").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("第 1、2 页为一组", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
        rule.onNodeWithText("第 2、3 页为一组", substring = true).assertExists()
        rule.onNodeWithText("从右到左").performSemanticsAction(SemanticsActions.OnClick)
        val seamCrop = rule.onNode(isToggleable() and hasAnySibling(hasText("中缝裁边") or hasAnyDescendant(hasText("中缝裁边"))))
        seamCrop.performSemanticsAction(SemanticsActions.OnClick)
        seamCrop.assertIsOn()
        rule.onNodeWithText("第 2、3 页为一组", substring = true).assertExists()
        rule.onNodeWithText("确定").assertIsEnabled().performClick()
        rule.onNodeWithText("拼页调整").assertDoesNotExist()
        val saved = SettingsStore.loadSettings(ApplicationProvider.getApplicationContext())
        assertEquals(listOf("rtl", 2, true), listOf(saved.direction, saved.dualPairStart, saved.dualSeamCrop))
        rule.waitUntil(5_000) { onPage(reader, 0); reader.shownDocument?.id?.let { Regex("#spread-.d.r.2g.$").containsMatchIn(it) } == true }
    }

    /** The top bar's 更多 menu's auto-play turns a page once its interval (here the shortest, 1 s) has run. */
    @Test
    fun autoPlayFromTheMenuTurnsThePage() {
        val (_, reader) = openBook(mapOf("auto_play_interval_f" to 1f))
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("自动播放").performClick()
        rule.waitUntil(10_000) { rule.mainClock.advanceTimeBy(100); onPage(reader, 1) }
    }

    /**
     * 更多's ZIP 读取诊断 (a zip book's item) times the book's pages from the shown one (the reader
     * opens a file's uri through its descriptor); the dialog shows the report's 汇总 and 明细 rows, and
     * 复制全文 puts the whole report on the clipboard.
     */
    @Test
    fun zipDiagnosticsFromTheMenuShowsTheReportAndCopiesIt() {
        val (_, reader) = openBook(emptyMap())
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("ZIP 读取诊断").performClick()
        // The pages are timed on the IO dispatcher; the report, set on the main looper (run here), then
        // replaces the progress.
        rule.waitUntil(30_000) {
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.onAllNodesWithText("诊断 v5 · 源：", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        val header = rule.onAllNodesWithText("诊断 v5 · 源：", substring = true).fetchSemanticsNodes().single()
            .config[SemanticsProperties.Text].joinToString()
        assertTrue(header, header.startsWith("诊断 v5 · 源：SAF fd 直开（FUSE 通道）\n文件：(fd/远程源)（0.0 MB · 全书 3 页）\n本次：第 1 页起测 3 页 · 解码目标 "))
        rule.onNodeWithText("结论：", substring = true).assertExists()
        rule.onNodeWithText("明细 3").performClick()
        listOf("#1 00.png 端到端", "#2 01.png 端到端", "#3 02.png 端到端").forEach { rule.onNodeWithText(it, substring = true).assertExists() }
        rule.onNodeWithText("复制全文").performClick()
        val clipboard = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ClipboardManager::class.java)!!
        val text = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(text, text.startsWith("ZIP 读取诊断 v5\n源：SAF fd 直开（FUSE 通道）\n文件：(fd/远程源)（0.0 MB · 全书 3 页）\n本次：第 1 页起测 3 页"))
        assertTrue(text, text.contains("── 明细 ──\n#1 00.png e2e="))
    }

    /** A page that fails to decode shows as failed; a long press on it copies the failure (ViewGestureListener kind 6). */
    @Test
    fun aLongPressOnAFailedPageCopiesItsError() {
        slideTurns()
        val file = tmp.newFile("bad.cbz")
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("00.png"))
            zip.write("not an image".toByteArray())
            zip.closeEntry()
        }
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), "bad.cbz", null, null), null))
        var page: PanelReaderView? = null
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            page = shownFirstPage(root())
            page?.pageLoadState is PageLoadFailed
        }
        rule.runOnIdle { page!!.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 20f, 20f, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val clipboard = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ClipboardManager::class.java)!!
        // PageLoadTask's failure carries the loader's recorded reason as its detail, after the first line.
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.startsWith("页面加载失败 · 第 1 页 · 解码失败\n") && copied.length > "页面加载失败 · 第 1 页 · 解码失败\n".length)
        assertEquals("已复制失败详情", ShadowToast.getTextOfLatestToast())
    }

    /** A library book's stored bookmark shows on the bar as bookmarked; 更多's 设置漫画封面 makes the page its cover. */
    @Test
    fun theBarShowsTheStoredBookmarkAndTheMenuSetsTheCover() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = AppDatabase.baseMigration.getInstance(app)
        runBlocking {
            db.bookDao().upsert(BookEntity(
                "b1", "file:///three.cbz", "Three", "ZIP", 1L, 2L, "fp", 3, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 2,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
            db.chapterDao().insertBookmark(BookmarkRow(0, "b1", 0, 0, "", "", 1L))
        }
        val (_, reader) = openBook(emptyMap(), PageInfo2("b1", 0))
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("本页已书签，点击移除；长按添加笔记").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("设置漫画封面").performClick()
        rule.waitUntil(5_000) { runBlocking { db.bookDao().findById("b1")!!.coverPath } == CoverCache(app).coverFile("b1").absolutePath }
    }

    /** Stores the library book "b1" that [openBook] opens with its key; returns the database. */
    private fun storeBook(): AppDatabase {
        val db = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext<android.app.Application>())
        runBlocking {
            db.bookDao().upsert(BookEntity(
                "b1", "file:///three.cbz", "Three", "ZIP", 1L, 2L, "fp", 3, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 2,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
        }
        return db
    }

    /**
     * A long press on the bar's bookmark button opens the bookmark sheet; a note written in its
     * editor is saved with the bookmark and the page as its thumbnail; a tap on the bookmarked page's
     * button then removes it.
     */
    @Test
    fun theBookmarkSheetSavesANoteAndATapRemovesTheBookmark() {
        val db = storeBook()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val (_, reader) = openBook(emptyMap(), PageInfo2("b1", 0))
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithContentDescription("添加书签，长按添加笔记").performTouchInput { longClick() }
        rule.onNodeWithText("添加书签").assertExists()
        rule.onNodeWithText("添加笔记").performClick()
        rule.onNodeWithText("笔记").performTextInput("red page")
        rule.onNodeWithText("确定").performClick()
        rule.onNodeWithText("编辑笔记").assertExists()
        rule.onNodeWithText("保存").performClick()
        var saved: BookmarkRow? = null
        rule.waitUntil(5_000) { saved = runBlocking { db.chapterDao().findEntry("b1", 0, 0) }; saved != null }
        assertEquals("red page", saved!!.note)
        // the sheet closes once its save is done
        rule.waitUntil(5_000) { rule.onAllNodesWithText("编辑笔记").fetchSemanticsNodes().isEmpty() }
        assertTrue(CoverCache(app).bookmarkFile(saved!!.id).length() > 0)
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("本页已书签，点击移除；长按添加笔记").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("本页已书签，点击移除；长按添加笔记").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("添加书签，长按添加笔记").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(null, runBlocking { db.chapterDao().findEntry("b1", 0, 0) })
    }

    /**
     * A tap on the bar's bookmark button stores the shown page's bookmark with the page as its
     * thumbnail (AddBookmarkAction's write, the first commit's CoverCacheLoader2), after which the
     * thumbnails are read again and the button shows the page bookmarked.
     */
    @Test
    fun aTapOnTheBookmarkButtonStoresThePageWithItsThumbnail() {
        val db = storeBook()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val (_, reader) = openBook(emptyMap(), PageInfo2("b1", 0))
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        val thumbnails = ThumbnailCache.cacheVersion.value as Int
        rule.onNodeWithContentDescription("添加书签，长按添加笔记").performClick()
        var saved: BookmarkRow? = null
        rule.waitUntil(5_000) { saved = runBlocking { db.chapterDao().findEntry("b1", 0, 0) }; saved != null }
        rule.waitUntil(5_000) { ThumbnailCache.cacheVersion.value as Int > thumbnails }
        assertTrue(CoverCache(app).bookmarkFile(saved!!.id).length() > 0)
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("本页已书签，点击移除；长按添加笔记").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * A WebDAV library's book (served on 127.0.0.1) read in the reader: 更多's 缓存整章 keeps it in
     * the offline chapter cache; then the item is 清除本章缓存, which deletes the copy.
     */
    @Test
    fun theMenuCachesTheRemoteChapterAndClearsIt() = cacheAndClearFromTheMenu { UriRequest(Uri.parse("dav://shelf/one.cbz"), "one.cbz", null, null) }

    /** The same one-file book as a library opens it (its scanned chapter: an ArchiveEntryRequest) offers 缓存整章 too. */
    @Test
    fun theMenuCachesALibrarysOneFileBook() = cacheAndClearFromTheMenu { libraryId ->
        StringUtils.toLoadRequest(ChapterEntity("b$libraryId", 0, "one.cbz", "dav://shelf/one.cbz", "one", 0))
    }

    private fun cacheAndClearFromTheMenu(request: (Long) -> ReaderSettings) {
        slideTurns()
        val book = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("01.png"))
                Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, zip)
                zip.closeEntry()
            }
        }.toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/dav/books/one.cbz") { ex ->
            val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d+)").matchEntire(it) }
            val start = range?.groupValues?.get(1)?.toInt() ?: 0
            val end = range?.groupValues?.get(2)?.toInt()?.coerceAtMost(book.size - 1) ?: (book.size - 1)
            if (range != null) ex.responseHeaders.add("Content-Range", "bytes $start-$end/${book.size}")
            ex.sendResponseHeaders(if (range != null) 206 else 200, (end - start + 1).toLong())
            ex.responseBody.use { it.write(book, start, end - start + 1) }
        }
        server.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = AppDatabase.baseMigration.getInstance(app)
        val config = """{"url":"http://127.0.0.1:${server.address.port}/dav/books","username":"reader","authType":"BASIC"}"""
        val libraryId = runBlocking { db.bookmarkDao().insert(RepoEntity(0L, "dav://shelf", "Shelf", 1L, 0L, 0, "WEBDAV", config)) }
        app.getSharedPreferences("remote_credentials", 0).edit().putString("repo-$libraryId", "secret").commit()
        try {
            val st = routeStates()
            val root = showRouteArea(rule, st)
            pushRoute(st, ReaderRoute(request(libraryId), null))
            rule.waitUntil(20_000) { onPage(root()?.let { findReader(it) }, 0) }
            val reader = findReader(root()!!)!!
            rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
            rule.onNodeWithContentDescription("更多").performClick()
            rule.onNodeWithText("缓存整章").performClick()
            val cached = { ChapterDownloadManager.findCachedFile(app, "dav://shelf/one.cbz") }
            rule.waitUntil(20_000) { cached()?.length() == book.size.toLong() }
            assertEquals(File(app.filesDir, "cached_chapters"), cached()!!.parentFile)
            rule.onNodeWithContentDescription("更多").performClick()
            rule.onNodeWithText("清除本章缓存").performClick()
            rule.waitUntil(5_000) { cached() == null }
        } finally {
            ChapterDownloadManager.removeTask("dav://shelf/one.cbz")
            ChapterDownloadManager.removeTask("b$libraryId")
            runBlocking { RemoteLibraries.cache.evict(libraryId) }
            server.stop(0)
        }
    }
}
