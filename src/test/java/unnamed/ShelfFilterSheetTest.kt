/*
 * Drives the home filter sheet with taps and checks two things: the LibraryFilter that 确定 hands
 * on, and the list ShelfLoader builds from that filter over books in the real database. The sheet
 * and the test share five state holders. Four are chip states the sheet toggles. The fifth is the
 * filter its confirm callback writes, which shelf() passes on to ShelfLoader.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.Dp
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The home filter sheet (ListPanelContent kind 0: favourite, author, tag and reading-status
 * chips, 确定 hands the LibraryFilter on) over a real database; ShelfLoader then shows the books
 * the chosen filter keeps.
 */
@RunWith(RobolectricTestRunner::class)
class ShelfFilterSheetTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val favourite: MutableState<Any?> = mutableStateOf(null)
    private val authors: MutableState<Any?> = mutableStateOf(emptySet<String>())
    private val tags: MutableState<Any?> = mutableStateOf(emptySet<String>())
    private val status: MutableState<Any?> = mutableStateOf(null)
    /**
     * Written only by the sheet's confirm callback and read by ShelfLoader in shelf().
     */
    private val filter: MutableState<Any?> = mutableStateOf(LibraryFilter())

    @After
    fun finishStart() = finishStartupWork()

    /**
     * Only id, progress, author, tags, favourite and lastReadAt vary; every other column gets the
     * same filler.
     */
    private fun book(id: String, progress: Float, author: String, tags: String, favorite: Boolean, lastReadAt: Long) = BookEntity(
        id, "content://books/$id", "Title $id", "ZIP", 1L, 2L, "fp", 10, 0, progress, "PAGED", "LTR", "FIT", 3L,
        lastReadAt, 0, "", true, 1L, 0L, "", "", author, "", tags, "", false, favorite, 0L, 0, null, 0L,
        null, null, null, null, null,
    )

    /**
     * Calls the sheet's composable lambda directly with the current composer; its callback stores
     * the confirmed filter.
     */
    private fun showSheet() = rule.setContent {
        ListPanelContent(listOf("Oda", "Lin"), listOf("sea", "drama"), favourite, authors, tags, status) { chosen: Any? -> filter.value = chosen }
            .invoke(Dp(0f), currentComposer, 0)
    }

    /** The home list as ShelfLoader assembles it from the stored books under the current filter. */
    @Suppress("UNCHECKED_CAST")
    private fun shelf(): List<String> = runBlocking {
        val db = AppDatabase.baseMigration.getInstance(context)
        val visible: MutableState<Any?> = mutableStateOf(emptyList<Any>())
        val loader = ShelfLoader(
            mutableStateOf(listOf<Route>(LibraryRoute)), Robolectric.buildActivity(MainActivity::class.java).get(),
            SystemClock.elapsedRealtime(), mutableStateOf(db.bookDao().observeAll().first()), mutableStateOf(emptySet<String>()),
            mutableStateOf(0L), CoverCache(context), mutableStateOf(emptyList<Any>()), filter, visible, mutableStateOf(true), null,
        )
        // coroutineScope returns only once the loader and its children in that scope finish, so
        // visible is filled when it is read.
        coroutineScope(loader as suspend CoroutineScope.() -> Any?)
        (visible.value as List<BookEntity>).map { it.id }
    }

    @Test
    fun chosenChipsFilterTheShelfOnConfirm() {
        runBlocking {
            val dao = AppDatabase.baseMigration.getInstance(context).bookDao()
            // fav is Oda, sea, favourite, progress 0.2; lin is Lin, sea and drama joined by a
            // full-width semicolon, progress 0.5; new is Lin, drama, progress 0.
            dao.upsert(book("fav", 0.2f, "Oda", "sea", true, 3L))
            dao.upsert(book("lin", 0.5f, "Lin", "sea；drama", false, 2L))
            dao.upsert(book("new", 0f, "Lin", "drama", false, 1L))
        }
        showSheet()
        rule.onNodeWithText("Lin").performClick()
        rule.onNodeWithText("在读").performClick()
        rule.onNodeWithText("确定").performClick()
        // Author Lin keeps lin and new; the expected list then rests on 在读 dropping new, whose
        // progress is 0.
        assertEquals(LibraryFilter(setOf("Lin"), emptySet<String>(), "在读", null), filter.value)
        assertEquals(listOf("lin"), shelf())

        // On the same sheet 已收藏 is added and the repeated taps take Lin and 在读 back, so only the
        // favourite choice is left and only fav passes.
        rule.onNodeWithText("已收藏").performClick()
        rule.onNodeWithText("Lin").performClick()
        rule.onNodeWithText("在读").performClick()
        rule.onNodeWithText("确定").performClick()
        assertEquals(listOf("fav"), shelf())
    }

    @Test
    fun aSecondTapTakesAChoiceBack() {
        showSheet()
        // A second tap on the chosen chip clears it to null instead of picking the other value.
        rule.onNodeWithText("未收藏").performClick()
        assertEquals(false, favourite.value)
        rule.onNodeWithText("未收藏").performClick()
        assertEquals(null, favourite.value)
        rule.onNodeWithText("sea").performClick()
        rule.onNodeWithText("drama").performClick()
        // Sea on, drama on, sea off leaves only drama.
        rule.onNodeWithText("sea").performClick()
        assertEquals(setOf("drama"), tags.value)
        // Status holds one choice: 未读 replaces 读完.
        rule.onNodeWithText("读完").performClick()
        rule.onNodeWithText("未读").performClick()
        assertEquals("未读", status.value)
    }
}
