/*
 * Drives the folder-name rule sheet for a stored SMB library and checks what its save writes. The
 * inserted library is held in a mutable state that the content reads through
 * MainActivity.readSelectedBook, so the sheet is drawn only while that state is non-null. Choosing
 * a preset and pressing save clears the state at once, while the database write lands later. The
 * test therefore idles the main looper until the config holds a nameRule key, then checks that the
 * old host key is still beside it.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * renderApp's folder-name rule dialog for a library (MangaInfoEditor.ChoiceRow over the
 * library being renamed): its save (ReaderDispatchLambda kind 1 -> ConnectTask) closes the dialog
 * and keeps the chosen rule in the library's config beside its other keys.
 */
@RunWith(RobolectricTestRunner::class)
class FolderNameRuleDialogTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun theChosenRuleIsSavedIntoTheLibrarysConfig() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val library = runBlocking {
            // The config starts with only a host key, so finding host still equal to nas
            // afterwards shows that the rule was merged into the existing JSON rather than
            // replacing it.
            val id = db.bookmarkDao().insert(RepoEntity(0L, "smb://nas/comics", "NAS", 1L, 0L, 4, "SMB", """{"host":"nas"}"""))
            db.bookmarkDao().findById(id)!!
        }
        val renaming = mutableStateOf<Any?>(library)
        rule.setContent {
            val scope = rememberCoroutineScope()
            val source = MainActivity.readSelectedBook(renaming)
            if (source != null) {
                MangaInfoEditor.ChoiceRow(source.name, source.bookCount, NameRuleEmpty, "某作者—某漫画", ReaderDispatchLambda(scope, renaming, db, source, activity, 1), ToggleAction(renaming, 19), currentComposer, 196608)
            }
        }
        rule.onNodeWithText("作者-漫画名").performClick()
        // The button is pressed through its semantics action rather than a touch, so its place in
        // the window does not matter.
        rule.onNodeWithText("保存").performSemanticsAction(SemanticsActions.OnClick)

        // This is checked before any waiting: clearing the state that holds the library is what
        // closes the dialog.
        assertNull(renaming.value)
        // The save has not finished when the click returns, so each poll idles the main looper and
        // rereads the row, for up to ten seconds.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { db.bookmarkDao().findById(library.id) }!!.config!!.contains("nameRule")
        }
        val config = JSONObject(runBlocking { db.bookmarkDao().findById(library.id) }!!.config!!)
        assertEquals("nas", config.getString("host"))
        // The flag is false here because the replace-title switch was never touched.
        assertEquals(MangaInfoWithAuthor("-", 1, 2, false), NameRuleParsing.parseFormat(config.getJSONObject("nameRule")))
    }
}
