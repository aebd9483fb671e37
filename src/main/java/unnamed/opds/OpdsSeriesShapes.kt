package unnamed.opds

import com.brabenia.reader.database.AppDatabase
import unnamed.BookDao
import unnamed.BookEntity
import unnamed.BookmarkDao
import unnamed.HistoryDao
import unnamed.RepoEntity

/*
 * The names under which OpdsSeriesLoader (the sync of one OPDS series book) reads the database and
 * the series row. A series row (OpdsFeedLoader.loadSeries) has the id "opds-<library>-series-<id>",
 * its feed in seriesFeedUrl and its series author in the JSON of extraMeta.
 */

val AppDatabase.bookDao: BookDao get() = bookDao()
val AppDatabase.bookmarkDao: BookmarkDao get() = bookmarkDao()
val AppDatabase.historyDao: HistoryDao get() = historyDao()

suspend fun BookDao.getBook(id: String): BookEntity? = findById(id)
suspend fun BookDao.updateBook(book: BookEntity) = upsert(book)

/** The library row (the repos DAO is AppDatabase.bookmarkDao()). */
suspend fun BookmarkDao.getBookmark(libraryId: Long): RepoEntity? = findById(libraryId)

/** The library the series belongs to. */
val BookEntity.bookId: Long get() = repoId

/** The series' book key ("opds-<library>-series-<id>"). */
val BookEntity.feedUrl: String get() = id

/** The series' own feed, where its sync starts. */
val BookEntity.nextUrl: String? get() = seriesFeedUrl

/** The series title loadSeries is given. */
val BookEntity.seriesId: String get() = title

/** The series' name as loadSeries stores it (its author field) and the sync writes back. */
val BookEntity.seriesName: String? get() = seriesAuthor

/** Guess: a series follows its feed when it has a series sync key. */
fun BookEntity.isSyncEnabled(): Boolean = seriesSyncKey != null

fun BookEntity.copy(seriesName: String?): BookEntity = copy(seriesAuthor = seriesName)
