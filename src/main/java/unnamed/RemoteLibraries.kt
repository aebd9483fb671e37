package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ReaderException
import unnamed.RepoEntity
import unnamed.RemoteFileMissing.INSTANCE as RemoteFileMissing
import unnamed.statics.ArchiveNames
import unnamed.statics.ComposeUtils
import unnamed.ServerConfigParsing as AppUtils2
import unnamed.ServerConfigParsing as ComposeUtils2

/**
 * Shared infrastructure for remote library types (WebDAV, SMB, OPDS, Komga).
 */
object RemoteLibraries {

    /**
     * Volatile, so a value set on one thread is seen by coroutines on others. While it is null,
     * path lookups find nothing.
     */
    @JvmField
    @Volatile
    var appContext: Context? = null

    /**
     * Holds one client per library id; removeLibrary evicts entries from it.
     */
    val cache = SegmentLoader(SegmentConfig(2, null))

    // ---------- public entry points ----------

    fun getProtocolName(folder: String): String = when {
        folder.startsWith("smb://", ignoreCase = true) -> "SMB"
        folder.startsWith("dav://", ignoreCase = true) -> "WEBDAV"
        folder.startsWith("opds://", ignoreCase = true) -> "OPDS"
        folder.startsWith("komga://", ignoreCase = true) -> "KOMGA"
        else -> "REMOTE"
    }

    suspend fun removeLibrary(path: String) {
        // Only the library record is kept from the pair; a path that matches no library does
        // nothing.
        val (lib) = findLibraryForPath(path) ?: return
        // Only OPDS and KOMGA libraries lose their sync registration and cache entry; WEBDAV and
        // SMB are left as they are.
        when (lib.type) {
            "OPDS", "KOMGA" -> {
                SyncRegistry.activeSyncs.remove(lib.id)
                cache.evict(lib.id)
            }
        }
    }

    suspend fun listDirectory(folder: String): List<Pair<String, RemoteEntry>> {
        NetworkGate.ensureNetwork()
        return runCatching {
            // Thrown inside runCatching, so an unknown library goes through the same cleanup and
            // reporting as a network failure.
            val (lib, relativePath) = findLibraryForPath(folder) ?: throw ReaderException(RemoteFileMissing, "未找到远程目录所属的库: $folder")
            val children = cache.clientFor(lib.id).lookup(relativePath)
            children.map { entry ->
                val childPath = if (entry.name.isEmpty()) lib.uri
                else "${lib.uri}/${entry.name}"
                Pair(childPath, entry)
            }
        }.getOrElse {
            // Rethrown untouched, so coroutine cancellation is never converted to a remote error
            // or reported.
            if (it is CancellationException) throw it
            // Reset the library's cached state before reporting the failure
            removeLibrary(folder)
            throw it.toRemoteException().also { e -> ErrorReporter.report(getProtocolName(folder), "列目录", folder, e) }
        }
    }

    /**
     * Uses a default limit of 4 concurrent reads.
     */
    suspend fun openFile(path: String): ReadableResource? = openFileWithLimit(path, 4)

    suspend fun openFileWithLimit(path: String, maxConcurrent: Int?): ReadableResource? {
        NetworkGate.ensureNetwork()
        return runCatching {
            val (lib, relativePath) = findLibraryForPath(path) ?: throw ReaderException(RemoteFileMissing, "未找到远程文件所属的库: $path")
            // Any type not in this list is labelled "REMOTE" in the logs.
            val protocol = when (lib.type) {
                "WEBDAV" -> "WEBDAV"
                "SMB" -> "SMB"
                "OPDS" -> "OPDS"
                "KOMGA" -> "KOMGA"
                else -> "REMOTE"
            }
            val ds = cache.clientFor(lib.id).store(relativePath)
            val logged = LoggedDataSource(ds, protocol, path)
            // Layers are applied in order: the raw store, then logging, then the
            // concurrency-limited cache. A null limit skips the cache layer.
            if (maxConcurrent != null) CachedDataSource(logged, maxConcurrent) else logged
        }.getOrElse {
            if (it is CancellationException) throw it
            // Reset the library's cached state before reporting the failure
            removeLibrary(path)
            throw it.toRemoteException().also { e -> ErrorReporter.report(getProtocolName(path), "打开文件", path, e) }
        }
    }

    suspend fun openLibrary(libraryId: Long): LibraryBookSource? = run {
        // error() throws IllegalStateException while appContext is unset.
        val ctx = appContext ?: error("RemoteLibraries 未初始化")
        val lib = AppDatabase.baseMigration.bookDao(ctx).bookmarkDao().findById(libraryId)
            ?: throw ReaderException(RemoteFileMissing, "远程库已不存在（id=$libraryId）")

        // Each branch parses lib.config for its type; config that cannot be parsed throws
        // ReaderException with EntryLimitError.
        when (lib.type) {
            "WEBDAV" -> {
                val credentials = ComposeUtils.parseWebDavConfig(lib.config) ?: throw ReaderException(EntryLimitError, "WebDAV 库配置损坏")
                val name = ArchiveNames.libraryName(ctx, libraryId)
                WebDavLibrary(credentials, name)
            }

            "SMB" -> {
                val smbConfig = SmbConfigParsing.parseSmbConfig(lib.config) ?: throw ReaderException(EntryLimitError, "SMB 库配置损坏")
                val name = ArchiveNames.libraryName(ctx, libraryId)
                SmbLibrary(smbConfig, name)
            }

            "OPDS" -> {
                val name = ArchiveNames.libraryName(ctx, libraryId)
                val serverCfg = AppUtils2.parseServerConfig(lib.config) ?: throw ReaderException(EntryLimitError, "OPDS 库配置损坏")
                // The result of resolveRedirect, not the raw config, is what the OPDS factory
                // receives.
                val syncer = OpdsSyncer.resolveRedirect(libraryId, serverCfg, name)
                OpdsSourceFactory(libraryId, ctx, syncer)
            }

            "KOMGA" -> {
                val name = ArchiveNames.libraryName(ctx, libraryId)
                val serverCfg = ComposeUtils2.parseServerConfig(lib.config) ?: throw ReaderException(EntryLimitError, "Komga 库配置损坏")
                // Scanning runs here, before the BookFetcher is built, so a scan failure
                // propagates out of openLibrary.
                val scanned = KomgaScanner.scan(libraryId, serverCfg, name)
                BookFetcher(libraryId, ctx, scanned)
            }

            else -> throw ReaderException(HtmlResponseError, "非远程库类型: ${lib.type}")
        }
    }

    // ---------- internal helpers ----------

    suspend fun findLibraryForPath(path: String): Pair<RepoEntity, String>? {
        // Returns null quietly while uninitialized, whereas openLibrary throws.
        val ctx = appContext ?: return null
        if (!isRemoteUrl(path)) return null
        val lib = AppDatabase.baseMigration.bookDao(ctx)
            .bookmarkDao()
            .getAll()
            .firstOrNull {
                (it.type == "SMB" || it.type == "WEBDAV" || it.type == "OPDS" || it.type == "KOMGA") &&
                        (path == it.uri || path.startsWith("${it.uri}/"))
            } ?: return null
        val relativePath = path.removePrefix(lib.uri).trim('/')
        return Pair(lib, relativePath)
    }

    /**
     * Builds the `smb://` URL for [cfg].
     * The port is included only when it differs from the default (445).
     */
    fun buildSmbUrl(cfg: SmbLibraryConfig): String {
        val host = cfg.host; val share = cfg.share; val path = cfg.rootPath; val port = cfg.port
        return buildString {
            append("smb://")
            append(host)
            if (port != 445) append(":$port")
            append('/')
            append(share)
            if (path.isNotBlank()) {
                append('/')
                append(path.trim('/'))
            }
        }
    }

    /**
     * Case-sensitive prefix test, used as the gate in findLibraryForPath.
     */
    fun isRemoteUrl(path: String): Boolean =
        path.startsWith("smb://") || path.startsWith("dav://") || path.startsWith("opds://") || path.startsWith("komga://")

    /**
     * A ReaderException passes through; others go through toErrorState, and if that throws they
     * become UnknownRemoteError with the message, or the class name if there is none.
     */
    fun Throwable.toRemoteException(): ReaderException =
        this as? ReaderException ?: runCatching { RemoteErrorClassifier.toErrorState("", this) }
            .getOrElse { ReaderException(UnknownRemoteError, message ?: javaClass.name, this) } as ReaderException

    suspend fun runWebDavCall(webDav: BasicAuth, path: String): Result<Any?> {
        try {
            // A NetworkUnavailableException becomes a failed Result; any other exception from this
            // check is not caught here.
            NetworkGate.ensureNetwork()
        } catch (e: NetworkUnavailableException) {
            return Result.failure(e)
        }
        // Lists the root of a WebDavLibrary built for this call, on the IO dispatcher, with
        // exceptions captured in the Result.
        return withContext(Dispatchers.IO) { runCatching { WebDavLibrary(webDav, path).lookup("") } }
    }

    suspend fun runSmbCall(config: SmbLibraryConfig, path: String?): Result<List<RemoteEntry>> {
        try {
            NetworkGate.ensureNetwork()
        } catch (e: NetworkUnavailableException) {
            return Result.failure(e)
        }
        // Same pattern as runWebDavCall, but with a fresh SmbLibrary whose root listing is typed
        // as RemoteEntry.
        return withContext(Dispatchers.IO) { runCatching { SmbLibrary(config, path).lookup("") } }
    }
}
