package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J1/J18: the back stack's first entry (the home route) drawn through ReaderNavContent and
 * MainActivity.renderRoute's bb4 branch: the title bar, the tabs and the library's books.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun theHomeRouteShowsTheTitleBarAndTheLibrarysBooks() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val book = BookEntity(
            "a", "file:///a.cbz", "Alpha", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
            "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
        )
        // renderRoute's 48 state holders in its parameter order (entries .. selectedIndex): the
        // home branch reads the books, the loaded flag, the selected library and the column counts.
        val st = List(48) { mutableStateOf<Any?>(null) }
        val homeTab = mutableStateOf<Any?>("shelf")
        st[0].value = listOf(book)
        homeRouteStates(st)
        st[6].value = 1L
        st[21].value = false
        st[40].value = 3
        st[20].value = listOf(LibraryRoute)
        rule.setContent {
            ReaderNavContent(
                rememberSaveableStateHolder(), activity, AppSettings(app), { _: Any? -> Unit }, rememberCoroutineScope(), db,
                homeTab, false, rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) {},
                st[0], st[1], st[2], st[3], st[4], st[5], st[6], st[7], st[8], st[9], st[10], st[11], st[12], st[13], st[14], st[15], st[16], st[17], st[18], st[19], st[20], st[21], st[22], st[23], st[24], st[25], st[26], st[27], st[28], st[29], st[30], st[31], st[32], st[33], st[34], st[35], st[36], st[37], st[38], st[39], st[40], st[41], st[42], st[43], st[44], st[45], st[46], st[47],
            ).invoke(null, LibraryRoute, currentComposer, 0)
        }
        rule.onNodeWithText("悠長漫影").assertExists()
        rule.onNodeWithText("书架").assertExists()
        rule.onNodeWithText("Alpha").assertExists()
        // A tab tap hands its key to the home tab state (stateSetter 19).
        rule.onNodeWithText("继续").performClick()
        assertEquals("recent", homeTab.value)
    }
}

/** The values renderRoute's home branch reads (loaded flag, import flag, selected library, column counts). */
fun homeRouteStates(st: List<MutableState<Any?>>) {
    st[1].value = true
    st[3].value = false
    st[6].value = 0L
    listOf(8, 11, 15).forEach { st[it].value = 3 }
}
