package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.ParcelFileDescriptor
import android.os.storage.StorageManager
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brabenia.reader.app.online.OnlineDocument
import com.brabenia.reader.database.AppDatabase
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import unnamed.ReaderException as DecodeException

class RemotePdfLoader(@JvmField val kind: Byte) : ContextKey, StateHolder4, DrawListener, SubcomposeLayoutOwner,
    LongProvider, EqualityPolicy {

    override fun getOffset(at: LayoutSnapshot, analysis: Int): Long {
        return at.layout.offsetAt(analysis)
    }

    override fun drawContent(u: Event) {
        u.dispatch()
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            14 -> "NeverEqualPolicy"
            20 -> "ReferentialEqualityPolicy"
            25 -> "Start"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var sharedLoader: LoaderState? = null

        @JvmField val KIND_1 = RemotePdfLoader(1)
        @JvmField val KIND_2 = RemotePdfLoader(2)
        @JvmField val KIND_3 = RemotePdfLoader(3)
        @JvmField val KIND_5 = RemotePdfLoader(5)
        @JvmField val KIND_6 = RemotePdfLoader(6)
        @JvmField val KIND_7 = RemotePdfLoader(7)
        @JvmField val KIND_8 = RemotePdfLoader(8)
        @JvmField val KIND_11 = RemotePdfLoader(11)
        @JvmField val KIND_12 = RemotePdfLoader(12)
        @JvmField val KIND_13 = RemotePdfLoader(13)
        @JvmField val NEVER_EQUAL = RemotePdfLoader(14)
        @JvmField val KIND_15 = RemotePdfLoader(15)
        @JvmField val KIND_16 = RemotePdfLoader(16)
        @JvmField val KIND_17 = RemotePdfLoader(17)
        @JvmField val KIND_18 = RemotePdfLoader(18)
        @JvmField val KIND_19 = RemotePdfLoader(19)
        @JvmField val REFERENTIAL_EQUALITY = RemotePdfLoader(20)
        @JvmField val KIND_21 = RemotePdfLoader(21)
        @JvmField val KIND_22 = RemotePdfLoader(22)
        @JvmField val KIND_23 = RemotePdfLoader(23)
        @JvmField val KIND_24 = RemotePdfLoader(24)
        @JvmField val START = RemotePdfLoader(25)
        @JvmField val KIND_26 = RemotePdfLoader(26)
        @JvmField val KIND_27 = RemotePdfLoader(27)
        @JvmField val KIND_28 = RemotePdfLoader(28)
        @JvmField val DEFAULT_POLICY = Log3(8)

        /** The library's folder-name rule from its config's "nameRule" (BookDetailContent, LibraryScanner). */
        @JvmStatic
        fun parseNameRule(json: JSONObject?): ConnectionType = NameRuleParsing.parseFormat(json)

        @JvmStatic
        fun clampedInsets(source: LayoutSource, start: Float, top: Float, end: Float, bottom: Float): InsetLayout {
            // Start and end are clamped to zero or more. Top and bottom pass through unchanged.
            return InsetLayout(source, start.coerceAtLeast(0.0f), top, end.coerceAtLeast(0.0f), bottom)
        }

        @JvmStatic
        fun closeRemotePdf(closed: AtomicBoolean, thread: HandlerThread, resource: ReadableResource, path: String) {
            // Only the first caller flips the flag, so the resource is closed and the thread quit
            // at most once, even when several paths race to close.
            if (!closed.compareAndSet(false, true)) return
            runCatching { resource.close() }.exceptionOrNull()?.let {
                Log.w("RemotePdf", "关闭远程 PDF 失败: $path", it)
            }
            thread.quitSafely()
        }

        @JvmStatic
        fun parseOpdsUri(uri: Uri): Pair<Long, String>? {
            if (!uri.scheme.equals("opds", ignoreCase = true)) return null
            val serverId = uri.host?.toLongOrNull() ?: return null
            val segments = uri.pathSegments
            if (segments.size < 2 || segments[0] != "publication") return null
            return serverId to segments[1]
        }

        @JvmStatic
        fun indexRange(index: Int, forward: Boolean): List<Int> {
            if (index <= 0) return emptyList()
            val center = if (forward) 0 else index - 1
            val offset = if (forward) +1 else -1
            // For index 5, forward gives [0, 1] and backward gives [4, 3]. For index 1 both give
            // [0]. Values outside 0 until index are dropped.
            return (0 until 2)
                .map { center + it * offset }
                .filter { it in 0 until index }
        }
    }

    suspend fun refreshFolders(context: Context, db: AppDatabase, dirPath: String) {
        val cache = CoverCache(context)
        for (path in collectSubpaths(db, dirPath)) {
            cache.removeCachedFiles(path)
            db.repoDao().deleteByFolder(path)
            db.opdsDao().deleteByFolder(path)
            // Chapter file paths must be read before the chapter rows are deleted, because the
            // bookmark cleanup needs them.
            val marks = db.chapterDao().getFilePaths(path)
            cache.deleteBookmarks(marks)
            db.chapterDao().deleteByFolder(path)
            db.bookDao().deleteByPath(path)
        }
    }

    suspend fun collectSubpaths(db: AppDatabase, rootPath: String): ArrayList<String> {
        val result = ArrayList<String>()
        val queue = ArrayDeque<String>()
        queue.addLast(rootPath)
        while (queue.isNotEmpty()) {
            // Breadth-first walk, so the root comes first and each parent precedes its children in
            // the result.
            val path = queue.removeFirst()
            result.add(path)
            val books = db.bookDao().getChildren(path)
            for (it in books) queue.addLast(it.path)
        }
        return result
    }

    suspend fun openRemoteSource(
        context: Context,
        db: AppDatabase,
        book: BookEntity,
    ): StorageFileLister {
        val bs = db.shelfDao()
        val root = bs.getById(book.sourceId)
        val rootType = root?.type
        // Only SMB and WEBDAV roots get a root-based lister. A missing root or any other type
        // falls back to the context lister.
        return if (root != null && (rootType == "SMB" || rootType == "WEBDAV")) {
            StorageFileLister(root)
        } else StorageFileLister(context)
    }

    suspend fun isPdfUri(context: Context, uri: Uri): Boolean {
        val (serverId, publicationId) = parseOpdsUri(uri) ?: return false
        val hb = AppDatabase.getInstance(context).historyDao()
            .getPublication(serverId, publicationId) ?: return false
        // The MIME type is trimmed and compared ignoring case. A null type never matches.
        val mimeType = hb.mimeType?.trim()
        return mimeType.equals("application/pdf", ignoreCase = true)
    }

    @Throws(IOException::class, DecodeException::class)
    suspend fun getKindMatchingFunction(
        context: Context,
        url: String,
        offset: Long?,
    ): ParcelFileDescriptor {
        val provider = JsonDecoderHolder.open(url, 32)
        try {
            // Read the first byte up front
            if (provider.size != 0L) {
                // Reading one byte before the thread and proxy descriptor exist makes an
                // unreachable or unreadable source fail here. On failure the provider is closed
                // and the original error rethrown. An empty source skips the read.
                provider.readRange(1, 0L)
            }
        } catch (th: Throwable) {
            try {
                provider.close()
            } catch (_: Throwable) {
            }
            throw th
        }

        // This thread's looper serves every read callback of the proxy descriptor and is quit only
        // through closeRemotePdf.
        val thread = HandlerThread("remote-pdf-${url.hashCode()}")
        thread.start()
        val closed = AtomicBoolean(false)
        val position = AtomicLong(0L)
        val callback = RemotePdfCallback(provider, offset, position, url, closed, thread)

        try {
            val storageManager = context.getSystemService(StorageManager::class.java)
                ?: throw IOException("StorageManager 不可用")
            return storageManager.openProxyFileDescriptor(
                ParcelFileDescriptor.MODE_READ_ONLY, callback,
                Handler(thread.looper),
            )
        } catch (th: Throwable) {
            // The resource and thread are released before the error is translated, so no exit path
            // leaks them.
            closeRemotePdf(closed, thread, provider, url)
            // Walk the cause chain looking for an unavailable AppFuse mount
            for (cause in generateSequence(th) { it.cause }) {
                if (cause.javaClass.name == "com.android.internal.os.FuseUnavailableMountException" ||
                    cause.message?.contains("AppFuse mount point") == true
                ) {
                    // Only an unavailable AppFuse mount becomes a DecodeException with
                    // UnsupportedReason. Every other failure is rethrown unchanged.
                    throw DecodeException(
                        UnsupportedReason,
                        "此设备 AppFuse 代理 FD 不可用（${th.message}），远程 PDF 无法零下载直开",
                    )
                }
            }
            throw th
        }
    }

    suspend fun openOnlineDocument(context: Context, uri: Uri): OnlineDocument? {
        val (serverId, publicationId) = parseOpdsUri(uri) ?: return null
        val source = AppDatabase.getInstance(context).shelfDao()
            .getById(serverId) ?: return null
        // A missing secret is used as an empty string.
        val secret = loadSecret(context, source.id) ?: ""
        val config = parseAuthConfig(source.authJson) ?: return null
        val auth = AuthResolver.resolve(source.id, config, secret)
        val hp = AppDatabase.getInstance(context).historyDao()
            .getPublication(serverId, publicationId) ?: return null
        val pageUrl = hp.pageUrl
        if (pageUrl.isBlank()) return null
        val pageCount = hp.pageCount
        if (pageCount <= 0) return null
        // Page numbers are zero-based, so a pageCount of 3 yields pageNumber 0, 1 and 2. The width
        // placeholder is always 2048.
        val urls = (0 until pageCount).map { i ->
            pageUrl
                .replace("{pageNumber}", i.toString())
                .replace("{maxWidth}", "2048")
        }
        val baseUrl = auth.url
        // Credentials go out only when the first page URL shares the base URL's origin. Otherwise
        // the mode is anonymous, the username is empty and no password is passed. urls is
        // non-empty here because pageCount is at least 1.
        val sameOrigin = isSameOrigin(baseUrl, urls.first())
        val authMode = if (sameOrigin) auth.mode else "anonymous"
        val httpUrl = baseUrl.toHttpUrl()
        val authHeader = when (authMode) {
            "bearer" -> "Authorization" to "Bearer $secret"
            "header" -> auth.headerName to secret
            else -> null
        }
        val rootUrl = httpUrl.newBuilder()
            .encodedPath("/")
            .query(null)
            .fragment(null)
            .build()
            .toString()
            .trimEnd('/')
        val username = if (sameOrigin) auth.username else ""
        // Only "digest" selects DIGEST. Any other mode, including anonymous, uses BASIC.
        val authType = if (authMode == "digest") "DIGEST" else "BASIC"
        val client = WebDavClient(
            BasicAuth(rootUrl, username, authType, auth.preemptive),
            if (sameOrigin) secret else null,
            authHeader,
            httpUrl,
            clientConfigFor(baseUrl),
        )
        return OnlineDocument(
            "opds-pse-${source.id}-${hp.id}",
            urls,
            "ExampleViewer/OPDS",
            hp.title,
            File(context.cacheDir, "opds-${source.id}"),
            emptyMap(),
            null,
            { client.fetch(it) },
            client::close,
            null,
            null,
            true,
            2,
            1600,
            null,
        )
    }

    @Composable
    fun drawBackground(modifier: Modifier, thickness: Dp = 3.dp, color: Color = themeColor(26)) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(thickness)
                .background(
                    color = color,
                    shape = RectangleShape,
                )
        )
    }

    override fun measure(first: Int, second: Int, third: Int, fourth: Int): Int = 0

    override fun neverEqual(a: Any?, b: Any?): Boolean = false

    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind.toInt()) {
        // Kind 14 never reports equality. All other kinds compare by reference.
        14 -> false
        else -> a === b
    }

    override fun reset(store: ClearableStore) {
        store.clear()
    }
}
