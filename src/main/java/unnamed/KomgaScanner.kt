package unnamed

import android.content.Context
import androidx.room.withTransaction
import com.brabenia.reader.database.AppDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

/*
 * The Komga library's sync steps as KomgaSyncTask.kt, KomgaBookLoader.kt and RemoteLibraries.kt
 * call them: the endpoint of a library, the batched book saves, the stale-book cleanup and the
 * cover backfill, and the sync of a whole library.
 */
object KomgaScanner {
    /**
     * The settings a library is reached with: its root URL, or the public root URL when only that
     * one answers (the choice is kept five minutes, as for OPDS libraries).
     */
    suspend fun scan(libraryId: Long, config: ServerConfig, secret: String?): ServerConfig {
        if (config.publicRootUrl.isBlank() || config.publicRootUrl == config.rootUrl) return config
        val url = EndpointSelector.select(libraryId, config.rootUrl, config.publicRootUrl, System.currentTimeMillis()) { root ->
            runCatching { ApiClient.getJsonArray(ApiClient(config.copy(rootUrl = root), secret), "api/v1/libraries") }.isSuccess
        }
        return config.copy(rootUrl = url)
    }

    /** KomgaSyncTask's name for [scan]. */
    suspend fun resolveConfig(libraryId: Long, config: ServerConfig, secret: String?): ServerConfig = scan(libraryId, config, secret)

    /** KomgaBookLoader's name for [scan]. */
    suspend fun prepareConfig(libraryId: Long, config: ServerConfig, secret: String?): ServerConfig = scan(libraryId, config, secret)

    /** Writes the books gathered so far in one transaction and empties [pending]. */
    suspend fun saveBatch(database: AppDatabase, pending: MutableList<BookEntity>) {
        if (pending.isEmpty()) return
        val batch = ArrayList(pending)
        pending.clear()
        database.withTransaction { for (book in batch) database.bookDao().upsert(book) }
    }

    /**
     * The source name of a fetched book (KomgaBookLoader.resolveSourceName): its file name without
     * the extension; "KOMGA", the placeholder the caller drops, when it has none (guess).
     */
    fun sourceNameOf(book: KomgaBookFile): String = book.fileName.substringBeforeLast('.').ifBlank { "KOMGA" }

    /** Syncs Komga library [library] (KomgaSyncTask), progress told as text. */
    suspend fun scan(context: Context, database: AppDatabase, library: RepoEntity, maxBooks: Int?, onProgress: ((String) -> Unit)?): ScanResult =
        coroutineScope { syncKomga(library, context.applicationContext, database, maxBooks, onProgress) }
}

/** The stored secret of a Komga library (KomgaSyncTask's `ComposeSetter.sourceName`). */
object KomgaSecrets {
    fun sourceName(context: Context, libraryId: Long): String? = archiveNamesLibraryName(context, libraryId)
}

/** The ids of every book of library [libraryId]. */
suspend fun BookDao.findIdsByLibrary(libraryId: Long): List<String> = getFileNamesByRepo(libraryId)

/** The books with the given ids that are stored. */
suspend fun BookDao.findBooksByIds(ids: List<String>): List<BookEntity> = ids.mapNotNull { findById(it) }

/**
 * Removes the books of [library] that the sync did not see again (their ids left in [staleIds]),
 * with their chapters, bookmarks and shelf places; [removed] counts them.
 */
@Suppress("UNUSED_PARAMETER")
fun DatabaseCleanupTask(
    staleIds: Set<String>, database: AppDatabase, library: RepoEntity, activeIds: Set<String>, context: Context,
    removed: kotlin.jvm.internal.Ref.IntRef,
): suspend () -> Unit = {
    for (id in staleIds) {
        if (id in activeIds) continue
        BookCleaner.shared.deleteBook(context, database, id)
        removed.element++
    }
}

/**
 * Downloads the series thumbnail of each synced Komga book that has no cover yet into
 * files/komga_covers and sets it as the book's cover.
 */
fun CoverBackfillTask(
    context: Context, bookIds: Set<String>, onProgress: ((String) -> Unit)?, database: AppDatabase,
): suspend CoroutineScope.() -> Unit = {
    val clients = HashMap<Long, ApiClient?>()
    var done = 0
    for (id in bookIds) {
        ensureActive()
        val book = database.bookDao().findById(id) ?: continue
        if (book.coverPath.isNotEmpty() && File(book.coverPath).exists()) continue
        val seriesId = book.uri.substringAfter("/series/", "").takeIf { it.isNotEmpty() } ?: continue
        val client = clients.getOrPut(book.repoId) {
            val repo = database.bookmarkDao().findById(book.repoId)
            val config = repo?.let { ServerConfigParsing.parseServerConfig(it.config) }
            config?.let {
                val secret = archiveNamesLibraryName(context, book.repoId)
                ApiClient(KomgaScanner.scan(book.repoId, it, secret), secret)
            }
        } ?: continue
        val bytes = runCatching {
            OpdsClient.fetch(client.delegate as OpdsClient, client.buildUrl("api/v1/series/$seriesId/thumbnail", mapOf()), null, 30).body
        }.getOrNull() ?: continue
        val file = File(File(context.filesDir, "komga_covers").apply { mkdirs() }, "$id.jpg")
        file.writeBytes(bytes)
        database.bookDao().upsert(book.copy(coverPath = file.absolutePath))
        done++
        onProgress?.invoke("正在补全封面：$done")
    }
}

/** A user's address and roles (ApiClient.fetchCurrentUser). */
data class UserResult(val email: String, val roles: List<String>)

/** A Komga library: its id and name (ApiClient.fetchLibraries). */
data class KomgaLibrary(val id: String, val name: String)

/** The Komga client's settings: the OPDS/Komga server settings row (parseServerConfig). */
typealias ServerProfile = ServerConfig
fun ServerConfig.baseUrl(): String = rootUrl
val ServerConfig.authType: String get() = authScheme
val ServerConfig.allowInsecure: Boolean get() = trustAllCerts
val ServerConfig.allowPrivateNetwork: Boolean get() = allowInsecureAuth
typealias TrustAllHostnameVerifier = AllowAllHostnameVerifier
