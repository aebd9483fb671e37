/*
 * Runs ShelfLoader to completion against real Room rows and reads its output states. The states
 * visible and cards are its results, while books, hidden, selectedRepo, filter and loaded are its
 * inputs. store fills books from the database the way the app's flow would and sets loaded. load
 * builds a new loader for a given route stack and waits for it to finish, so every assertion sees
 * the finished result. The input states are shared fields, so a test can change one between loads
 * and check that the next load reflects it.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Home shelf: ShelfLoader (renderApp's `dn2`) assembles the stored books into the home list and
 * the lab boards' cards while the home (or a board) is on top of the route stack.
 */
@RunWith(RobolectricTestRunner::class)
class HomeShelfTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()

    /**
     * The states are typed Any? because ShelfLoader takes them that way; each test casts the
     * result back where it reads it.
     */
    private val books: MutableState<Any?> = mutableStateOf(emptyList<BookEntity>())
    private val hidden: MutableState<Any?> = mutableStateOf(emptySet<String>())
    private val selectedRepo: MutableState<Any?> = mutableStateOf(0L)
    private val cards: MutableState<Any?> = mutableStateOf(emptyList<Any>())
    private val filter: MutableState<Any?> = mutableStateOf(LibraryFilter())
    private val visible: MutableState<Any?> = mutableStateOf(emptyList<Any>())
    /**
     * Acts as a gate: while it is false, load assembles nothing.
     */
    private val loaded: MutableState<Any?> = mutableStateOf(false)

    @After
    fun closeDatabase() = finishStartupWork()

    /**
     * Varies only the fields the loader reads: library, read time, progress, author, tags,
     * favourite and cover path.
     */
    private fun book(
        id: String, repoId: Long = 1L, lastReadAt: Long = 0L, progress: Float = 0f, author: String = "",
        tags: String = "", favorite: Boolean = false, coverPath: String = "",
    ) = BookEntity(
        id, "content://books/$id", "Title $id", "ZIP", 1L, 2L, "fp", 10, 0, progress, "PAGED", "LTR", "FIT", 3L,
        lastReadAt, 0, coverPath, true, repoId, 0L, "", "", author, "", tags, "", false, favorite, 0L, 0, null, 0L,
        null, null, null, null, null,
    )

    /** Stores the books and reads them back as renderApp's book flow hands them on. */
    private fun store(vararg stored: BookEntity) = runBlocking {
        stored.forEach { db.bookDao().upsert(it) }
        // Takes the first emission of observeAll, the rows as they are stored, instead of the
        // literal objects passed in.
        books.value = db.bookDao().observeAll().first()
        loaded.value = true
    }

    private fun load(vararg stack: Route) = runBlocking {
        // A new loader on every call, reading the current values of the shared states and writing
        // its results into cards and visible.
        val loader = ShelfLoader(
            mutableStateOf(stack.toList()), activity, SystemClock.elapsedRealtime(), books, hidden, selectedRepo,
            CoverCache(context), cards, filter, visible, loaded, null,
        )
        // The loader is invoked as a suspend block inside coroutineScope, so load returns only
        // once its work has finished.
        @Suppress("UNCHECKED_CAST")
        coroutineScope(loader as suspend CoroutineScope.() -> Any?)
    }

    /**
     * Reads the result list as book ids, in the order shown.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shown() = (visible.value as List<BookEntity>).map { it.id }

    @Test
    fun homeShowsTheStoredBooksMostRecentFirstWithoutHiddenOnesAndTheirCards() {
        // A real 3-byte file, so the loader has a stored cover it can copy.
        val cover = File(context.filesDir, "stored-cover.webp").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        store(
            book("old", lastReadAt = 100L, progress = 1f, coverPath = cover.path),
            book("new", lastReadAt = 300L, progress = 0.4f),
            book("secret", lastReadAt = 200L),
            book("other-library", repoId = 2L, lastReadAt = 50L),
        )
        // The hidden set filters by book id.
        hidden.value = setOf("secret")

        // selectedRepo is still 0L here, and the book from library 2 is included, so 0 applies no
        // library limit.
        load(LibraryRoute)
        // Ordered by read time, newest first: new (300), old (100), other-library (50). secret
        // (200) is left out because it is hidden.
        assertEquals(listOf("new", "old", "other-library"), shown())
        @Suppress("UNCHECKED_CAST")
        val boardCards = cards.value as List<ChapterListEntry>
        // The card list follows the same order, keyed by book id.
        assertEquals(listOf("new", "old", "other-library"), boardCards.map { it.key })
        assertEquals("Title old", boardCards[1].title)
        // The reading status index: 在读 for the book begun, 读完 for the finished one.
        assertEquals(listOf(1, 2, 0), boardCards.map { it.flags })
        // The stored cover is copied into the cover cache under the book's id; no cover, no path.
        assertEquals(CoverCache(context).coverFile("old").path, boardCards[1].coverPath)
        // new has an empty cover path, so its card has null rather than an empty path.
        assertNull(boardCards[0].coverPath)

        // A selected library shows only its books.
        selectedRepo.value = 2L
        // With a board on top of the library route the list is still assembled, now limited to
        // library 2.
        load(LibraryRoute, MemoryBoardRoute)
        assertEquals(listOf("other-library"), shown())
    }

    @Test
    fun nothingIsAssembledOffTheShelfOrBeforeTheBooksHaveLoaded() {
        store(book("a"))
        // The rows are stored, yet the flag is off again, so the loader must not use them.
        loaded.value = false
        load(LibraryRoute)
        // visible stays empty.
        assertEquals(emptyList<String>(), shown())

        loaded.value = true
        // With a bookmarks route on top, nothing is assembled even though loaded is true.
        load(LibraryRoute, BookmarksRoute(null))
        assertEquals(emptyList<String>(), shown())
        // Pushing a board over the bookmarks route makes the loader assemble again, so it looks at
        // the top of the stack.
        load(LibraryRoute, BookmarksRoute(null), EvidenceBoardRoute)
        assertEquals(listOf("a"), shown())
    }

    @Test
    fun theHomeFilterKeepsBooksMatchingEachChosenCriterion() {
        store(
            book("fav", lastReadAt = 4L, progress = 0.2f, favorite = true, author = "Oda", tags = "action, sea"),
            book("done", lastReadAt = 3L, progress = 1f, author = "Mei；Lin", tags = "drama"),
            book("reading", lastReadAt = 2L, progress = 0.5f, author = "Lin", tags = "sea；drama"),
            book("unread", lastReadAt = 1L),
        )
        // Sets one combined filter and reloads. Unset criteria (empty sets, null) keep every book.
        fun filtered(authors: Set<String> = emptySet(), tags: Set<String> = emptySet(), status: String? = null, favorite: Boolean? = null): List<String> {
            filter.value = LibraryFilter(authors, tags, status, favorite)
            load(LibraryRoute)
            return shown()
        }
        // With no filter, all four books are shown in read-time order, 4 down to 1.
        assertEquals(listOf("fav", "done", "reading", "unread"), filtered())
        assertEquals(listOf("fav"), filtered(favorite = true))
        // favorite = false keeps only the books not marked favourite, so it is not the same as no
        // criterion.
        assertEquals(listOf("done", "reading", "unread"), filtered(favorite = false))
        // Progress 1 counts as 读完, above 0 and below 1 as 在读 (0.2 and 0.5), and 0 as 未读.
        assertEquals(listOf("done"), filtered(status = "读完"))
        assertEquals(listOf("fav", "reading"), filtered(status = "在读"))
        assertEquals(listOf("unread"), filtered(status = "未读"))
        // Any chosen author or tag counts; the fields hold several, split at , ， ; ；
        assertEquals(listOf("done", "reading"), filtered(authors = setOf("Lin")))
        // Authors are ORed: one match from the set is enough.
        assertEquals(listOf("fav", "done"), filtered(authors = setOf("Oda", "Mei")))
        // fav's tags have a space after the comma, and the tag still matches.
        assertEquals(listOf("fav", "reading"), filtered(tags = setOf("sea")))
        // The criteria hold together.
        assertEquals(listOf("reading"), filtered(authors = setOf("Lin"), tags = setOf("sea"), status = "在读", favorite = false))
    }
}
