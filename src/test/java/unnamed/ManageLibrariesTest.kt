package unnamed

import android.app.Application
import android.content.ComponentName
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.statics.ComposableLambdas

/**
 * J6: the manage-libraries screen's list of local libraries (PageListContent3 in its section, as
 * LibrarySections composes it) shows the libraries of the database; a tap selects one for its sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ManageLibrariesTest {
    private val rule = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest doesn't list. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun listsTheLibrariesOfTheDatabaseAndSelectsOneOnTap() {
        val db = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext())
        val repos = runBlocking {
            db.bookmarkDao().insert(RepoEntity(0, "content://com.android.externalstorage.documents/tree/primary%3AComics", "我的漫画", 1, 0, 0, "SAF", null))
            db.bookmarkDao().getAll()
        }
        // As LibrarySections: the trial with a library already added hides the add action.
        val trialMode = TrialLimiter.isTrialActive && repos.size >= 1
        assertTrue(trialMode)
        val selection = mutableStateOf<Any?>(null)
        var scans = 0
        rule.setContent {
            val content = PageListContent3(ArrayList(repos), selection, trialMode, { error("add hidden in the trial") }, false, { scans++ })
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(-1389277161, content, currentComposer), currentComposer, 48, 1)
        }

        rule.onNodeWithText("我的漫画").assertIsDisplayed()
        rule.onNodeWithText("content://com.android.externalstorage.documents/tree/primary:Comics").assertIsDisplayed()
        rule.onNodeWithText("添加").assertIsNotEnabled()
        rule.onNodeWithText("扫描").assertIsEnabled().performClick()
        assertEquals(1, scans)

        rule.onNodeWithText("我的漫画").performClick()
        assertEquals(repos.single(), selection.value)
    }
}
