/*
 * Provides helpers for building book covers: deciding whether a request's source may get a cover,
 * logging failures, looking up a book password, loading a stored cover for a link, and rendering a
 * PDF page as a cover. loadCoverForUri resolves the link to a book id and publication id, then
 * hands off to decodeCover, which reads the stored cover URL, loads its bytes on the IO dispatcher
 * and decodes them. The object also exposes shared concurrent state (a job map, a three-permit
 * semaphore, synchronized id sets and a mutex) that callers use across threads.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.brabenia.reader.database.AppDatabase
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object CoverLogger {
    val coverJobs = ConcurrentHashMap<String, Any>()
    val renderPermits = Semaphore(3)

    val failedIds = Collections.synchronizedSet(HashSet<String>())
    val retryIds = Collections.synchronizedSet(HashSet<String>())
    val skippedIds = Collections.synchronizedSet(HashSet<String>())
    val mutex = Mutex()

    /**
     * A UriRequest passes if any one of three checks holds: a komga scheme, an upper-cased format
     * in the format list, or its URI key in the document keys. Archive and zip entries are checked
     * only against their own key sets, while online and folder requests always pass.
     */
    fun isAllowedSource(source: ReaderSettings): Boolean = when (source) {
        is UriRequest -> {
            when {
                source.uri.scheme == "komga" -> true
                source.format?.uppercase() in AllowList.formatNames -> true
                AllowList.keyOf(source.uri.toString()) in AllowList.documentKeys -> true
                else -> false
            }
        }

        is ArchiveEntryRequest -> AllowList.keyOf(source.uri.toString()) in AllowList.archiveKeys
        is OnlineRequest -> true
        is ZipEntryRequest -> AllowList.keyOf(source.uri.toString()) in AllowList.zipKeys
        is FolderRequest -> true
    }

    /**
     * The exception's class name and message are appended only when one is given.
     */
    fun logCoverFailure(stage: String, detail: String, e: Throwable?) {
        Log.w(
            "CoverGenerator",
            "封面生成失败 [$stage] $detail" +
                if (e != null) ": ${e.javaClass.simpleName}: ${e.message}" else "",
        )
    }

    /**
     * Call this first in broad catch blocks so that coroutine cancellation keeps propagating
     * instead of being logged as an ordinary failure.
     */
    fun rethrowIfCancelled(e: Throwable) {
        if (e is CancellationException) throw e
    }

    fun getBookPassword(context: Context, book: BookEntity?): String? {
        // A missing or blank password key returns null without opening the preferences.
        val key = book?.passwordKey?.takeIf { it.isNotBlank() } ?: return null
        return context.getSharedPreferences("book_passwords", Context.MODE_PRIVATE).getString(key, null)
    }

    suspend fun loadCoverForUri(
        context: Context,
        database: AppDatabase,
        link: String,
        chapters: List<Chapter2>,
    ): Bitmap? {
        val uri = Uri.parse(link)
        val bookId = uri.host?.toLongOrNull() ?: return null
        val pathSegments = uri.pathSegments
        // For a series link, the publication id is taken from the first chapter's URL, and only
        // when that URL's path starts with publication.
        val publicationId = when (pathSegments.firstOrNull()) {
            "publication" -> pathSegments.getOrNull(1)
            "series" -> chapters
                .firstOrNull()
                ?.let { Uri.parse(it.url).pathSegments }
                ?.takeIf { it.firstOrNull() == "publication" }
                ?.getOrNull(1)

            else -> null
        }
        return publicationId?.let { decodeCover(context, database, bookId, it) }
    }

    suspend fun decodeCover(context: Context, database: AppDatabase, bookId: Long, publicationId: String): Bitmap? {
        val cachedUrl = database.historyDao()
            .findPublication(bookId, publicationId)
            ?.coverUrl.orEmpty()
            .trim()
        // A missing history record or a blank cover URL both end here with no bitmap.
        if (cachedUrl.isEmpty()) return null
        val bytes = withContext(Dispatchers.IO) {
            loadCoverBytes(context, bookId, cachedUrl)
        }
        // BitmapFactory returns null for bytes it cannot decode, so undecodable data also yields
        // null.
        return bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    suspend fun renderPdfCover(document: PageSource, page: Int): Bitmap? {
        val pdfRenderer2 = BitmapLoader(document, RenderCache(4 * 1024 * 1024L))
        try {
            // If reading page info times out, result is null, so no crop is attempted and the full
            // page is rendered.
            val result = withTimeoutOrNull(10_000) { loadPageInfo(pdfRenderer2, page) }
            val width = result?.width?.toInt()
            val height = result?.height?.toInt()
            // Crop region as [left, top, width, height] for very tall or wide pages
            val regions: IntArray? = when {
                // Worked example for a tall page: with width 1000 and height 3000 the ratio is 3,
                // so the region is [0, 0, 1000, 1422].
                width == null || height == null || width <= 0 || height <= 0 -> null
                // Tall page: keep the top part
                height / width.toFloat() >= 2.1333334f ->
                    intArrayOf(0, 0, width, (width * 1.4222223f).toInt().coerceIn(1, height))
                // Wide page: keep the right part
                width / height.toFloat() >= 1.2f -> {
                    // Worked example for a wide page: with width 2000 and height 1000 the crop
                    // width is 703, giving the region [1297, 0, 703, 1000].
                    val cropWidth = (height * 360.0f / 512.0f).toInt().coerceIn(1, width)
                    intArrayOf(width - cropWidth, 0, cropWidth, height)
                }

                else -> null
            }
            if (regions != null) {
                // If the crop fails or times out, it is logged and the code falls back to
                // rendering the whole page.
                val cropped = withTimeoutOrNull(20_000) { renderRegions(pdfRenderer2, page, regions) }
                if (cropped != null) return cropped
                logCoverFailure("coverRegion", "page=$page doc=${document.id}", null)
            }
            val result2 = withTimeoutOrNull(20_000) { renderPage(pdfRenderer2, page) }
            if (result2 == null) {
                Log.w("CoverGenerator", "封面渲染超时 page=$page doc=${document.id}")
            }
            return result2
        } finally {
            // The renderer is released on every exit, including early returns, timeouts and
            // cancellation.
            pdfRenderer2.release()
        }
    }
}
