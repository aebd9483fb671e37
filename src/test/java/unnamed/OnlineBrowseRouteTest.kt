package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.OnlineBookCache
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
import org.robolectric.RobolectricTestRunner

/**
 * The online browse route (`OnlineBrowseRoute`, renderRoute's db4) browses the source's first
 * 发现 category (BookListLoader, which caches the page), searches it and opens a found book's detail
 * (OnlineBookScreenContent kind 3); a book's download row there (DownloadListItemLambda) opens the
 * downloads route (`OnlineDownloadsRoute`, fb4), which shows its chapters, and its pause and continue
 * buttons (DownloadStatusContent) change them through OnlineDownloadManager. The source is served on
 * 127.0.0.1.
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

    private fun await(text: String, substring: Boolean = false) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theSourceIsBrowsedAndSearchedAndABookOpensItsDetail() {
        site.put("/hot?p=1", """<div class="book"><a href="/book/1">Comet</a><img src="/c/1.jpg"></div>""")
        site.put("/search?q=sun&p=1", """<div class="book"><a href="/book/2">Sun</a></div>""")
        val id = sourceId()
        val stack = show(OnlineBrowseRoute(id))
        // the first 发现 category is shown at once, and its page is kept in the list cache
        await("Comet")
        rule.onNodeWithText("Hot").assertExists()
        val key = OnlineBookCache.listKey(id, "${b}hot?p=searchPage", "")
        rule.waitUntil(5_000) { OnlineBookCache.readList(app, key)?.entries?.map { it.title } == listOf("Comet") }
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
        // the source's browse screen lists the book's download (DownloadListItemLambda's row); a tap opens it
        val stack = show(OnlineBrowseRoute(id))
        // the row adds " · 0/1 张" once the held chapter's page list is in
        await("下载中 0/2 章", substring = true)
        // a queued chapter counts as 下载中 too: the pause below must come once chapter 1 runs
        await("0/1 张", substring = true)
        rule.onNodeWithText("Moon").performClick()
        assertEquals(OnlineDownloadsRoute("dl-book"), (stack.value as List<*>).last())
        await("排队")
        // pausing stops the queued chapter; the running one finishes
        rule.onNodeWithContentDescription("暂停").performClick()
        await("已暂停")
        hold.countDown()
        await("已暂停 · 1/2 章", substring = true)
        rule.onNodeWithText("已缓存 1 张").assertExists()
        rule.onNodeWithContentDescription("继续").performClick()
        await("已缓存 2/2 章", substring = true)
        rule.onNodeWithText("详情").performClick()
        assertEquals(OnlineDetailRoute(id, "${b}book/1", "Moon", ""), (stack.value as List<*>).last())
        assertTrue(dm.tasks.value.single { it.bookKey == "dl-book" }.chapters.all { it.status == OnlineDownloadManager.Status.DONE })
        dm.delete(app, "dl-book")
    }
}

