package unnamed

import android.net.Uri
import com.brabenia.reader.database.AppDatabase

/*
 * AppUtils.findCachedPage, moved unchanged out of AppUtils.kt (in the build), to go back once what
 * it needs exists: ReaderSession (source, pageIndex), CachedPage, CachedPageList and a DAO query
 * findBySource over cached page rows. Nothing in the tree calls it.
 */
object AppUtilsPending {
  @JvmStatic
  public suspend fun findCachedPage(database: AppDatabase, session: ReaderSession): CachedPageList? {
    // Entries whose uri fails to parse or is empty are dropped.
    val entries = database.repoDao().findBySource(session.source)
    val pages =
      entries.mapNotNull {
        val pageUri =
          try {
            Uri.parse(it.uri)
          } catch (_: Throwable) {
            null
          }
        if (pageUri == null || pageUri == Uri.EMPTY) null
        else CachedPage(it.index, it.readingMode, it.pageCount, it.uploadedAt, it.toPageKind(), it.name, it.groupName, it.uri, it.coverUrl)
      }
    if (pages.isEmpty()) return null
    // currentIndex indexes the filtered list, not the page's own index; the result is null when
    // the session's page is not among them.
    val currentIndex = pages.indexOfFirst { it.index == session.pageIndex }
    if (currentIndex < 0) return null
    return CachedPageList(session.source, pages, currentIndex)
  }
}
