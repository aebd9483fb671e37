/*
 * Holds shared instances that differ only in their kind byte, plus static helpers for remote
 * documents. parseOpdsUri splits an opds URI into a numeric server id and a publication id.
 * isPdfUri then looks that pair up in the history table to test the stored media type.
 * openRemoteSource picks a file lister from the book's repository root, and collectSubpaths walks
 * the book tree breadth-first from a path. closeRemotePdf tears down a remote PDF's resource and
 * handler thread at most once.
 */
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

/**
 * The app members of the shrunk build's merged class RemotePdfLoader: its kind instances, the
 * library-name rule, the remote PDF and OPDS URI helpers and [openRemoteSource]. The library
 * singletons merged into it (compose-runtime's mutation policies, material3's divider, ...) are
 * copies in SnapshotMutationPolicy.kt; the members that don't compile yet wait in
 * RemotePdfLoaderPending.kt (both out of the build, their rows).
 */
class RemotePdfLoader(@JvmField val kind: Byte) {

    companion object {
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

        /** The library's folder-name rule from its config's "nameRule" (BookDetailContent, LibraryScanner). */
        @JvmStatic
        fun parseNameRule(json: JSONObject?): ConnectionType = NameRuleParsing.parseFormat(json)

        /**
         * Only the call that flips closed from false to true goes on, so repeated or concurrent
         * calls do nothing. A failing close is logged as a warning and the handler thread is still
         * quit, with already-due messages allowed to finish first.
         */
        @JvmStatic
        fun closeRemotePdf(closed: AtomicBoolean, thread: HandlerThread, resource: ReadableResource, path: String) {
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

        /**
         * Gives at most two indices inside 0 until index: forward yields 0 then 1, backward yields
         * index-1 then index-2. For index 5 backward that is [4, 3]; for index 1 either direction
         * gives [0]; a zero or negative index gives an empty list.
         */
        @JvmStatic
        fun indexRange(index: Int, forward: Boolean): List<Int> {
            if (index <= 0) return emptyList()
            val center = if (forward) 0 else index - 1
            val offset = if (forward) +1 else -1
            return (0 until 2)
                .map { center + it * offset }
                .filter { it in 0 until index }
        }
    }

    /**
     * A lister is built from the repository root only when the bookmark row found by book.repoId
     * has type SMB or WEBDAV, matched case-sensitively. A missing row or any other type falls back
     * to the context-based lister.
     */
    suspend fun openRemoteSource(
        context: Context,
        db: AppDatabase,
        book: BookEntity,
    ): StorageFileLister {
        val bs = db.bookmarkDao()
        val root = bs.findById(book.repoId)
        val rootType = root?.type
        return if (root != null && (rootType == "SMB" || rootType == "WEBDAV")) {
            StorageFileLister(root)
        } else StorageFileLister(context)
    }

    /**
     * The walk is breadth-first: the root comes first, then each level of children in the order
     * getChildren returns them. A path with no children still yields a one-element list, and paths
     * are not deduplicated, so a path reached twice appears twice.
     */
    suspend fun collectSubpaths(db: AppDatabase, rootPath: String): ArrayList<String> {
        val result = ArrayList<String>()
        val queue = ArrayDeque<String>()
        queue.addLast(rootPath)
        while (queue.isNotEmpty()) {
            val path = queue.removeFirst()
            result.add(path)
            val books = db.bookDao().getChildren(path)
            for (it in books) queue.addLast(it.path)
        }
        return result
    }

    suspend fun isPdfUri(context: Context, uri: Uri): Boolean {
        // A URI that is not an opds publication URI, or that has no history row for its server and
        // publication, counts as not PDF.
        val (serverId, publicationId) = parseOpdsUri(uri) ?: return false
        val hb = AppDatabase.getInstance(context).historyDao()
            .findByKey(serverId, publicationId) ?: return false
        // Trimming lets padded values match, and a null media type compares false.
        val mimeType = hb.mediaType?.trim()
        return mimeType.equals("application/pdf", ignoreCase = true)
    }
}
