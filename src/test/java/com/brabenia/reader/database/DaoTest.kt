/*
 * Runs the DAOs against the database that getInstance opens. The tests cover counting, ordering
 * and removing books and their chapters, reading progress, libraries, bookmarks, shelves, and
 * online sources with their favourites and history. The accessors carry different rows than their
 * names suggest: repoDao takes ChapterEntity, bookmarkDao takes RepoEntity, chapterDao takes
 * BookmarkRow, and opdsDao takes ShelfBookEntity. Each test instance gets the singleton when it is
 * constructed, and the @After step closes it and clears AppDatabase.instance.
 */
package com.brabenia.reader.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BookEntity
import unnamed.BookmarkRow
import unnamed.ChapterEntity
import unnamed.OnlineFavoriteRow
import unnamed.OnlineHistoryEntity
import unnamed.OnlineSource
import unnamed.RepoEntity
import unnamed.ShareScanner
import unnamed.ShelfBookEntity
import unnamed.count
import unnamed.deleteShelf
import unnamed.favoriteCount
import unnamed.favorites
import unnamed.findOnlineSource
import unnamed.getSourceById
import unnamed.history
import unnamed.insert
import unnamed.insertBookmark
import unnamed.setEnabled
import unnamed.upsertFavorite
import unnamed.updateShelfName
import unnamed.upsertHistory

/** The DAO methods the library, trial, bookmark, shelf, history and online-source jobs call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaoTest {
    /**
     * JUnit builds a new instance for every test, so this runs once per test after the previous
     * test has cleared the cached instance.
     */
    private val db = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext<Context>())

    @After
    fun closeDatabase() {
        db.close()
        AppDatabase.instance = null
    }

    private fun book(id: String, repoId: Long, lastReadAt: Long, format: String = "ZIP", parentId: String? = null) = BookEntity(
        id, "file:///$id", "Title $id", format, 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, lastReadAt, 0,
        "", true, repoId, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, parentId, null, null, null, null,
    )

    @Test
    fun libraryBooksAreCountedPerLibraryAndRemoved() = runBlocking {
        val books = db.bookDao()
        books.upsert(book("a", 1, 30))
        books.upsert(book("b", 1, 10))
        books.upsert(book("c", 2, 20))
        books.upsert(book("sample", 0, 40, format = "SAMPLE"))
        books.upsert(book("a-1", 1, 50, parentId = "a"))
        books.upsert(book("b", 1, 15)) // replaces b

        // The trial's 18-book count leaves samples and books inside a series out.
        assertEquals(3, books.count())
        // a-1 has library 1 but a parent, so listByRoom(1) yields just a and b.
        assertEquals(setOf("a", "b"), books.listByRoom(1).toSet())
        // The list is ordered by lastReadAt descending: sample 40, a 30, c 20, b 15. a-1 has 50
        // but is absent because books with a parent are left out, while the sample is kept.
        assertEquals(listOf("sample", "a", "c", "b"), books.observeAll().first().map { it.id })
        // The second upsert of b replaced the first (10) instead of adding a row.
        assertEquals(15L, books.findById("b")!!.lastReadAt)

        // The chapters are inserted with index 1 before index 0, yet getByBook returns them by
        // that second field: Ch 1, then Ch 2.
        db.repoDao().insertAll(listOf(ChapterEntity("a", 1, "Ch 2", "u2", "e2", "ENTRY", 5, 0, 0), ChapterEntity("a", 0, "Ch 1", "u1", "e1", "ENTRY", 4, 0, 0)))
        db.repoDao().insertAll(listOf(ChapterEntity("c", 0, "Only", "u", "e", "ENTRY", 3, 0, 0)))
        assertEquals(listOf("Ch 1", "Ch 2"), db.repoDao().getByBook("a").map { it.title })

        // The chapters are deleted before the book, so the test does not depend on any cascade
        // from books to chapters.
        db.repoDao().deleteAllFor("a")
        books.delete("a")
        assertEquals(2, books.count())
        assertNull(books.findById("a"))
        assertEquals(emptyList<ChapterEntity>(), db.repoDao().getByBook("a"))
        // Deleting a's chapters left c's single chapter in place.
        assertEquals(1, db.repoDao().getByBook("c").size)
    }

    @Test
    fun readingProgressPutsTheBookFirstToContinue() = runBlocking {
        val books = db.bookDao()
        books.upsert(book("a", 1, 30))
        books.upsert(book("b", 1, 10))
        // updateProgress sets page 7, progress 0.7 and lastReadAt 40, so b (40) now sorts ahead of
        // a (30).
        books.updateProgress("b", 7, 0.7f, 40)
        // The id matches no row, so nothing changes and no row is added; the list still holds only
        // b and a.
        books.updateProgress("missing", 1, 0.1f, 50)

        val continueList = books.observeAll().first()
        assertEquals(listOf("b", "a"), continueList.map { it.id })
        assertEquals(7 to 0.7f, continueList[0].currentPage to continueList[0].progress)
    }

    @Test
    fun librariesAreStoredInTheOrderTheyWereAdded() = runBlocking {
        val repos = db.bookmarkDao()
        // The trial allows one library: the check is getAll().size.
        assertEquals(0, repos.getAll().size)
        val second = repos.insert(RepoEntity(0x40, 20L, "content://two", "Two", null, "{}"))
        // This library is inserted second but carries addedAt 10, and getAll lists it first.
        val first = repos.insert(RepoEntity(0L, "smb://host/share", "One", 10L, 0L, 0, "SMB", null))

        assertEquals(listOf("One", "Two"), repos.getAll().map { it.name })
        // The library built with the other RepoEntity constructor comes back with type "SAF".
        assertEquals("SAF", repos.getRepoById(second)!!.type)
        // findById returns the whole row, equal to the entity given to insert apart from the
        // generated id.
        assertEquals(RepoEntity(first, "smb://host/share", "One", 10L, 0L, 0, "SMB", null), repos.findById(first))
        repos.deleteRepo(first)
        assertEquals(listOf(second), repos.getAll().map { it.id })
    }

    @Test
    fun bookmarksListShowsTheirBooksNewestFirst() = runBlocking {
        db.bookDao().upsert(book("a", 1, 0))
        val bookmarks = db.chapterDao()
        bookmarks.insertBookmark(BookmarkRow(0, "a", 0, 3, "Ch 1", "first", 100))
        bookmarks.insertBookmark(BookmarkRow(0, "a", 1, 7, "Ch 2", "second", 200))
        // This bookmark points at a book that does not exist.
        bookmarks.insertBookmark(BookmarkRow(0, "gone", 0, 1, "Ch 1", "orphan", 300))

        // The trial's bookmark limit counts every row.
        assertEquals(3, bookmarks.count())
        val shown = bookmarks.observeBookshelves().first() as List<*>
        // The list is ordered newest first by createdAt (200, then 100), and each row carries its
        // book's title.
        assertEquals(listOf("second", "first"), shown.map { (it as unnamed.MarkerData).note })
        assertEquals("Title a", (shown[0] as unnamed.MarkerData).bookTitle)
    }

    @Test
    fun shelvesHoldBooksUntilTheShelfOrBookGoes() = runBlocking {
        val sql = db.openHelper.writableDatabase
        // Shelves are inserted by plain SQL and receive ids 1 and 2, which the shelf-book rows and
        // later calls use.
        sql.execSQL("INSERT INTO shelves (name, createdAt) VALUES (?, ?)", arrayOf<Any>("Keep", 1L))
        sql.execSQL("INSERT INTO shelves (name, createdAt) VALUES (?, ?)", arrayOf<Any>("Drop", 2L))
        assertEquals(2, db.shelfDao().count())
        val shelves = db.opdsDao()
        // In ShelfBookEntity the first value is the shelf id and the third is the book id, as the
        // shelf_books query below reads them.
        shelves.startScan(ShelfBookEntity(1, 5L, "a"))
        shelves.startScan(ShelfBookEntity(1, 6L, "b"))
        shelves.startScan(ShelfBookEntity(2, 7L, "a"))
        // This sets shelf 1's description to "about" and hideBooks to true; the name set here is
        // overwritten by the rename below.
        shelves.requestShare(1, "Kept", "about", true)

        ShareScanner.scanShares(shelves, 2)
        shelves.fetchFolder("a")
        sql.execSQL("INSERT INTO shelves (name, createdAt) VALUES (?, ?)", arrayOf<Any>("Third", 3L))
        shelves.startScan(ShelfBookEntity(3, 8L, "c"))
        db.shelfDao().deleteShelf(3)
        // The new name comes first and the shelf id second.
        db.shelfDao().updateShelfName("Renamed", 1)

        // Three shelves were made; shelf 3 was deleted, shelf 2 is gone after scanShares, and only
        // shelf 1 remains.
        assertEquals(1, db.shelfDao().count())
        sql.query("SELECT shelfId, bookId FROM shelf_books").use { c ->
            c.moveToFirst()
            // Of the four shelf-book rows, (2, a) and (3, c) went with their shelves and (1, a)
            // went with book a, leaving (1, b). getLong is narrowed to Int to compare with 1.
            assertEquals(1 to "b", c.getLong(0).toInt() to c.getString(1))
            assertEquals(1, c.count)
        }
        sql.query("SELECT name, description, hideBooks FROM shelves").use { c ->
            c.moveToFirst()
            // The rename left the description "about" and hideBooks = 1 untouched.
            assertEquals(Triple("Renamed", "about", 1), Triple(c.getString(0), c.getString(1), c.getInt(2)))
        }
    }

    @Test
    fun onlineSourcesFavouritesAndHistory() = runBlocking {
        val online = db.onlineSourceDao()
        // insert returns the generated id, which the following calls use.
        val id = online.insert(OnlineSource(0, 5L, "https://example.test/a.json", "A", "", "{}", true))
        online.insert(OnlineSource(0, 6L, "https://example.test/b.json", "B", "Group", "{\"b\":1}", true))
        // The flag comes first and the source id second.
        online.setEnabled(false, id)

        assertEquals(OnlineSource(id, 5L, "https://example.test/a.json", "A", "", "{}", false), online.getSourceById(id))
        assertEquals("B", online.findOnlineSource("https://example.test/b.json")!!.name)
        assertNull(online.findOnlineSource("https://example.test/none.json"))

        online.upsertFavorite(OnlineFavoriteRow("k1", id, "Book 1", "", "/d/1", 10))
        online.upsertFavorite(OnlineFavoriteRow("k2", id, "Book 2", "", "/d/2", 20))
        online.upsertFavorite(OnlineFavoriteRow("k1", id, "Book 1", "c", "/d/1", 30))
        // The second upsert of k1 replaced its row, so two favourites remain, not three.
        assertEquals(2, online.favoriteCount())
        assertEquals(listOf("k1", "k2"), online.favorites().map { it.bookKey })

        online.upsertHistory(OnlineHistoryEntity(0, 3, id, 100, "k1", "Book 1", "", "/d/1", "Ch 1"))
        online.upsertHistory(OnlineHistoryEntity(2, 9, id, 50, "k2", "Book 2", "", "/d/2", "Ch 3"))
        // This replaces k1's earlier row: its page becomes 0 and its fourth field becomes 40. k2
        // (50) now comes before k1, and k1's page 3 is gone.
        online.upsertHistory(OnlineHistoryEntity(1, 0, id, 40, "k1", "Book 1", "", "/d/1", "Ch 2"))
        assertEquals(listOf("k2" to 9, "k1" to 0), online.history().map { it.bookKey to it.lastPage })
    }
}
