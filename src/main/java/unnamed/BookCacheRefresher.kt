package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Checks one remote FOLDER book against the server's current listing.
 * Each pass lists the folder once and compares that listing's signature
 * against the `chaptersSig` stored in the book's metadata:
 *
 *  - listing reports the folder missing -> [SyncStatus.MISSING], data untouched
 *  - signature unchanged                -> [SyncStatus.FRESH]
 *  - signature changed/new              -> full analysis, signature re-recorded,
 *                                          [SyncStatus.REBUILT]
 *
 * Records without a `chaptersSig` compare the listed chapter files against
 * the cached chapter rows instead. Books that are not FOLDER rows on a
 * remote URL per [RemoteLibraries.isRemoteUrl] get NOT_REMOTE. Within a
 * minute of a failed listing the book is reported FRESH unless forced.
 */
class BookCacheRefresher(
    private val context: Context,
    private val database: AppDatabase,
    private val folderPath: String,
    private val forceRefresh: Boolean,
) {
    suspend fun run(): SyncStatus {
        val book = database.bookDao().findByPath(folderPath)
            ?: return SyncStatus.NOT_REMOTE
        if (book.type != "FOLDER" ||
            !RemoteLibraries.isRemoteUrl(book.path)
        ) {
            return SyncStatus.NOT_REMOTE
        }

        val lastCheck = ArchiveScanner.cache[folderPath]
        if (lastCheck != null) {
            // Within a minute of a recorded failed listing, an unforced check reports FRESH
            // without listing. A forced or older entry is cleared and the listing is tried again.
            if ((System.currentTimeMillis() - lastCheck) < 60_000L && !forceRefresh) return SyncStatus.FRESH
            ArchiveScanner.cache.remove(folderPath)
        }

        val lister = RemotePdfLoader.KIND_12.openRemoteSource(context, database, book) as StorageFileLister
        val files = try {
            lister.listFiles(book.path)
        } catch (ce: CancellationException) {
            // Cancellation is rethrown before the general catch, so it is never recorded as a
            // failed listing.
            throw ce
        } catch (e: Throwable) {
            if (BangumiSubjectApi.classifyError(e) == BangumiSubjectApi.ScraperError.RemoteFileMissing) {
                return SyncStatus.MISSING
            }
            // Listing failed for another reason: remember the attempt so
            // checks within the next minute are skipped.
            ArchiveScanner.cache[folderPath] = System.currentTimeMillis()
            throw e
        }
        val fast = files.map { FastEntry(name = it.name, uri = it.uri, isDirectory = it.isDirectory) }
        val raw = ArchiveScanner.classifyEntries(fast, book.folderName, book.path)
        // NUL keeps the uri and name apart in each entry. Sorting makes the signature independent
        // of listing order.
        val joined = raw.map { "${it.uri}\u0000${it.sourceName}" }.sorted().joinToString("\n")
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(("r11.2\u0001$joined").toByteArray(Charsets.UTF_8))
        // Only the first 16 hex characters, which is 64 bits of the digest, are kept and stored.
        val sig = digest.joinToString("") { "%02x".format(it) }.take(16)

        // Blank metadata, unparsable JSON, or a missing or blank key all give null, which selects
        // the chapter-row comparison.
        val storedSig = book.metadata?.takeIf { it.isNotBlank() }
            ?.let { runCatching { JSONObject(it).optString("chaptersSig") }.getOrNull() }
            ?.takeIf { it.isNotBlank() }

        val unchanged = when {
            book.lastScanned == 0L -> false       // never analyzed: nothing to compare with
            storedSig == sig -> true              // stored signature matches
            storedSig == null -> {
                // No stored signature: compare the live listing against
                // the cached chapter rows.
                val cached = database.repoDao().loadChapters(folderPath)
                // Sets drop duplicate pairs, so the size check catches differences that set
                // equality alone would miss.
                cached.size == raw.size &&
                        cached.map { it.uri to it.entryName }.toSet() ==
                        raw.map { it.uri to it.entryName }.toSet()
            }
            else -> false
        }

        if (!forceRefresh && unchanged) {
            // This is reached only when the chapter rows matched with no stored signature. Saving
            // it lets later passes take the signature path.
            if (storedSig != sig) {
                // Record the current signature in the metadata.
                database.bookDao().update(
                    book.copy(metadata = FileMetadataUtils.withChaptersSig(book.metadata, sig))
                )
            }
            return SyncStatus.FRESH
        }

        withContext(Dispatchers.IO) {
            BookAnalyzerTask(context, database, folderPath).analyze()
        }
        // Re-read the row so the signature is merged into metadata as the analyzer left it. If the
        // row is gone, nothing is recorded.
        database.bookDao().findByPath(folderPath)?.let {
            database.bookDao().update(
                it.copy(metadata = FileMetadataUtils.withChaptersSig(it.metadata, sig))
            )
        }
        return SyncStatus.REBUILT
    }
}
