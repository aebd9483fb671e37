/*
 * Covers the settings root and the manage-libraries screen through the route area. Each test
 * stores one SAF library, draws the home route with showRoutes, then pushes SettingsRoute or
 * LibrariesRoute and taps rows. It then checks what the taps leave behind: dialog text, the
 * clipboard, calls of the scan callback, a shared preference, the holders that renderApp's rule
 * editor reads, or the library and book rows in the database. The shared database is read through
 * the class's own db property.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

/**
 * Activation and library management through the route stack: the settings root (`mb4`, UiHelpersSheets.showOverlays) and
 * the manage-libraries screen (`ab4`), drawn by ReaderNavContent, RouteContent and MainActivity.renderRoute.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRootRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Kept from construction, so every test and helper in this class works on one instance.
     */
    private val db = AppDatabase.baseMigration.getInstance(app)

    @After
    fun finishStart() = finishStartupWork()

    /** renderRoute's 48 state holders (entries .. selectedIndex), the libraries in repoList, the home route on the stack. */
    private fun showRoutes(looseFiles: Int = 0, startImport: (Any?) -> Any? = { Unit }): List<MutableState<Any?>> {
        // Libraries are stored and read through bookmarkDao; reading the rows back hands holder 5
        // the libraries as the database holds them.
        val repos = runBlocking {
            db.bookmarkDao().insert(RepoEntity(0, "content://com.android.externalstorage.documents/tree/primary%3AComics", "我的漫画", 1, 0, 0, "SAF", null))
            db.bookmarkDao().getAll()
        }
        // the shared storage volume a device has (the all-files access item asks about it)
        ShadowEnvironment.addExternalDir("sdcard")
        val st = routeStates()
        st[34].value = false
        // With looseFiles at 3, the manage-libraries screen shows the loose-files notice that the
        // rename test dismisses.
        st[33].value = looseFiles
        st[5].value = repos
        // The trailing lambda is showRouteArea's startImport: it ignores the content's scope and
        // returns the test's callback, so each scan call reaches it.
        showRouteArea(rule, st, db = db) { startImport }
        return st
    }

    /**
     * Matches the whole text, unlike a substring search, and allows 5 seconds.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun settingsRootShowsTheMachineCodeAndOpensTheLibraries() {
        assertTrue(TrialLimiter.isTrialActive)
        val st = showRoutes()
        pushRoute(st, SettingsRoute)
        waitFor("漫画库")
        // The count in this row comes from the one library that showRoutes stored.
        rule.onNodeWithText("1 个库 · WiFi 导入").assertExists()
        rule.onNodeWithText("激活正式版").performScrollTo().performClick()
        rule.onNodeWithText("本机机器码").assertExists()

        // Closes the activation dialog so the library row below it can be scrolled to and tapped.
        rule.onNodeWithText("取消").performClick()
        // the 漫画库 row (its section's header reads 漫画库 too)
        rule.onNodeWithText("1 个库 · WiFi 导入").performScrollTo().performClick()
        rule.waitUntil(5_000) { (st[20].value as List<*>).last() == LibrariesRoute }
    }

    @Test
    fun theContactCardCopiesTheGroupNumber() {
        val st = showRoutes()
        pushRoute(st, SettingsRoute)
        waitFor("联系作者")
        rule.onNodeWithText("联系作者").performScrollTo().performClick()
        rule.onNodeWithText("QQ群: 100000000").assertExists()
        rule.onNodeWithText("复制").performClick()
        // Lets the tap's work finish before the clipboard is read; the !! calls fail the test if
        // there is no clipboard service or no clip.
        rule.waitForIdle()
        val clip = app.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("123456789", clip.getItemAt(0).text.toString())
    }

    @Test
    fun manageLibrariesShowsALibraryAndRenamesIt() {
        // Records the argument of each startImport call in the order the calls happen.
        val scans = mutableListOf<Any?>()
        val st = showRoutes(looseFiles = 3, startImport = { scans.add(it) })
        pushRoute(st, LibrariesRoute)
        waitFor("我的漫画")
        rule.onNodeWithText("本地漫画库 · 1").assertExists()
        // "扫描" scans every library; "不再提示" hides the loose-files notice for good
        rule.onNodeWithText("扫描").performScrollTo().performClick()
        // A single call whose argument is null is what the whole-library 扫描 action sends.
        assertEquals(listOf(null), scans)
        rule.onNodeWithText("不再提示").performScrollTo().performClick()
        rule.onNodeWithText("让书架更整齐").assertDoesNotExist()
        // Reads the settings preference file directly, so the dismissal must have been stored and
        // not only hidden on screen.
        assertTrue(app.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).getBoolean("loose_files_hint_dismissed", false))
        rule.onNodeWithText("我的漫画").performScrollTo().performClick()
        rule.onNodeWithText("重命名").performClick()
        // Assumes the rename dialog has one text field; the replacement overwrites the current
        // name.
        rule.onNode(hasSetTextAction()).performTextReplacement("周末漫画")
        rule.onNodeWithText("保存").performClick()
        // single() also fails the wait if the library count is not exactly one.
        rule.waitUntil(5_000) { runBlocking { db.bookmarkDao().getAll() }.single().name == "周末漫画" }
        assertEquals(1, runBlocking { db.bookmarkDao().getAll() }.size)
    }

    @Test
    fun theSheetsRuleScanAndRemoveRowsReachTheirLibrary() {
        val st = showRoutes()
        // The stored library, whose id ties book b1 to it below.
        val repo = runBlocking { db.bookmarkDao().getAll() }.single()
        runBlocking {
            db.bookDao().upsert(BookEntity(
                "b1", "content://comics/b1.cbz", "b1", "CBZ", 0L, 0L, "fp", 0, 0, 0f,
                "", "", "", 1L, 0L, 0, "", true, repo.id, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L,
                null, null, null, null, null,
            ))
        }
        pushRoute(st, LibrariesRoute)
        waitFor("我的漫画")
        // "文件夹名提取": renderApp's rule editor states get the library and its example folder name
        rule.onNodeWithText("我的漫画").performScrollTo().performClick()
        rule.onNodeWithText("文件夹名提取").performClick()
        // The editor holders get the book's name b1 as the example folder name (holder 38) and the
        // library itself (holder 37).
        rule.waitUntil(5_000) { st[38].value == "b1" }
        assertEquals(repo, st[37].value)
        // "扫描这一库": the scan of that library reports into the import message
        rule.onNodeWithText("我的漫画").performScrollTo().performClick()
        rule.onNodeWithText("扫描这一库").performClick()
        // Holder 4 holds the import message; any value counts as that library's scan having
        // reported.
        rule.waitUntil(5_000) { st[4].value != null }
        // "移除", confirmed: the library's row and its book go
        rule.onNodeWithText("我的漫画").performScrollTo().performClick()
        rule.onNodeWithText("移除").performClick()
        // Once the confirm dialog opens, two nodes read 移除; filterToOne with hasClickAction taps
        // the clickable one and fails unless exactly one matches.
        rule.onAllNodesWithText("移除").filterToOne(hasClickAction()).performClick()
        rule.waitUntil(5_000) { runBlocking { db.bookmarkDao().getAll() }.isEmpty() }
        // Removing the library also removes book b1, which was stored under it.
        assertEquals(null, runBlocking { db.bookDao().findById("b1") })
    }
}
