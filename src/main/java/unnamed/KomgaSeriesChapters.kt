package unnamed

import android.content.Context
import android.net.Uri
import androidx.room.withTransaction
import com.brabenia.reader.database.AppDatabase

/**
 * A Komga series row as KomgaSyncTask stores it (`komga://{library}/series/{id}`): its chapters are
 * the series' books (ApiClient.fetchBooksInSeries), each `komga://{library}/book/{id}`, read
 * through the page API (KomgaClient). ArchiveScanner.countBookPages hands a series here instead of
 * opening its address as a book file.
 */
object KomgaSeriesChapters {
    fun isSeries(book: BookEntity): Boolean =
        Uri.parse(book.uri).let { it.scheme == "komga" && it.pathSegments.size >= 2 && it.pathSegments[0] == "series" }

    suspend fun refresh(context: Context, db: AppDatabase, book: BookEntity): ChapterResult {
        val uri = Uri.parse(book.uri)
        val library = uri.host!!.toLong()
        val (config, secret) = KomgaBookLoader.resolveBook(context, library)
            ?: throw ReaderException(RemoteFileMissing.INSTANCE, "Komga 库不存在: $library")
        @Suppress("UNCHECKED_CAST")
        val books = ApiClient(config, secret).fetchBooksInSeries(uri.pathSegments[1]) as List<KomgaBook>
        val entries = books.map { ChapterEntry(it.title, "komga://$library/book/${it.id}", "", "KOMGA", it.title) }
        val chapters = ArchiveScanner.saveChapterList(db, book.id, entries)
        db.withTransaction {
            db.repoDao().deleteByBook(book.id)
            db.repoDao().insertAll(chapters)
        }
        return ChapterResult(chapters.size, false)
    }
}
