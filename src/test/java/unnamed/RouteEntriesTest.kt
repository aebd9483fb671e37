/*
 * Taps rows and actions on the settings root, a book detail and the home overflow, then waits
 * until the back stack's top (state holder 20) is the route that tap should push. Each test builds
 * fresh holders with routeStates, draws them with showRouteArea against the app database, and
 * either pushes its starting route or seeds the stack with it. The after-hook closes the served
 * site, finishes the startup work and calls OnlineSources.invalidateAll once each test is done.
 */
package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.OnlineSourceImporter
import com.brabenia.reader.app.online.OnlineSources
import com.brabenia.reader.app.online.TestSite
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Through the route stack: the settings root's 阅读设置 and 图源 rows open the reader's
 * global settings (kb4) and the online sources; a book detail's 书签 opens that book's bookmarks; the home's overflow 探險時光 opens the online browse of the first enabled source.
 */
@RunWith(RobolectricTestRunner::class)
class RouteEntriesTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A getter, so each use asks AppDatabase for its instance at that moment instead of keeping
     * one from construction.
     */
    private val db get() = AppDatabase.baseMigration.getInstance(app)
    /**
     * Serves the pages given to put at its base address; only the overflow test serves anything,
     * and it is closed after every test.
     */
    private val site = TestSite()

    @After
    fun finishStart() {
        site.close()
        finishStartupWork()
        OnlineSources.invalidateAll()
    }

    /**
     * Matches by substring and allows 10 seconds, so a label that is part of a longer row text
     * also counts.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The last entry of the back stack held in holder 20; the cast assumes the holder keeps a
     * list.
     */
    private fun top(st: List<androidx.compose.runtime.MutableState<Any?>>) = (st[20].value as List<*>).last()

    private fun settingsRoot(): List<androidx.compose.runtime.MutableState<Any?>> {
        val st = routeStates()
        // Holder 5 gets an empty list here; SettingsRootRouteTest puts its stored libraries into
        // the same holder.
        st[5].value = emptyList<Any?>()
        showRouteArea(rule, st, db = db)
        pushRoute(st, SettingsRoute)
        // The 漫画库 text is taken as the sign that the settings root has been drawn after the push.
        waitFor("漫画库")
        return st
    }

    @Test
    fun theSettingsReaderRowOpensTheReaderSettings() {
        val st = settingsRoot()
        rule.onNodeWithText("阅读设置").performScrollTo().performClick()
        rule.waitUntil(5_000) { top(st) == ReaderSettingsRoute }
        waitFor("翻页效果")
    }

    @Test
    fun theSettingsSourcesRowOpensTheOnlineSources() {
        val st = settingsRoot()
        rule.onNodeWithText("图源").performScrollTo().performClick()
        rule.waitUntil(5_000) { top(st) == OnlineSourcesRoute }
        waitFor("示例漫画")
    }

    /** The settings root's body (CacheCleanupContent kind 3) runs sheetOrRouteAction 7, 13, 12 beside these labels. */
    @Test
    fun theSettingsRowsOpenTheRoutesTheirLabelsName() {
        val st = settingsRoot()
        for ((label, route) in listOf("存储分析" to StorageAnalysisRoute, "实验室" to LabsRoute, "应用设置" to AppSettingsRoute)) {
            rule.onNodeWithText(label).performScrollTo().performClick()
            rule.waitUntil(5_000) { top(st) == route }
            // Pops by dropping the stack's last entry, then waits for the settings root again, so
            // every label is tapped from the root and never from the route the last tap opened.
            st[20].value = (st[20].value as List<*>).dropLast(1)
            waitFor("漫画库")
        }
    }

    @Test
    fun theDetailBookmarksActionOpensTheBooksBookmarks() {
        val st = routeStates()
        // The stack starts with the detail route on top, so showRouteArea draws it with no push.
        st[20].value = listOf(LibraryRoute, DetailRoute("a", false))
        showRouteArea(rule, st, db = db)
        rule.onNodeWithContentDescription("书签").performClick()
        rule.waitUntil(5_000) { top(st) == BookmarksRoute("a") }
    }

    @Test
    fun theHomeOverflowOpensTheOnlineBrowseOfTheFirstEnabledSource() {
        // the built-in source the start seeds is switched off; the one served here is browsed
        finishStartupWork()
        // finishStartupWork runs first so the seeded source row exists when it is looked up; if no
        // source has that address, the ?.let leaves everything as it is.
        runBlocking { db.onlineSourceDao().findOnlineSource("https://example.com/")?.let { db.onlineSourceDao().setEnabled(false, it.id) } }
        // One book row matching the source's div.book list rule, with the name and link that its
        // a@text and a@href rules read.
        site.put("/hot?p=1", """<div class="book"><a href="/book/1">Comet</a></div>""")
        val json = JSONObject().put("bookSourceName", "Test").put("bookSourceUrl", site.base)
            .put("ruleSearchList", "div.book").put("ruleSearchName", "a@text").put("ruleSearchNoteUrl", "a@href")
            .put("ruleFindUrl", "Hot::${site.base}hot?p=searchPage")
        runBlocking { OnlineSourceImporter.importJson(app, json.toString()) }
        val id = runBlocking { db.onlineSourceDao().findOnlineSource(site.base)!!.id }
        val st = routeStates()
        // The home tab is set to shelf and LibraryRoute is passed as the route, so the home screen
        // with its overflow button is drawn.
        showRouteArea(rule, st, db = db, homeTab = mutableStateOf<Any?>("shelf"), route = LibraryRoute)
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("探險時光").performClick()
        // the source is looked up off the main thread, and the route pushed on the main looper's queue
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); top(st) == OnlineBrowseRoute(id) }
    }
}
