/*
 * Drives the manage-libraries UI on Robolectric against the app's database. Each test inserts repo
 * rows through bookmarkDao and reads them back with getAll, so the rows carry their assigned ids.
 * It then composes either PageListContent3 inside a SectionContainer or the whole LibrarySections
 * body, passing counters and mutable state in as callbacks. The tests find nodes by their Chinese
 * labels, check which actions are enabled, and read the selection state that the taps write.
 */
package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertAll
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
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
import unnamed.statics.ComposableLambdas

/**
 * The manage-libraries screen's list of local libraries (PageListContent3 in its section, as
 * LibrarySections composes it) shows the libraries of the database; a tap selects one for its sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ManageLibrariesTest {
    /**
     * The compose rule is not registered on its own; it is handed to withComponentActivity, whose
     * RuleChain is the registered rule.
     */
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun listsTheLibrariesOfTheDatabaseAndSelectsOneOnTap() {
        val db = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext())
        val repos = runBlocking {
            // The stored URI keeps the colon encoded as %3A; the screen shows it decoded as
            // primary:Comics.
            db.bookmarkDao().insert(RepoEntity(0, "content://com.android.externalstorage.documents/tree/primary%3AComics", "我的漫画", 1, 0, 0, "SAF", null))
            db.bookmarkDao().getAll()
        }
        // As LibrarySections: the trial with a library already added hides the add action.
        val trialMode = TrialLimiter.isTrialActive && repos.size >= 1
        assertTrue(trialMode)
        val selection = mutableStateOf<Any?>(null)
        var scans = 0
        rule.setContent {
            // The add callback throws, so the test fails if the disabled add action still fires;
            // each tap on scan bumps scans.
            val content = PageListContent3(ArrayList(repos), selection, trialMode, { error("add hidden in the trial") }, false, { scans++ })
            // The content is wrapped with rememberComposableLambda under its key, and the current
            // composer is passed explicitly before SectionContainer receives it.
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(-1389277161, content, currentComposer), currentComposer, 48, 1)
        }

        rule.onNodeWithText("我的漫画").assertIsDisplayed()
        rule.onNodeWithText("content://com.android.externalstorage.documents/tree/primary:Comics").assertIsDisplayed()
        rule.onNodeWithText("添加").assertIsNotEnabled()
        rule.onNodeWithText("扫描").assertIsEnabled().performClick()
        assertEquals(1, scans)

        rule.onNodeWithText("我的漫画").performClick()
        // The selection holds the tapped repo entity itself, compared by equals with the single
        // stored row.
        assertEquals(repos.single(), selection.value)
    }

    /**
     * The whole screen body (LibrarySections, as the manage-libraries route composes it): the
     * import row, the local libraries with the loose-files notice, the all-files access item and
     * the remote libraries; in the trial with a library added neither list offers adding, and a
     * tap on a remote library selects it for its sheet.
     */
    @Test
    fun sectionsSplitLocalAndRemoteLibrariesBehindTheTrial() {
        val db = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext())
        val repos = runBlocking {
            db.bookmarkDao().insert(RepoEntity(0, "content://com.android.externalstorage.documents/tree/primary%3AComics", "我的漫画", 1, 0, 0, "SAF", null))
            // A second row of type OPDS goes to the remote list, so each list has exactly one
            // library.
            db.bookmarkDao().insert(RepoEntity(0, "http://books.lan/opds", "书房", 2, 0, 0, "OPDS", null))
            db.bookmarkDao().getAll()
        }
        val selection = mutableStateOf<Any?>(null)
        val accessGranted = mutableStateOf<Any?>(false)
        var imports = 0
        var notices = 0
        rule.setContent {
            // Both add callbacks throw, so neither list may run its add action; imports and
            // notices count the taps on their rows.
            val sections = LibrarySections(
                ArrayList(repos), false, 3, { imports++ }, { notices++ }, selection, { error("add hidden in the trial") },
                false, { Unit }, LocalContext.current, accessGranted, { error("add hidden in the trial") },
            )
            // The returned sections content is invoked directly, with 0.dp and the current
            // composer.
            sections.invoke(0.dp, currentComposer, 0)
        }

        rule.onNodeWithText("WiFi 导入").performClick()
        assertEquals(1, imports)
        rule.onNodeWithText("本地漫画库 · 1").assertIsDisplayed()
        rule.onNodeWithText("远程漫画库 · 1").assertExists()
        rule.onNodeWithText("让书架更整齐").assertExists()
        rule.onNodeWithText("全盘扫描授权").assertExists()
        rule.onNodeWithText("SAF 模式仅允许读取指定文件夹，扫描较慢；授权后直读磁盘扫描，明显更快").assertExists()
        // There is one 添加 node per list, and each must be either not clickable or disabled.
        rule.onAllNodesWithText("添加").assertCountEquals(2).assertAll(hasClickAction().not() or isEnabled().not())

        // The remote library lies further down, so it is scrolled into view before the tap.
        rule.onNodeWithText("书房").performScrollTo().performClick()
        assertEquals(repos.single { it.type == "OPDS" }, selection.value)

        // Setting accessGranted to true recomposes the access item, which then shows its granted
        // text.
        accessGranted.value = true
        rule.onNodeWithText("已授权 · 本地库扫描走磁盘直读，明显更快").assertExists()
    }
}
