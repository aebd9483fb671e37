/*
 * Tests, against the app database, that ReadProgressSyncer stores the reader's position where the
 * continue list and the online history read it back. A local book without chapters stores page
 * progress on the book. A chaptered book stores the page on the chapter row and the chapter on the
 * book. An online book gets a history entry only once a chapter list state is set.
 * ReadingRecordCoroutine adds a book to one shelf or removes it from that shelf only, and bumps a
 * counter on each run.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.OnlineChapter
import com.brabenia.reader.app.online.OnlineReadingStore
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading history / continue reading, and a book on a shelf (ReadingRecordCoroutine). */
@RunWith(RobolectricTestRunner::class)
class ReadProgressTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)

    @After
    fun closeDatabase() = finishStartupWork()

    /**
     * All fields are passed by position, and chapterCount is passed as the sixteenth argument.
     */
    private fun book(id: String, chapterCount: Int) = BookEntity(
        id, "file:///$id", "Title $id", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, chapterCount,
        "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

    /**
     * The PageInfo2 carries the book id and the chapter index that the syncer writes against.
     */
    private fun request(id: String, chapter: Int) = UriRequest(Uri.parse("file:///$id"), id, PageInfo2(id, chapter), null)

    @Test
    fun savedProgressIsWhatTheContinueListReadsBackMostRecentFirst() = runBlocking {
        val books = db.bookDao()
        books.upsert(book("single", 0))
        books.upsert(book("series", 4))
        // Chapters 0 to 3 of the series all start with page 0 of 0.
        db.repoDao().insertAll((0..3).map { ChapterEntity("series", it, "Ch $it", "file:///series/$it", "", "FOLDER", 0, 0, 0L) })
        val noSource = mutableStateOf<Any?>(null)

        // A book without chapters: page 4 of 9 is 4 / 8; the first page still counts as begun (0.01).
        ReadProgressSyncer(null, db, 0, request("single", 0), null, noSource, IntState(9)).invoke()
        assertEquals(0.01f, books.findById("single")!!.progress, 1e-6f)
        // Page 4 of 9 gives 4 / (9 - 1) = 0.5.
        ReadProgressSyncer(null, db, 4, request("single", 0), null, noSource, IntState(9)).invoke()
        // The short wait gives the series' write a later lastReadAt, so the most-recent-first
        // order in the continue list is fixed.
        Thread.sleep(5)
        // A chaptered book: page 5 of 11 in chapter 2 goes to the chapter; the book keeps the chapter.
        ReadProgressSyncer(5, PageInfo2("series", 2), db, request("series", 2), noSource, IntState(11), mutableStateOf(null)).invoke()

        val continueList = books.observeAll().first()
        assertEquals(listOf("series", "single"), continueList.map { it.id })
        val single = continueList[1]
        assertEquals(4, single.currentPage)
        assertEquals(0.5f, single.progress, 1e-6f)
        val series = continueList[0]
        assertEquals(2, series.currentPage)
        assertEquals((2 + 0.5f) / 4, series.progress, 1e-6f)
        val chapter = db.repoDao().getByBook("series")[2]
        assertEquals(5 to 11, chapter.currentPage to chapter.pageCount)
        // The book and its chapter are stamped with the same read time.
        assertEquals(series.lastReadAt, chapter.lastReadAt)
        // Only the chapter that was read is updated.
        assertEquals(0, db.repoDao().getByBook("series")[1].currentPage)
    }

    @Test
    fun onlineProgressGoesToTheOnlineHistoryOnlyWithALocation() = runBlocking {
        val chapters = listOf(OnlineChapter(0, "One", "/c/1"), OnlineChapter(1, "Two", "/c/2"))
        OnlineReadingStore.INSTANCE.open(OnlineReadingStore.Entry(7L, "online-7-x", "Moon", chapters, "/cover", "/detail"))
        val opened = OnlineRequest(7L, "online-7-x", "Moon", "/c/1", "One", 0, emptyMap(), null)
        val list = OnlineReadingStore.INSTANCE.readerSessionFor(opened)!!
        val chapterState = mutableStateOf<Any?>(null)
        // The chapter state is null at first, so the syncer has no location to record.
        val syncer = ReadProgressSyncer(3, null, db, opened, mutableStateOf(null), IntState(10), chapterState)

        syncer.invoke()
        assertTrue(db.onlineSourceDao().history().isEmpty())

        // With chapter index 1 selected, the entry stores chapter Two and page 3, along with the
        // book key, name and URLs from the opened store entry.
        chapterState.value = ChapterList(list.book, list.chapters, 1)
        syncer.invoke()
        val entry = db.onlineSourceDao().history().single()
        assertEquals(listOf("online-7-x", "Moon", "/cover", "/detail"), listOf(entry.bookKey, entry.name, entry.coverUrl, entry.detailUrl))
        assertEquals(Triple(1, "Two", 3), Triple(entry.lastChapterIndex, entry.lastChapterTitle, entry.lastPage))
    }

    @Test
    fun aBookIsPutOnAShelfAndTakenOffOnlyThatShelf() = runBlocking {
        val sql = db.openHelper.writableDatabase
        val item = book("b", 0)
        db.bookDao().upsert(item)
        sql.execSQL("INSERT INTO shelf_books (shelfId, bookId, addedAt) VALUES (?, ?, ?)", arrayOf<Any>(9L, "b", 1L))
        val counter = Counter(0)
        // The query sorts by shelfId, so the list comparisons do not depend on insertion order.
        fun shelvesOfB() = sql.query("SELECT shelfId FROM shelf_books WHERE bookId = ? ORDER BY shelfId", arrayOf<Any>("b"))
            .use { c -> buildList { while (c.moveToNext()) add(c.getLong(0)) } }

        // With false, shelf 3 is added next to the existing shelf 9, and the counter goes from 0
        // to 1.
        ReadingRecordCoroutine(false, db, 3L, item, counter).invoke(this)
        assertEquals(listOf(3L, 9L), shelvesOfB())
        assertEquals(1, counter.intValue)

        // With true, only shelf 3 is removed and shelf 9 stays. The counter still increments.
        ReadingRecordCoroutine(true, db, 3L, item, counter).invoke(this)
        assertEquals(listOf(9L), shelvesOfB())
        assertEquals(2, counter.intValue)
    }
}
