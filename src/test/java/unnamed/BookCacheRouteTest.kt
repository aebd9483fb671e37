/*
 * Seeds the Room database with a book "b1" and two chapter rows. It writes a 2000-byte file under
 * filesDir/cached_chapters named after chapter One's source, then shows BookCacheRoute for "b1".
 * The test first checks the listing: one cached chapter, the book's title, and the cached chapter
 * shown with a " · " suffix. It then clears the cache through the two-step confirm and checks the
 * count drops to 0, the file is deleted and a toast reports how many chapters were cleared.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The book cache route (`BookCacheRoute`, renderRoute's qa4, PageTurnUtils.bookCacheScreen) lists a
 * book's chapters with their offline copies, and its clear deletes those copies.
 */
@RunWith(RobolectricTestRunner::class)
class BookCacheRouteTest {
    /**
     * Applied only through the chain below, not as a rule on its own.
     */
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() = finishStartupWork()

    private fun waitForText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theRouteListsTheCachedChaptersAndTheClearEmptiesThem() {
        // Blocks until both rows are written, so the route's first read sees them.
        runBlocking {
            val db = AppDatabase.baseMigration.getInstance(app)
            // The id "b1" matches the route's argument and the chapter rows' book id.
            db.bookDao().upsert(BookEntity(
                "b1", "smb://h/s/b1", "Moon", "ZIP", 1L, 2L, "fp", 20, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 2,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
            db.repoDao().insertAll(listOf(
                ChapterEntity("b1", 0, "One", "smb://h/s/ch1.cbz", "", "ENTRY", 10, 0, 0),
                ChapterEntity("b1", 1, "Two", "smb://h/s/ch2.cbz", "", "ENTRY", 10, 0, 0),
            ))
        }
        // Only ch1.cbz gets a file; chapter Two's copy never exists, so the route counts 1.
        val copy = File(app.filesDir, "cached_chapters/ch1.cbz").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2000)) }
        showRoute(rule, BookCacheRoute("b1"))

        waitForText("已缓存 1 章")
        waitForText("Moon")
        // The cached chapter is shown with a " · " suffix, while the uncached one is matched as
        // exact text.
        rule.onNodeWithText("One · ", substring = true).assertExists()
        rule.onNodeWithText("Two").assertExists()

        rule.onNodeWithText("清除缓存").performClick()
        // The exact-text match picks the 清除 confirm button, not the 清除缓存 button clicked just
        // before.
        rule.onNodeWithText("清除").performClick()
        waitForText("已缓存 0 章")
        assertFalse(copy.exists())
        // The toast repeats the count of chapters cleared: 1.
        assertEquals("已清除本书 1 章缓存", ShadowToast.getTextOfLatestToast())
    }
}
