/*
 * Reaches remote books three ways. refreshFolders drops cached covers and database rows for each
 * folder path from collectSubpaths. getKindMatchingFunction probes a remote file and serves it as
 * a read-only proxy file descriptor whose reads RemotePdfCallback answers on its own
 * HandlerThread. openOnlineDocument builds a page-streaming OnlineDocument from a stored OPDS
 * publication's page URL template and its server's auth.
 */
package unnamed

// Members of RemotePdfLoader moved unchanged out of RemotePdfLoader.kt (in the build), to go back into
// the class once they compile (collectSubpaths and isPdfUri are back): its row in out-of-build.tsv says what each still needs.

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
import unnamed.AppUtils.isSameOrigin

class RemotePdfLoaderPending(@JvmField val kind: Byte) {
    companion object {
        @JvmField
        var sharedLoader: LoaderState? = null

        @JvmStatic
        fun clampedInsets(source: LayoutSource, start: Float, top: Float, end: Float, bottom: Float): InsetLayout {
            // Only start and end are clamped to zero; top and bottom pass through, so start -4
            // becomes 0 while top -4 stays -4.
            return InsetLayout(source, start.coerceAtLeast(0.0f), top, end.coerceAtLeast(0.0f), bottom)
        }
    }

    suspend fun refreshFolders(context: Context, db: AppDatabase, dirPath: String) {
        val cache = CoverCache(context)
        for (path in collectSubpaths(db, dirPath)) {
            cache.removeCachedFiles(path)
            db.repoDao().deleteByFolder(path)
            db.opdsDao().deleteByFolder(path)
            // The bookmark paths are read before the chapter rows are deleted, since the deletion
            // removes what getFilePaths reads.
            val marks = db.chapterDao().getFilePaths(path)
            cache.deleteBookmarks(marks)
            db.chapterDao().deleteByFolder(path)
            db.bookDao().deleteByPath(path)
        }
    }

    @Throws(IOException::class, DecodeException::class)
    suspend fun getKindMatchingFunction(
        context: Context,
        url: String,
        offset: Long?,
    ): ParcelFileDescriptor {
        val provider = JsonDecoderHolder.open(url, 32)
        // Probing before any thread or descriptor exists makes an unreachable or refused file fail
        // here; the provider is closed, any close error dropped, and the original error rethrown.
        try {
            // Read the first byte up front
            if (provider.size != 0L) {
                provider.readRange(1, 0L)
            }
        } catch (th: Throwable) {
            try {
                provider.close()
            } catch (_: Throwable) {
            }
            throw th
        }

        // Each descriptor gets its own thread whose looper runs the callback's reads; closed and
        // position are shared with the callback.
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
            closeRemotePdf(closed, thread, provider, url)
            // Walk the cause chain looking for an unavailable AppFuse mount
            for (cause in generateSequence(th) { it.cause }) {
                // Only an unavailable AppFuse mount, found by class name or message anywhere in
                // the cause chain, becomes an UnsupportedReason error; any other failure is
                // rethrown unchanged.
                if (cause.javaClass.name == "com.android.internal.os.FuseUnavailableMountException" ||
                    cause.message?.contains("AppFuse mount point") == true
                ) {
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
        // Every missing piece (an unparsable uri, unknown server, unreadable auth, unknown
        // publication, blank page URL, or no pages) returns null rather than throwing.
        val (serverId, publicationId) = parseOpdsUri(uri) ?: return null
        val source = AppDatabase.getInstance(context).shelfDao()
            .getById(serverId) ?: return null
        val secret = loadSecret(context, source.id) ?: ""
        val config = parseAuthConfig(source.authJson) ?: return null
        val auth = AuthResolver.resolve(source.id, config, secret)
        val hp = AppDatabase.getInstance(context).historyDao()
            .getPublication(serverId, publicationId) ?: return null
        val pageUrl = hp.pageUrl
        if (pageUrl.isBlank()) return null
        val pageCount = hp.pageCount
        if (pageCount <= 0) return null
        // Pages are numbered from 0: a pageCount of 3 gives URLs for pages 0, 1 and 2, each asking
        // for width 2048.
        val urls = (0 until pageCount).map { i ->
            pageUrl
                .replace("{pageNumber}", i.toString())
                .replace("{maxWidth}", "2048")
        }
        val baseUrl = auth.url
        // Credentials go only to the server's own origin: for a first page elsewhere the mode is
        // anonymous and no username or password is passed.
        val sameOrigin = isSameOrigin(baseUrl, urls.first())
        val authMode = if (sameOrigin) auth.mode else "anonymous"
        val httpUrl = baseUrl.toHttpUrl()
        // Bearer sends the secret as a token, header sends it under auth.headerName, and other
        // modes add no header.
        val authHeader = when (authMode) {
            "bearer" -> "Authorization" to "Bearer $secret"
            "header" -> auth.headerName to secret
            else -> null
        }
        // Keeps only the base URL's scheme, host and port: a base with a path and a query loses
        // both, and no trailing slash remains.
        val rootUrl = httpUrl.newBuilder()
            .encodedPath("/")
            .query(null)
            .fragment(null)
            .build()
            .toString()
            .trimEnd('/')
        val username = if (sameOrigin) auth.username else ""
        val authType = if (authMode == "digest") "DIGEST" else "BASIC"
        val client = WebDavClient(
            BasicAuth(rootUrl, username, authType, auth.preemptive),
            if (sameOrigin) secret else null,
            authHeader,
            httpUrl,
            clientConfigFor(baseUrl),
        )
        // The id joins the server id with the publication row id, and pages are cached in a folder
        // per server.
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
}
