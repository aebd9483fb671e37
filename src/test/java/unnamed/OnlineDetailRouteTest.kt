package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.OnlineBookCache
import com.brabenia.reader.app.online.OnlineChapter
import com.brabenia.reader.app.online.OnlineReadingStore
import com.brabenia.reader.database.AppDatabase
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The online detail route (`OnlineDetailRoute`, renderRoute's eb4) shows OnlineBookDetailScreen
 * for a book cached through OnlineBookLoader (no network): the header (BookDetailLambda) with the title,
 * chapter count and source, the chapter grid (BookDetailLambda2 kind 1, ItemActions); the favourite
 * button stores and removes the book's online favourite; the trial shows the download notice; the read
 * button opens the reader route at the chapter the history left off; at 9 online favourites the trial
 * refuses another.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineDetailRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun finishStart() = finishStartupWork()

    private val db by lazy { AppDatabase.baseMigration.getInstance(app) }
    private val base = "http://127.0.0.1:9/"
    private val url = "${base}book/1"

    /**
     * Stores a source, the book's cached detail (3 chapters) and its history (left at chapter 2), pushes
     * the book's detail route; returns the source id, book key and the route stack.
     */
    private fun showBook(): Triple<Long, String, MutableState<Any?>> {
        val json = JSONObject().put("bookSourceName", "Test").put("bookSourceUrl", base).toString()
        val sourceId = runBlocking { db.onlineSourceDao().insert(OnlineSource(0, 0, base, "Test", "", json, true)) }
        val key = OnlineReadingStore.INSTANCE.bookKeyOf(sourceId, url)
        val chapters = listOf("One", "Two", "Three").mapIndexed { i, t -> OnlineChapter(i, t, "${base}c/$i") }
        OnlineBookCache.write(app, key, OnlineBookCache.Entry("Moon", "", "About the moon", emptyMap(), chapters, System.currentTimeMillis()))
        runBlocking { db.onlineSourceDao().upsertHistory(OnlineHistoryEntity(1, 0, sourceId, 0, key, "Moon", "", url, "Two")) }
        val stack = showRoute(rule, OnlineDetailRoute(sourceId, url, "Moon", ""))
        rule.waitUntil(5_000) { rule.onAllNodesWithText("3 章 · Test").fetchSemanticsNodes().isNotEmpty() }
        return Triple(sourceId, key, stack)
    }

    @Test
    fun theCachedBookShowsWithItsChaptersAndItsButtonsWork() {
        assertTrue(TrialLimiter.isTrialActive)
        val (sourceId, key, stack) = showBook()
        rule.onNodeWithText("Moon").assertExists()
        rule.onNodeWithText("共 3 章 · 旧→新").assertExists()
        rule.onNodeWithText("About the moon").assertExists()
        rule.onNodeWithText("Three").assertExists()
        rule.onNodeWithText("继续 · Two").assertExists()
        rule.onNodeWithText("正式版功能").assertExists()

        // the favourite button stores the book, and a second tap removes it
        rule.onNodeWithContentDescription("收藏").performClick()
        rule.waitUntil(5_000) { runBlocking { db.onlineSourceDao().favorites() }.any { it.bookKey == key } }
        rule.onNodeWithContentDescription("取消收藏").performClick()
        rule.waitUntil(5_000) { runBlocking { db.onlineSourceDao().favorites() }.none { it.bookKey == key } }
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("收藏").fetchSemanticsNodes().isNotEmpty() }

        // the read button opens the chapter the history left off in the reader route
        rule.onNodeWithText("阅读").performClick()
        val top = (stack.value as List<*>).last() as ReaderRoute
        assertEquals(OnlineRequest(sourceId, key, "Moon", "${base}c/1", "Two", 1, emptyMap(), null), top.book)
    }

    @Test
    fun atNineOnlineFavouritesTheTrialRefusesAnother() {
        runBlocking { repeat(9) { db.onlineSourceDao().upsertFavorite(OnlineFavoriteRow("k$it", 1, "B$it", "", "u$it", 0)) } }
        val (_, key) = showBook()
        rule.onNodeWithContentDescription("收藏").performClick()
        // the refusal comes back on the main thread (ReaderActionSuspend kind 2)
        rule.waitUntil(5_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == "仲夏版最多收藏 9 本在线漫画" }
        rule.onNodeWithContentDescription("收藏").assertExists()
        assertEquals(9, runBlocking { db.onlineSourceDao().favorites() }.count { it.bookKey != key })
        assertTrue(runBlocking { db.onlineSourceDao().favorites() }.none { it.bookKey == key })
    }

    /** CacheCleanupContent kind 2, the title bar's actions: the order toggle reverses the chapters, the refresh loads them again. */
    @Test
    fun theTitleBarTogglesTheChapterOrderAndRefreshes() {
        showBook()
        rule.onNodeWithContentDescription("倒序").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("共 3 章 · 新→旧").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("正序").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("共 3 章 · 旧→新").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("切换布局").assertExists()
        rule.onNodeWithContentDescription("刷新").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Three").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The layout button steps grid4 -> list (ChapterListItemContent kind 0's rows) -> grid3; a list row opens its chapter. */
    @Test
    fun theLayoutButtonShowsTheChapterListThenThreeColumns() {
        val (sourceId, key, stack) = showBook()
        val width4 = rule.onNodeWithText("Three").fetchSemanticsNode().boundsInRoot.width
        rule.onNodeWithContentDescription("切换布局").performClick()
        // the list row (ChapterListItemContent kind 0) of the chapter the history left off says so
        rule.waitUntil(5_000) { rule.onAllNodesWithText("正在阅读").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("切换布局").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("正在阅读").fetchSemanticsNodes().isEmpty() }
        assertTrue(rule.onNodeWithText("Three").fetchSemanticsNode().boundsInRoot.width > width4)
        // grid3 -> grid4 -> list: a list row opens its chapter (OpenChapterAction)
        rule.onNodeWithContentDescription("切换布局").performClick()
        rule.onNodeWithContentDescription("切换布局").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("正在阅读").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("One").performClick()
        val top = (stack.value as List<*>).last() as ReaderRoute
        assertEquals(OnlineRequest(sourceId, key, "Moon", "${base}c/0", "One", 0, emptyMap(), null), top.book)
    }
}
