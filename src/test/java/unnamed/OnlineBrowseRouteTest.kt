package unnamed

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.OnlineChapter
import com.brabenia.reader.app.online.OnlineDownloadManager
import com.brabenia.reader.app.online.OnlineSourceImporter
import com.brabenia.reader.app.online.OnlineSources
import com.brabenia.reader.app.online.TestSite
import com.brabenia.reader.database.AppDatabase
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J40/J44: the online browse route (`OnlineBrowseRoute`, renderRoute's db4; opened from the sources
 * screen's chosen source) browses the source's first
 * 发现 category, searches it and opens a found book's detail (OnlineBookScreenContent kind 3); the
 * downloads route (`OnlineDownloadsRoute`, fb4) shows a queued book's chapters, and its pause and
 * continue buttons change them through OnlineDownloadManager. The source is served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineBrowseRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val site = TestSite()
    private val b = site.base

    @After
    fun stop() {
        site.close()
        finishStartupWork()
        // a source id comes again in the next test's database, with another port
        OnlineSources.invalidateAll()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun sourceId(vararg rules: Pair<String, String>): Long = runBlocking {
        OnlineSources.invalidateAll()
        val o = JSONObject().put("bookSourceName", "Test").put("bookSourceUrl", b)
            .put("ruleSearchUrl", "${b}search?q=searchKey&p=searchPage").put("ruleSearchList", "div.book")
            .put("ruleSearchName", "a@text").put("ruleSearchNoteUrl", "a@href").put("ruleSearchCoverUrl", "img@src")
            .put("ruleFindUrl", "Hot::${b}hot?p=searchPage").put("ruleBookContent", "div.pages img@src")
        rules.forEach { (k, v) -> o.put(k, v) }
        OnlineSourceImporter.importJson(app, o.toString())
        AppDatabase.baseMigration.getInstance(app).onlineSourceDao().findOnlineSource(b)!!.id
    }

    private fun show(route: Route): MutableState<Any?> = showRoute(rule, route)

    private fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theSourceIsBrowsedAndSearchedAndABookOpensItsDetail() {
        site.put("/hot?p=1", """<div class="book"><a href="/book/1">Comet</a><img src="/c/1.jpg"></div>""")
        site.put("/search?q=sun&p=1", """<div class="book"><a href="/book/2">Sun</a></div>""")
        val id = sourceId()
        // the source chosen on the sources screen (its dialog's 浏览) opens its browse route
        val stack = show(OnlineSourcesRoute)
        await("Test")
        rule.onNodeWithText("Test").performClick()
        rule.onNode(hasText("浏览") and hasAnyAncestor(isDialog())).performClick()
        assertEquals(OnlineBrowseRoute(id), (stack.value as List<*>).last())
        // the first 发现 category is shown at once
        await("Comet")
        rule.onNodeWithText("Hot").assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("sun")
        rule.onNode(hasText("搜索") and !hasSetTextAction()).performClick()
        await("Sun")
        rule.onNodeWithText("Comet").assertDoesNotExist()
        rule.onNodeWithText("Sun").performClick()
        assertEquals(OnlineDetailRoute(id, "${b}book/2", "Sun", ""), (stack.value as List<*>).last())
    }

    @Test
    fun aSourceWithoutSearchSaysSo() {
        show(OnlineBrowseRoute(sourceId("ruleSearchUrl" to "", "ruleFindUrl" to "")))
        rule.onNode(hasSetTextAction()).performTextInput("sun")
        rule.onNode(hasText("搜索") and !hasSetTextAction()).performClick()
        await("该图源不支持搜索")
    }

    @Test
    fun theDownloadsRouteListsAQueuedBookAndPausesAndContinuesIt() {
        val dm = OnlineDownloadManager
        runBlocking { dm.ensureLoaded(app) }
        val id = sourceId()
        site.put("/ch/1", """<div class="pages"><img src="/img/1.png"></div>""")
        site.put("/ch/2", """<div class="pages"><img src="/img/2.png"></div>""")
        site.put("/img/1.png", "one"); site.put("/img/2.png", "two")
        val hold = CountDownLatch(1).also { site.holds["/img/1.png"] = it }
        dm.enqueue(app, "dl-book", id, "Moon", "", "${b}book/1", listOf(OnlineChapter(1, "One", "${b}ch/1"), OnlineChapter(2, "Two", "${b}ch/2")))
        val stack = show(OnlineDownloadsRoute("dl-book"))
        await("下载中 0/2 章")
        rule.onNodeWithText("排队").assertExists()
        // pausing stops the queued chapter; the running one finishes
        rule.onNodeWithText("暂停").performClick()
        await("已暂停")
        hold.countDown()
        await("已暂停 · 1/2 章")
        rule.onNodeWithText("已缓存 1 张").assertExists()
        rule.onNodeWithText("继续").performClick()
        await("已缓存 2/2 章")
        rule.onNodeWithText("详情").performClick()
        assertEquals(OnlineDetailRoute(id, "${b}book/1", "Moon", ""), (stack.value as List<*>).last())
        assertTrue(dm.tasks.value.single { it.bookKey == "dl-book" }.chapters.all { it.status == OnlineDownloadManager.Status.DONE })
        dm.delete(app, "dl-book")
    }
}

/** Renders the route area at the home route, pushes [route]; returns the route stack. */
fun showRoute(rule: ComposeContentTestRule, route: Route): MutableState<Any?> {
    val app = ApplicationProvider.getApplicationContext<Context>()
    val activity = Robolectric.buildActivity(MainActivity::class.java).get()
    val db = AppDatabase.baseMigration.getInstance(app)
    val st = List(48) { mutableStateOf<Any?>(null) }
    homeRouteStates(st)
    st[21].value = false
    st[28].value = false
    st[31].value = false
    st[32].value = ""
    st[20].value = listOf(LibraryRoute)
    rule.setContent {
        val top = (st[20].value as List<*>).last() as Route
        ReaderNavContent(
            rememberSaveableStateHolder(), activity, AppSettings(app), { _: Any? -> Unit }, rememberCoroutineScope(), db,
            mutableStateOf<Any?>(null), false, rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) {},
            st[0], st[1], st[2], st[3], st[4], st[5], st[6], st[7], st[8], st[9], st[10], st[11], st[12], st[13], st[14], st[15], st[16], st[17], st[18], st[19], st[20], st[21], st[22], st[23], st[24], st[25], st[26], st[27], st[28], st[29], st[30], st[31], st[32], st[33], st[34], st[35], st[36], st[37], st[38], st[39], st[40], st[41], st[42], st[43], st[44], st[45], st[46], st[47],
        ).invoke(null, top, currentComposer, 0)
    }
    MainActivity.pushRoute(st[18], st[19], st[20], route)
    return st[20]
}
