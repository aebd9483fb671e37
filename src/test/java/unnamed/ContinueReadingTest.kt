package unnamed

import androidx.compose.runtime.mutableStateOf
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.OnlineBookDetail
import com.brabenia.reader.app.online.OnlineChapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The online book detail's read mark: "continue reading" (ChapterPagerAction) opens the last-read chapter, kept within the list. */
@RunWith(RobolectricTestRunner::class)
class ContinueReadingTest {
    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun continueReadingOpensTheLastReadChapterWithinTheList() {
        val chapters = (0 until 3).map { OnlineChapter(it, "C$it", "/c/$it") }
        val opened = mutableListOf<OnlineRequest>()
        // the history says chapter 12, but the book now has 3 chapters
        val history = mutableStateOf<OnlineHistoryEntity?>(OnlineHistoryEntity(12, 0, 7, 0, "u", "Moon", "", "k", "C12"))
        val action = ChapterPagerAction(
            mutableStateOf(chapters), history, "Moon", null, "", 7, "u", "k",
            { r: OnlineRequest -> opened += r }, mutableStateOf<OnlineBookDetail?>(null), 0,
        )
        action.invoke()
        // without history reading starts at the first chapter
        history.value = null
        action.invoke()
        assertEquals(listOf(2, 0), opened.map { it.chapterIndex })
    }
}
