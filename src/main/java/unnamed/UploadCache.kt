package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import unnamed.statics.FileUtils
import java.io.File

/**
 * The Wi-Fi upload server's chunk store (WifiImportServer.getUploadCache; WifiImportServer2 calls it
 * its store). Each upload session has a folder under [dir] holding meta.json and the received
 * chunks `cNNNNNNNN.part`; [cache] keeps each upload's progress, published to the UI through
 * [pageCountFlow]. [lock] guards both.
 */
class UploadCache {
    lateinit var dir: File
    lateinit var lock: Any
    lateinit var cache: LinkedHashMap<String, UploadState>
    lateinit var pageCount: MutableStateFlow<List<UploadState>>
    lateinit var pageCountFlow: StateFlow<List<UploadState>>

    /** [dir] under the name the server uses. */
    val rootDir: File get() = dir

    /** [lock] under the name the server uses. */
    val storeLock: Any get() = lock

    /** [cache] under the name the server uses. */
    val statuses: Map<String, UploadState> get() = cache

    /** Makes sure the store's folder exists before a session folder is made in it. */
    fun ensureSession(session: String) {
        dir.mkdirs()
    }

    fun putUpload(state: UploadState) {
        cache[state.session] = state
        pageCount.value = cache.values.toList()
    }

    /** Drops the chunks of a finished session; its progress stays, marked "done". */
    fun clearSession(session: String) = synchronized(lock) {
        FileUtils.deleteRecursively(File(dir, session))
        cache[session]?.let { putUpload(it.copy(receivedBytes = it.totalBytes, status = "done", updatedAt = System.currentTimeMillis())) }
    }

    fun setError(session: String, message: String) = synchronized(lock) {
        cache[session]?.let { putUpload(it.copy(status = "error", message = message, updatedAt = System.currentTimeMillis())) }
    }

    companion object {
        /** The meta.json of a session folder, or null when it is missing or unreadable. */
        @JvmStatic
        fun readMeta(dir: File): RepoFileMeta? = try {
            val json = JSONObject(File(dir, "meta.json").readText())
            RepoFileMeta(
                json.getLong("repoId"), json.getString("dir"), json.getString("name"), json.getLong("size"),
                json.getLong("mtime"), json.getInt("chunkSize"), json.getInt("totalChunks"),
            )
        } catch (_: Exception) {
            null
        }

        @JvmStatic
        fun metaJson(meta: RepoFileMeta): JSONObject = JSONObject()
            .put("repoId", meta.repoId).put("dir", meta.dir).put("name", meta.name).put("size", meta.size)
            .put("mtime", meta.mtime).put("chunkSize", meta.chunkSize).put("totalChunks", meta.totalChunks)

        /** Bytes chunk [index] holds: a whole chunk, less for the last one. */
        private fun chunkBytes(meta: RepoFileMeta, index: Int): Long =
            (meta.size - index.toLong() * meta.chunkSize).coerceIn(0L, meta.chunkSize.toLong())

        /** Indexes of the chunks on disk that have their full size. */
        @JvmStatic
        fun scanChunks(dir: File, meta: RepoFileMeta): Set<Int> =
            (0 until meta.totalChunks).filterTo(HashSet()) { index ->
                File(dir, String.format("c%08d.part", index)).let { it.isFile && it.length() == chunkBytes(meta, index) }
            }

        @JvmStatic
        fun receivedBytesOf(meta: RepoFileMeta, received: Set<Int>): Long = received.sumOf { chunkBytes(meta, it) }

        /** At server start: the sessions left on disk by an earlier run show their progress again. */
        @JvmStatic
        fun load(store: UploadCache) = synchronized(store.lock) {
            for (dir in store.dir.listFiles().orEmpty()) {
                val meta = readMeta(dir) ?: continue
                if (store.cache.containsKey(dir.name)) continue
                val received = scanChunks(dir, meta)
                store.putUpload(
                    UploadState(dir.name, meta.repoId, meta.dir, meta.name, meta.size, meta.totalChunks)
                        .copy(receivedBytes = receivedBytesOf(meta, received), receivedChunks = received.size, status = "uploading", updatedAt = System.currentTimeMillis())
                )
            }
        }
    }
}

/** UploadState.copy with named arguments, as Kotlin callers write it. */
fun UploadState.copy(
    totalBytes: Long = this.totalBytes,
    receivedBytes: Long = this.receivedBytes,
    totalChunks: Int = this.totalChunks,
    receivedChunks: Int = this.receivedChunks,
    status: String = this.status,
    message: String? = this.message,
    updatedAt: Long = this.updatedAt,
): UploadState = UploadState.copy(this, totalBytes, receivedBytes, totalChunks, receivedChunks, status, message, updatedAt, 0)
