package unnamed.scan

import com.brabenia.reader.database.AppDatabase
import unnamed.BookDao
import unnamed.BookmarkDao
import unnamed.RepoDao

/*
 * The DAOs as LibraryScanner.scanLibrary names them (properties): its "chapterDao" writes the
 * `chapters` rows (the chapters DAO is repoDao()), its "bookmarkDao" the `repos` rows.
 */
val AppDatabase.bookDao: BookDao get() = bookDao()
val AppDatabase.chapterDao: RepoDao get() = repoDao()
val AppDatabase.bookmarkDao: BookmarkDao get() = bookmarkDao()
