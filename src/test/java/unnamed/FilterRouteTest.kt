package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
import org.robolectric.annotation.Config

/**
 * J18: the home shelf's filter route (`wa4`) drawn through renderRoute: its chips come from the
 * stored books; 确定 stores the chosen filter and pops back home, 清除过滤 empties it.
 */
// A phone tall enough for the bar and the whole sheet (Robolectric's default screen is 470dp high).
@Config(qualifiers = "w360dp-h780dp")
@RunWith(RobolectricTestRunner::class)
class FilterRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    private fun book(id: String, author: String, tags: String) = BookEntity(
        id, "content://books/$id", "Title $id", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L,
        0L, 0, "", true, 1L, 0L, "", "", author, "", tags, "", false, false, 0L, 0, null, 0L,
        null, null, null, null, null,
    )

    @Test
    fun theFilterRouteStoresTheChosenFilterAndPopsHome() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // renderRoute's 48 state holders in its parameter order (entries .. selectedIndex).
        val st = List(48) { mutableStateOf<Any?>(null) }
        homeRouteStates(st)
        val (nav, pending, stack) = Triple(st[18], st[19], st[20])
        val filter = st[7]
        filter.value = LibraryFilter()
        st[29].value = listOf(book("a", "Oda", "sea"), book("b", "Lin", "sea；drama"))
        stack.value = listOf(LibraryRoute)
        rule.setContent {
            val route = (stack.value as List<*>).last() as Route
            ReaderNavContent(
                rememberSaveableStateHolder(), activity, AppSettings(app), { _: Any? -> Unit }, rememberCoroutineScope(), db,
                mutableStateOf<Any?>(null), false, rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) {},
                st[0], st[1], st[2], st[3], st[4], st[5], st[6], st[7], st[8], st[9], st[10], st[11], st[12], st[13], st[14], st[15], st[16], st[17], st[18], st[19], st[20], st[21], st[22], st[23], st[24], st[25], st[26], st[27], st[28], st[29], st[30], st[31], st[32], st[33], st[34], st[35], st[36], st[37], st[38], st[39], st[40], st[41], st[42], st[43], st[44], st[45], st[46], st[47],
            ).invoke(null, route, currentComposer, 0)
        }
        MainActivity.pushRoute(nav, pending, stack, FilterRoute)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("drama").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("清除过滤").assertDoesNotExist()
        rule.onNodeWithText("Lin").performClick()
        rule.onNodeWithText("确定").performClick()
        rule.waitForIdle()
        assertEquals(listOf(LibraryRoute), stack.value)
        assertEquals(LibraryFilter(setOf("Lin"), emptySet<String>(), null, null), filter.value)
        rule.onNodeWithText("drama").assertDoesNotExist()

        MainActivity.pushRoute(nav, pending, stack, FilterRoute)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("清除过滤").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("清除过滤").performClick()
        rule.waitForIdle()
        assertEquals(LibraryFilter(), filter.value)
        assertEquals(listOf(LibraryRoute), stack.value)
    }
}
