/*
 * Synchronizes one Komga library's series into the local book table. It parses the library config
 * and builds an API client, loads the library's stored books, then reads series pages of 500 and
 * merges each series into a BookEntity, saving in batches. Afterwards it passes the stored ids
 * that no longer match a synced series to a cleanup task inside a database transaction. It then
 * runs a cover backfill on the IO dispatcher, where any failure other than cancellation is only
 * logged. The counts go back in a ScanResult.
 */
package unnamed

import android.content.Context
import androidx.room.withTransaction
import com.brabenia.reader.database.AppDatabase
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.statics.Preconditions
import unnamed.statics.FloatHelper
import kotlin.jvm.internal.Ref
import unnamed.komga.BookEntity
import unnamed.komga.addedAt
import unnamed.komga.content
import unnamed.komga.copy
import unnamed.komga.lastModified
import unnamed.komga.readingDirection
import unnamed.komga.summary

internal suspend fun CoroutineScope.syncKomga(
  library: RepoEntity,
  appContext: Context,
  database: AppDatabase,
  maxSeries: Int?,
  onProgress: ((String) -> Unit)?
): ScanResult {
  // A config that cannot be parsed aborts the sync before any network or database work.
  val serverConfig = ServerConfigParsing.parseServerConfig(library.config)
    ?: Preconditions.fail("Komga 库配置损坏")
  val cfg = KomgaSecrets.sourceName(appContext, library.id)
  val effectiveConfig = KomgaScanner.resolveConfig(library.id, serverConfig, cfg)
  val api = ApiClient(effectiveConfig, cfg)
  val existingBooks = hashMapOf<String, BookEntity>()
  // Existing books are looked up in chunks of 500 ids.
  database.bookDao().findIdsByLibrary(library.id).chunked(500).forEach { chunk ->
    database.bookDao().findBooksByIds(chunk).forEach { existingBooks[it.id] = it }
  }
  // Starts as every stored id. Each synced series removes its own id, so the ids left at the end
  // belong to books the server did not list, or to series that were skipped.
  val seenIds = existingBooks.keys.toHashSet()
  val activeBookIds = LinkedHashSet<String>()
  var page = 0
  var added = 0
  var updated = 0
  var synced = 0
  var reachedMaxLimit = false
  val pendingSave = ArrayList<BookEntity>(512)
  while (true) {
    ensureActive()
    val response = api.fetchSeriesPage(page, 500)
    for (series in response.content) {
      ensureActive()
      // For example, library "a" and series "7" give "komga-a-7".
      val bookId = "komga-${library.id}-${series.id}"
      // Paging goes on after the limit is reached, but the remaining series are skipped. This
      // makes reachedMaxLimit true and leaves their ids in seenIds.
      if (maxSeries != null && activeBookIds.size >= maxSeries) {
        reachedMaxLimit = true
        continue
      }
      if (series.booksCount <= 0) continue
      val target = existingBooks[bookId]
      // Non-blank local title, author, summary and tags are kept, as are a stored reading
      // direction and addedAt. The chapter count and lastModified always come from the server.
      val entity = (target ?: BookEntity(
        id = bookId,
        uri = "komga://${library.id}/series/${series.id}",
        title = series.title,
        sourceType = "KOMGA",
        addedAt = System.currentTimeMillis(),
        isRemote = true,
        libraryId = library.id
      )).copy(
        uri = "komga://${library.id}/series/${series.id}",
        sourceType = "KOMGA",
        libraryId = library.id,
        addedAt = target?.addedAt ?: System.currentTimeMillis(),
        title = target?.title?.takeIf { it.isNotBlank() } ?: series.title,
        author = target?.author?.takeIf { it.isNotBlank() }
          ?: series.authors.joinToString("、"),
        summary = target?.summary?.takeIf { it.isNotBlank() }
          ?: series.summary,
        chapterCount = series.booksCount,
        lastModified = series.lastModified,
        // A stored reading direction wins; otherwise Komga's value is mapped.
        readingDirection = target?.readingDirection
          ?: when (series.readingDirection.uppercase(Locale.ROOT)) {
            "RTL", "RIGHT_TO_LEFT" -> "rtl"
            "TOP_TO_BOTTOM", "WEBTOON" -> "vertical"
            else -> "ltr"
          },
        tags = target?.tags?.takeIf { it.isNotBlank() }
          ?: series.tags.joinToString(",")
      )
      pendingSave += entity
      activeBookIds += bookId
      seenIds -= bookId
      // An existing series counts as updated only when its lastModified changed. Unchanged series
      // still count toward synced.
      when {
        target == null -> added++
        target.lastModified != series.lastModified -> updated++
      }
      synced++
      onProgress?.invoke("正在同步 ${library.name}：系列 $synced")
    }
    // With totalPages = 3, page 2 stops because 2 + 1 >= 3, even if last is false.
    val lastPage = response.last || response.content.isEmpty() || page + 1 >= response.totalPages
    page++
    if (pendingSave.size >= 400) {
      KomgaScanner.saveBatch(database, pendingSave)
    }
    if (lastPage) break
  }
  // Saves whatever the per-page flushes left pending.
  KomgaScanner.saveBatch(database, pendingSave)
  val deletedAndCleaned = Ref.IntRef()
  database.withTransaction(DatabaseCleanupTask(seenIds, database, library, activeBookIds, appContext, deletedAndCleaned))
  try {
    withContext(Dispatchers.IO, CoverBackfillTask(appContext, activeBookIds, onProgress, database))
  } catch (exception: CancellationException) {
    throw exception
  } catch (exception: Throwable) {
    FloatHelper.logError("同步补封面中止: ",  exception.message,"KomgaRepository")
  }

  return ScanResult(
    totalScanned = activeBookIds.size,
    newItems = added,
    staleRemovals = deletedAndCleaned.element,
    reachedMaxLimit = reachedMaxLimit,
    updatedItems = updated,
    embeddingsTriggered = 0
  )
}
