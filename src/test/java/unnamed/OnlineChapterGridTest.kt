/*
 * Loads one book from a local TestSite through loadBookSource, then renders ChapterListItemContent
 * cells in a four-column LazyVerticalGrid, using a hand-built history row and download task. Taps
 * go into a list instead of navigating, so the test can compare the exact OnlineRequest. It then
 * checks that selection mode turns taps into select and unselect toggles that open nothing.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.BookSource
import com.brabenia.reader.app.online.OnlineBookDetail
import com.brabenia.reader.app.online.OnlineChapter
import com.brabenia.reader.app.online.OnlineDownloadManager
import com.brabenia.reader.app.online.OnlineReadingStore
import com.brabenia.reader.app.online.TestSite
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

/**
 * An online book's detail and chapters load from its source (loadBookSource, on a site served
 * on 127.0.0.1) into the chapter grid (ChapterListItemContent's grid cells, ChapterItem); a tap opens
 * the chapter through openChapterReader, and in selection mode a tap selects instead.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineChapterGridTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val site = TestSite()

    @After
    fun stop() = site.close()

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun theBooksChaptersShowAndATapOpensTheChapter() {
        assertTrue(TrialLimiter.isTrialActive)
        val url = "${site.base}book/1"
        // The page has an h1 title, an intro paragraph and a three-item table of contents, which
        // the source's rules below pick out.
        site.put("/book/1", "<h1>Moon</h1><p class=\"intro\">About</p><ul class=\"toc\"><li><a href=\"/c/1\">One</a></li>" +
            "<li><a href=\"/c/2\">Two</a></li><li><a href=\"/c/3\">Three</a></li></ul>")
        // "ul.toc li" matches the three items, and "a@text" and "a@href" give each item's name and
        // link; "h1@text" yields the name "Moon" checked below.
        val source = BookSource.parse(JSONObject().put("bookSourceName", "Test").put("bookSourceUrl", site.base)
            .put("ruleBookName", "h1@text").put("ruleIntroduce", "p.intro").put("ruleChapterList", "ul.toc li")
            .put("ruleChapterName", "a@text").put("ruleContentUrl", "a@href").toString())
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val detail = mutableStateOf<OnlineBookDetail?>(null)
        val chapters = mutableStateOf<List<OnlineChapter>?>(null)
        val error = mutableStateOf<String?>(null)
        // The key comes from source id 7 and the book URL; the same key ties the history row, the
        // download task and the opened request together.
        val key = OnlineReadingStore.INSTANCE.bookKeyOf(7, url)
        // runBlocking waits for the load, so detail and chapters are filled before the grid is
        // built.
        runBlocking { loadBookSource(mutableStateOf(source), mutableStateOf(false), detail, chapters, ctx, url, key, error) }
        assertEquals("Moon", detail.value!!.name)

        val list = chapters.value!!
        val opened = mutableListOf<OnlineRequest>()
        val selectionMode = mutableStateOf(false)
        val selection = mutableStateListOf<Int>()
        // chapter 2 was read before; chapter 1 is downloaded
        val history = mutableStateOf<OnlineHistoryEntity?>(OnlineHistoryEntity(1, 0, 7, 0, key, "Moon", "", url, "Two"))
        // Chapter index 0, marked DONE with pagesTotal 5, is what makes cell One show "已缓存 5 张".
        val done = OnlineDownloadManager.Chapter(0, "One", "${site.base}c/1", status = OnlineDownloadManager.Status.DONE, pagesTotal = 5)
        val task = mutableStateOf<OnlineDownloadManager.Task?>(OnlineDownloadManager.Task(key, 7, "Moon", "", url, listOf(done), 0))
        // The arguments are positional, so their order must match ChapterListItemContent's
        // parameters.
        val cell = ChapterListItemContent(
            list, selection, "Moon", detail.value, "", 7L, url, key, { r: OnlineRequest -> opened += r },
            history, task, selectionMode, chapters, detail, 1,
        )
        rule.setContent {
            // Each grid item calls the cell with its item scope, its index, the current composer
            // and 0.
            LazyVerticalGrid(GridCells.Fixed(4)) { items(list.size) { i -> cell.invoke(this, i, currentComposer, 0) } }
        }
        rule.onNodeWithText("Two").assertExists()
        rule.onNodeWithText("已缓存 5 张").assertExists()

        rule.onNodeWithText("Three").performClick()
        val request = opened.single()
        // Tapping "Three" gives index 2, its zero-based position, and the relative href /c/3
        // resolved against site.base.
        assertEquals(OnlineRequest(7, key, "Moon", "${site.base}c/3", "Three", 2, emptyMap(), null), request)
        // the reader's session is the opened book, at the tapped chapter
        assertEquals(2, OnlineReadingStore.INSTANCE.readerSessionFor(request)!!.index)

        // in selection mode a tap selects or unselects the chapter and opens nothing
        selectionMode.value = true
        rule.onNodeWithText("One").performClick()
        // The first tap adds index 0 and the second removes it.
        assertEquals(listOf(0), selection.toList())
        rule.onNodeWithText("One").performClick()
        assertEquals(emptyList<Int>(), selection.toList())
        // Only the earlier tap on "Three" opened anything.
        assertEquals(1, opened.size)
    }
}
