/*
 * Serves a browser-based HTTP/1.1 API for uploading files into the libraries stored in the app
 * database and for managing their contents. handleRequest routes each parsed request by path and
 * method to one handler. Handlers read any JSON body through readJsonBody and answer through
 * writeJsonResponse. An upload runs in a fixed order. Init derives a session from the file's
 * identity and stages its metadata. Chunk writes each fixed-size piece into that session's
 * directory. Status reports which pieces are on disk. Complete either joins the pieces into the
 * library's document tree or lists the missing ones. Staging state is guarded by UploadCache's
 * storeLock, while changes to a library tree are serialized on lock.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import unnamed.statics.FileUtils
import unnamed.RepoEntity
import com.brabenia.reader.database.AppDatabase

/**
 * Error paths in uploadChunk and handleRequest reply with Connection: close, because part of the
 * request body may still be unread on the stream.
 */
class WifiImportServer2(
    val context: Context,
    val store: UploadCache,
) {

    @Volatile
    var indexCache: ByteArray? = null

    /** 漫画库文档树操作串行化 */
    val lock = Any()

    /** The DAO of the libraries (repos). */
    private val applicationRepo: BookmarkDao get() = AppDatabase.baseMigration.getInstance(context).bookmarkDao()

    /**
     * Session ids come from clients and are joined onto rootDir as a directory name.
     */
    private fun isValidSession(session: String): Boolean {
        val n = session.length
        // Accepts 8 to 32 characters; initUpload always produces 16.
        if (n !in 8..32) return false
        // Only lowercase hex digits pass, so an accepted id cannot contain separators or dots.
        return session.all { it in '0'..'9' || it in 'a'..'f' }
    }

    /**
     * The first call reads the bundled asset and stores it; later calls return the stored array
     * without opening assets again.
     */
    fun loadIndexPage(): ByteArray {
        indexCache?.let { return it }
        val bytes = context.assets.open("wifi_import/index.html").use { it.readBytes() }
        indexCache = bytes
        return bytes
    }

    /**
     * Replies with device, app version, free cache space, chunk size and every library with its
     * book count and a readOnly flag.
     */
    fun sendInfo(
        out: BufferedOutputStream,
        keepAlive: Boolean,
    ) {
        val repos = runBlocking { applicationRepo.all() }
        // Works on a copy of the shared per-repo writability map. Ids already in the map skip the
        // isWritable probe, and newly probed results are added and published back after the loop.
        val readOnlyMap = WifiImportServer.uploadStatus.value.toMutableMap()
        val reposArr = JSONArray()
        for (repo in repos) {
            val key = repo.id
            // The map holds writability, so readOnly is its negation; an entry of false is
            // reported as readOnly true.
            val writable = readOnlyMap[key] ?: context.isWritable(Uri.parse(repo.uri))
                .also { readOnlyMap[key] = it }
            reposArr.put(
                JSONObject()
                    .put("id", key)
                    .put("name", repo.name)
                    .put("books", repo.bookCount)
                    .put("readOnly", !writable)
            )
        }
        WifiImportServer.uploadStatus.value = readOnlyMap
        // If getPackageInfo throws or versionName is null, the version is reported as "?".
        val version = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: "?"
        // chunkSize is CHUNK_SIZE (4 MiB), the same value initUpload stores in each session's
        // meta.
        val json = JSONObject()
            .put("app", "悠长漫影")
            .put("device", Build.MODEL ?: "Android")
            .put("version", version)
            .put("debug", false)
            .put("freeBytes", context.cacheDir.usableSpace)
            .put("chunkSize", CHUNK_SIZE)
            .put("repos", reposArr)
        writeJsonResponse(out, 200, json, keepAlive)
    }

    /**
     * Creates or resumes the staging session for one file. The id is the first 8 bytes of SHA-256
     * over repo, dir, name, size and mtime. Initializing the same file again with the same
     * metadata therefore yields the same id and keeps the chunks already received. A change in any
     * of those fields gives a different id.
     */
    fun initUpload(
        request: HttpRequest,
        input: BufferedInputStream,
        out: BufferedOutputStream,
        keepAlive: Boolean,
    ) {
        val body = readJsonBody(request, input)

        val repoId = body.optLong("repo", -1L)
        // Invalid input raises RequestException, which handleRequest turns into a 400 with
        // Connection: close.
        val dir = PathSanitizing.sanitizeRelativePath(body.optString("dir", "")) ?: throw RequestException("bad dir")
        val name = PathSanitizing.sanitizeFileName(body.optString("name", null)) ?: throw RequestException("bad name")
        val size = body.optLong("size", -1L)
        val mtime = body.optLong("mtime", 0L)
        // A size of 0 is allowed and produces a session with zero chunks.
        if (size < 0) throw RequestException("bad size")
        // store.run makes UploadCache the receiver, so rootDir, storeLock, statuses, ensureSession
        // and putUpload are its members. return@run null leaves only this lambda and leads to the
        // 400 "init failed" reply.
        val sessionOrNull = store.run {
            val finalDir = PathSanitizing.sanitizeRelativePath(dir) ?: return@run null
            val finalName = PathSanitizing.sanitizeFileName(name) ?: return@run null
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes = digest.digest(
                "$repoId|$finalDir|$finalName|$size|$mtime".toByteArray(Charsets.UTF_8)
            )
            val sb = StringBuilder()
            // Each byte becomes two hex digits, and a negative byte prints as its unsigned value
            // (-1 as ff). The result is 16 lowercase hex characters that pass isValidSession.
            repeat(8) { sb.append("%02x".format(hashBytes[it])) }
            val session = sb.toString()
            val meta = synchronized(storeLock) {
                ensureSession(session)
                val dir = File(rootDir, session)
                // Uses ceiling division. A size of 10,000,000 gives (10,000,000 + 4,194,303) /
                // 4,194,304 = 3 chunks, and a size of 0 gives 0.
                val chunkCount = if (size <= 0) 0 else ((size + CHUNK_SIZE - 1) / CHUNK_SIZE).toInt()
                val m = RepoFileMeta(repoId, finalDir, finalName, size, mtime, CHUNK_SIZE, chunkCount)
                val existing = UploadCache.readMeta(dir)
                // When the stored meta equals the new one, the directory and its parts are kept.
                // Otherwise the directory is wiped and meta.json rewritten before the scan, so
                // parts laid out for a differing meta are not counted.
                if (existing == null || existing != m) {
                    FileUtils.deleteRecursively(dir)
                    dir.mkdirs()
                    FileUtils.writeText(FileUtils.child(dir, "meta.json"), UploadCache.metaJson(m).toString())
                } else {
                    dir.mkdirs()
                }
                // received is the set of chunk indices present on disk; receivedBytes is derived
                // from it.
                val received = UploadCache.scanChunks(dir, m)
                // An existing status entry is copied so fields not set here survive; status is
                // reset to "uploading" and any message is cleared.
                val prev = statuses[session] ?: UploadState(session, repoId, finalDir, finalName, size, chunkCount)
                putUpload(
                    prev.copy(
                        totalBytes = size,
                        receivedBytes = UploadCache.receivedBytesOf(m, received),
                        totalChunks = chunkCount,
                        receivedChunks = received.size,
                        status = "uploading", message = null, updatedAt = System.currentTimeMillis(),
                    )
                )
                UploadSession(session, m, received)
            }
            return@run meta
        }
        val session = sessionOrNull
        if (session == null) {
            writeJsonResponse(out, 400, errorJson("init failed"), keepAlive)
            return
        }
        // received lists the chunk indices already on disk in ascending order.
        writeJsonResponse(
            out, 200,
            JSONObject()
                .put("session", session.session)
                .put("chunkSize", session.meta.chunkSize)
                .put("totalChunks", session.meta.totalChunks)
                .put("received", JSONArray(session.received.sorted())),
            keepAlive,
        )
    }

    /**
     * Stores one chunk in three steps. Under storeLock it validates the session and index and
     * reserves a unique temp file. It then streams the body with no lock held. Back under
     * storeLock it renames the temp file to the chunk's part name. It returns false after any
     * failure, since the body may be only partly consumed.
     */
    fun uploadChunk(
        request: HttpRequest,
        input: BufferedInputStream,
        out: BufferedOutputStream,
        keepAlive: Boolean,
    ): Boolean {
        val session = request.query["session"] ?: throw RequestException("session required")
        val index = request.query["index"]?.toIntOrNull() ?: throw RequestException("index required")
        val sessionOrNull = store.run {
            if (!isValidSession(session)) return@run null
            synchronized(storeLock) {
                val dir = File(rootDir, session)
                val meta = UploadCache.readMeta(dir) ?: return@run null
                // The index must lie in 0 until totalChunks, so a zero-chunk session rejects every
                // index.
                if (index !in 0 until meta.totalChunks) return@run null
                dir.mkdirs()
                val chunkSize = meta.chunkSize.toLong()
                // Every chunk is full-length except the last. With size 10,000,000, index 2
                // expects 10,000,000 − 8,388,608 = 1,611,392 bytes, and the coerce calls keep the
                // value within 0..chunkSize.
                val expected = (meta.size - index.toLong() * chunkSize)
                    .coerceAtMost(chunkSize)
                    .coerceAtLeast(0L)
                // The temp name combines the index and nanoTime, so two concurrent uploads of the
                // same index write separate files; only the later rename decides which becomes the
                // part.
                ChunkTarget(
                    File(
                        dir,
                        String.format("c%08d.%016x.tmp", index, System.nanoTime())
                    ), expected
                )
            }
        }
        val chunkWrite = sessionOrNull
        if (chunkWrite == null) {
            writeJsonResponse(out, 404, errorJson("session not found"), false)
            return false
        }

        // A missing or non-numeric Content-Length yields null, which never equals expectedBytes,
        // so the chunk is refused before any body byte is read.
        val len = request.headers["content-length"]?.toLongOrNull()
        if (len != chunkWrite.expectedBytes) {
            chunkWrite.tmpFile.delete()
            writeJsonResponse(out, 400, errorJson("chunk size mismatch"), false)
            return false
        }
        // On an IOException while streaming, no response is written; the temp file is removed and
        // false is returned.
        val got = try {
            saveChunk(input, chunkWrite.tmpFile, chunkWrite.expectedBytes)
        } catch (_: IOException) {
            chunkWrite.tmpFile.delete()
            return false
        }
        if (got != chunkWrite.expectedBytes) {
            chunkWrite.tmpFile.delete()
            writeJsonResponse(out, 400, errorJson("short chunk"), false)
            return false
        }
        // If the session directory was deleted while the body streamed, meta is null and the temp
        // file is discarded instead of being moved.
        store.run {
            synchronized(storeLock) {
                val dir = File(rootDir, session)
                val meta = UploadCache.readMeta(dir)
                if (meta == null) {
                    chunkWrite.tmpFile.delete()
                    return@run
                }
                val partFile = File(dir, String.format("c%08d.part", index))
                // If the first rename fails, an existing part is deleted and the rename retried,
                // with a copy as the last resort. A later upload of the same index therefore
                // replaces the earlier part.
                val moved = chunkWrite.tmpFile.renameTo(partFile)
                if (!moved) {
                    partFile.delete()
                    if (!chunkWrite.tmpFile.renameTo(partFile)) {
                        FileUtils.copyFile(chunkWrite.tmpFile, partFile)
                        chunkWrite.tmpFile.delete()
                    }
                }
                val received = UploadCache.scanChunks(dir, meta)
                val prev = statuses[session] ?: UploadState(
                    session,
                    meta.repoId,
                    meta.dir,
                    meta.name,
                    meta.size,
                    meta.totalChunks
                )
                putUpload(
                    prev.copy(
                        receivedBytes = UploadCache.receivedBytesOf(meta, received),
                        receivedChunks = received.size,
                        status = "uploading",
                        updatedAt = System.currentTimeMillis(),
                    )
                )
            }
        }
        // The reply reports the session's total receivedBytes, falling back to this chunk's length
        // when no status entry exists.
        val latest = store.run { synchronized(storeLock) { statuses[session] } }
        writeJsonResponse(
            out, 200,
            JSONObject()
                .put("ok", true)
                .put("received", latest?.receivedBytes ?: got),
            keepAlive,
        )
        return true
    }

    /**
     * Rebuilds the list of present chunks from disk without changing any status; an invalid or
     * unknown session gives 404.
     */
    fun uploadStatus(
        request: HttpRequest,
        out: BufferedOutputStream,
        keepAlive: Boolean,
    ) {
        val session = request.query["session"] ?: throw RequestException("session required")
        val statusArr = store.run {
            var result: UploadSession? = null
            // The lock is taken only for a well-formed id; otherwise result stays null.
            if (isValidSession(session)) synchronized(storeLock) {
                val dir = File(rootDir, session)
                val meta = UploadCache.readMeta(dir)
                if (meta != null) {
                    result = UploadSession(
                        session,
                        meta,
                        UploadCache.scanChunks(dir, meta),
                    )
                }
            }
            result
        }
        val status = statusArr
        if (status == null) {
            writeJsonResponse(out, 404, errorJson("session not found"), keepAlive)
            return
        }
        writeJsonResponse(
            out, 200,
            JSONObject()
                .put("chunkSize", status.meta.chunkSize)
                .put("totalChunks", status.meta.totalChunks)
                .put("size", status.meta.size)
                .put("received", JSONArray(status.received.sorted())),
            keepAlive,
        )
    }

    /**
     * Under storeLock, decides whether every part is present. Assembly then runs outside storeLock
     * while holding lock, so chunk handlers can still take storeLock during a long copy.
     */
    fun completeUpload(
        request: HttpRequest,
        input: BufferedInputStream,
        out: BufferedOutputStream,
        keepAlive: Boolean,
    ) {
        val body = readJsonBody(request, input)
        val session = body.optString("session", "").takeIf { isValidSession(it) }
            ?: throw RequestException("bad session")
        val planResult = store.run {
            // The explicit type argument is needed because the block yields either MissingInfo or
            // AssemblyPlan; return@run null means no meta exists.
            synchronized<Any?>(storeLock) {
                val dir = File(rootDir, session)
                val meta = UploadCache.readMeta(dir) ?: return@run null
                val received = UploadCache.scanChunks(dir, meta)
                // For example, totalChunks 3 with parts 0 and 2 present gives missing [1] and a
                // 409 reply.
                if (received.size < meta.totalChunks) {
                    val missing = (0 until meta.totalChunks).filterTo(ArrayList()) { it !in received }
                    return@run MissingInfo(meta, missing)
                }
                // Parts are listed by index, and that order is the order of concatenation.
                val parts = (0 until meta.totalChunks).map {
                    File(
                        dir,
                        String.format("c%08d.part", it)
                    )
                }
                AssemblyPlan(meta, parts)
            }
        }

        val plan = planResult
        if (plan == null) {
            writeJsonResponse(out, 404, errorJson("session not found"), keepAlive)
            return
        }
        when (plan) {
            is MissingInfo -> {
                writeJsonResponse(
                    out,
                    409,
                    errorJson("missing chunks").put("missing", JSONArray(plan.missing)),
                    keepAlive,
                )
                return
            }

            is AssemblyPlan -> {
                store.run {
                    synchronized(storeLock) {
                        // The status becomes "assembling" only if an entry already exists.
                        val prev = statuses[session] ?: return@run
                        putUpload(prev.copy(status = "assembling", updatedAt = System.currentTimeMillis()))
                    }
                }
                try {
                    // A deleted repo or an unresolvable root becomes an IOException. The general
                    // catch below turns it into a 500 with that message and records it through
                    // setError.
                    val repo = findRepo(plan.meta.repoId) ?: throw IOException("漫画库已不存在")
                    val root = context.loadFontFromUri(Uri.parse(repo.uri)) ?: throw IOException("漫画库不可访问")
                    val written = synchronized(lock) {
                        val target = context.resolveOrCreatePath(root, plan.meta.dir)
                            ?: throw IOException("目标目录创建失败")
                        // Creating the target and copying the parts both run under lock, the same
                        // monitor used by makeDirectory and removeEntry.
                        val doc = context.createFileReplacing(target, plan.meta.name)
                        val bytes = context.copyFilesToDocument(doc, plan.parts)
                        // The size check is skipped when size is 0, in which case the part list is
                        // empty.
                        if (plan.meta.size > 0 && bytes != plan.meta.size) {
                            throw IOException("合并后大小不符（$bytes/${plan.meta.size}）")
                        }
                        bytes
                    }
                    // Staging is cleared only after a successful write; the failure paths below
                    // call setError instead.
                    store.clearSession(session)
                    // Emits the repo id on the shared events flow after a successful write.
                    WifiImportServer.events.tryEmit(plan.meta.repoId)
                    writeJsonResponse(
                        out, 200,
                        JSONObject()
                            .put("ok", true)
                            .put("path", if (plan.meta.dir.isEmpty()) plan.meta.name else "${plan.meta.dir}/${plan.meta.name}")
                            .put("size", written),
                        keepAlive,
                    )
                } catch (e: SecurityException) {
                    // SecurityException is caught ahead of the general Exception and answered with
                    // 403.
                    store.setError(session, "无写权限")
                    writeJsonResponse(out, 403, errorJson("无写权限——请在 App 内重新授权该漫画库"), keepAlive)
                } catch (e: Exception) {
                    Log.w(TAG, "assemble failed: $e")
                    store.setError(session, e.message ?: "合并失败")
                    writeJsonResponse(out, 500, errorJson(e.message ?: "合并失败"), keepAlive)
                }
                return
            }
        }
    }

    /**
     * Deletes the session's staging directory and marks any known status "cancelled"; it replies
     * ok even when nothing existed.
     */
    fun cancelUpload(
        request: HttpRequest,
        input: BufferedInputStream,
        out: BufferedOutputStream,
        keepAlive: Boolean,
    ) {
        val body = readJsonBody(request, input)
        val session = body.optString("session", "").takeIf { isValidSession(it) }
            ?: throw RequestException("bad session")
        store.run {
            synchronized(storeLock) {
                FileUtils.deleteRecursively(File(rootDir, session))
                statuses[session]?.let { putUpload(it.copy(status = "cancelled", updatedAt = System.currentTimeMillis())) }
            }
        }
        writeJsonResponse(out, 200, JSONObject().put("ok", true), keepAlive)
    }

    fun listEntries(
        request: HttpRequest,
        out: BufferedOutputStream,
        keepAlive: Boolean,
    ) {
        // A missing or non-numeric repo parameter becomes a 400.
        val repoId = request.query["repo"]?.toLongOrNull() ?: throw RequestException("repo required")
        val path = PathSanitizing.sanitizeRelativePath(request.query["path"]) ?: throw RequestException("bad path")
        val repo = findRepo(repoId)
        if (repo == null) {
            writeJsonResponse(out, 404, errorJson("repo not found"), keepAlive)
            return
        }
        // A null root is answered with 503.
        val root = context.loadFontFromUri(Uri.parse(repo.uri))
        if (root == null) {
            writeJsonResponse(out, 503, errorJson("仓库不可访问（权限失效）"), keepAlive)
            return
        }
        // An empty sanitized path means the repo root itself.
        val dir = if (path.isEmpty()) root else context.resolveExistingPath(root, path)
        if (dir == null) {
            writeJsonResponse(out, 404, errorJson("目录不存在"), keepAlive)
            return
        }
        // Drops nameless entries and names starting with ".wifi-probe". Sorting puts directories
        // first (false sorts before true for !isDir), then orders by lowercased name. For example,
        // file "b.zip", dir "Z" and file "A.cbz" list as Z, A.cbz, b.zip.
        val entries = context.listChildren(dir)
            .filter { !it.name.isNullOrEmpty() && !it.name.startsWith(".wifi-probe") }
            .sortedWith(compareBy<FontEntry> { !it.isDir }.thenBy { it.name?.lowercase() })
        val entriesArr = JSONArray()
        for (entry in entries) {
            entriesArr.put(
                JSONObject()
                    .put("name", entry.name)
                    .put("dir", entry.isDir)
                    .put("size", entry.size)
                    .put("mtime", entry.mtime)
            )
        }
        writeJsonResponse(
            out, 200,
            JSONObject()
                .put("path", path)
                .put("entries", entriesArr),
            keepAlive,
        )
    }

    /**
     * Resolves the parent directory the same way listEntries does, then creates the child under
     * lock. IOException gives 400, SecurityException gives 403, and any other exception reaches
     * handleRequest as a 500.
     */
    fun makeDirectory(
        request: HttpRequest,
        input: BufferedInputStream,
        out: BufferedOutputStream,
        keepAlive: Boolean,
    ) {
        val body = readJsonBody(request, input)
        val repoId = body.optLong("repo", -1L)
        val path = PathSanitizing.sanitizeRelativePath(body.optString("path", "")) ?: throw RequestException("bad path")
        val name = PathSanitizing.sanitizeFileName(body.optString("name", null)) ?: throw RequestException("bad name")
        val repo = findRepo(repoId)
        if (repo == null) {
            writeJsonResponse(out, 404, errorJson("repo not found"), keepAlive)
            return
        }
        val root = context.loadFontFromUri(Uri.parse(repo.uri))
        if (root == null) {
            writeJsonResponse(out, 503, errorJson("仓库不可访问"), keepAlive)
            return
        }
        val dir = if (path.isEmpty()) root else context.resolveExistingPath(root, path)
        if (dir == null) {
            writeJsonResponse(out, 404, errorJson("目录不存在"), keepAlive)
            return
        }
        try {
            synchronized(lock) { context.createDirectoryIfAbsent(dir, name) }
            writeJsonResponse(out, 200, JSONObject().put("ok", true), keepAlive)
        } catch (e: IOException) {
            writeJsonResponse(out, 400, errorJson(e.message ?: "创建失败"), keepAlive)
        } catch (e: SecurityException) {
            writeJsonResponse(out, 403, errorJson("无写权限——请在 App 内重新授权该漫画库"), keepAlive)
        }
    }

    /**
     * Resolving the parent, finding the child and deleting it all happen inside one hold of lock.
     * A missing child, or a false result from deleteTree, leads to 404.
     */
    fun removeEntry(
        request: HttpRequest,
        input: BufferedInputStream,
        out: BufferedOutputStream,
        keepAlive: Boolean,
    ) {
        val body = readJsonBody(request, input)
        val repoId = body.optLong("repo", -1L)
        val dirPath = PathSanitizing.sanitizeRelativePath(body.optString("path", "")) ?: throw RequestException("bad path")
        val name = PathSanitizing.sanitizeFileName(body.optString("name", null)) ?: throw RequestException("bad name")
        val repo = findRepo(repoId)
        if (repo == null) {
            writeJsonResponse(out, 404, errorJson("repo not found"), keepAlive)
            return
        }
        val root = context.loadFontFromUri(Uri.parse(repo.uri))
        if (root == null) {
            writeJsonResponse(out, 503, errorJson("仓库不可访问"), keepAlive)
            return
        }
        try {
            val removed = synchronized(lock) {
                val parent = if (dirPath.isEmpty()) root
                else context.resolveExistingPath(root, dirPath) ?: throw IOException("目录不存在: $dirPath")
                val target = context.findChild(parent, name) ?: return@synchronized false
                context.deleteTree(Uri.parse(target.uri))
            }
            if (!removed) {
                writeJsonResponse(out, 404, errorJson("不存在: $name"), keepAlive)
                return
            }
            // The repo id is emitted only after a successful removal.
            WifiImportServer.events.tryEmit(repoId)
            writeJsonResponse(out, 200, JSONObject().put("ok", true), keepAlive)
        } catch (e: SecurityException) {
            writeJsonResponse(out, 403, errorJson("无写权限——请在 App 内重新授权该漫画库"), keepAlive)
        } catch (e: Exception) {
            Log.w(TAG, "remove failed: $e")
            writeJsonResponse(out, 500, errorJson(e.message ?: "删除失败"), keepAlive)
        }
    }

    /**
     * runBlocking blocks the calling connection thread until the DAO lookup completes; handlers
     * pass -1 when the body has no repo field.
     */
    fun findRepo(id: Long?): RepoEntity? {
        return runBlocking { applicationRepo.byId(id) }
    }

    /**
     * Returns true when the connection may carry another request. It returns false for unknown
     * paths, failures in uploadChunk, and any exception, and those replies use Connection: close.
     */
    fun handleRequest(
        request: HttpRequest,
        input: BufferedInputStream,
        out: BufferedOutputStream,
        keepAlive: Boolean,
    ): Boolean {
        val path = request.path
        try {
            val method = request.method
            // The index page is served only for GET; other methods on these paths fall through to
            // the 404 branch.
            if (method == "GET" && (path == "/" || path == "/index.html")) {
                writeRawResponse(out, 200, "OK", CT_HTML, loadIndexPage(), keepAlive)
                return true
            }
            when (path) {
                "/api/info" -> {
                    // requireMethod throws RequestException, which the catch below answers with
                    // 400.
                    requireMethod(method == "GET")
                    sendInfo(out, keepAlive)
                    return true
                }

                "/api/list" -> {
                    requireMethod(method == "GET")
                    listEntries(request, out, keepAlive)
                    return true
                }

                "/api/mkdir" -> {
                    requireMethod(method == "POST")
                    makeDirectory(request, input, out, keepAlive)
                    return true
                }

                "/api/upload/init" -> {
                    requireMethod(method == "POST")
                    initUpload(request, input, out, keepAlive)
                    return true
                }

                "/api/upload/chunk" -> {
                    requireMethod(method == "POST")
                    return uploadChunk(request, input, out, keepAlive)
                }

                "/api/upload/status" -> {
                    requireMethod(method == "GET")
                    uploadStatus(request, out, keepAlive)
                    return true
                }

                "/api/upload/complete" -> {
                    requireMethod(method == "POST")
                    completeUpload(request, input, out, keepAlive)
                    return true
                }

                "/api/upload/cancel" -> {
                    requireMethod(method == "POST")
                    cancelUpload(request, input, out, keepAlive)
                    return true
                }

                "/api/remove" -> {
                    requireMethod(method == "POST")
                    removeEntry(request, input, out, keepAlive)
                    return true
                }

                else -> {
                    writeJsonResponse(out, 404, errorJson("not found"), false)
                    return false
                }
            }
        } catch (e: RequestException) {
            // RequestException is caught first. Anything else, including a JSONException from a
            // malformed body or an IOException from the stream, becomes a 500.
            writeJsonResponse(out, 400, errorJson(e.message ?: "bad request"), false)
        } catch (e: Exception) {
            Log.w(TAG, "route $path failed: $e")
            writeJsonResponse(out, 500, errorJson(e.message ?: "internal error"), false)
        }
        return false
    }

    companion object {
        /**
         * Covers every status the handlers send; any other code gets the text "Unknown".
         */
        @JvmField
        val STATUS_TEXTS: Map<Int, String> = mapOf(
            200 to "OK",
            400 to "Bad Request",
            403 to "Forbidden",
            404 to "Not Found",
            409 to "Conflict",
            500 to "Internal Server Error",
            503 to "Service Unavailable",
        )
        private const val CT_HTML = "text/html; charset=utf-8"

        private const val CT_JSON = "application/json; charset=utf-8"

        private const val TAG = "WifiImport"

        /**
         * The 4 MiB chunk length is stored in each session's meta and reported by the info
         * endpoint.
         */
        private const val CHUNK_SIZE = 4194304

        /**
         * The limit applies to the header block including its terminator; going past it makes
         * readHeaderBlock return null.
         */
        private const val MAX_HEADER_BYTES = 32768

        /**
         * Request bodies for JSON endpoints are capped at 256 KiB.
         */
        private const val MAX_JSON_BODY_BYTES = 262144L

        /** 最后四个字节为 "\r\n\r\n" 时的滚动值 */
        private const val HEADER_END = 0x0D0A0D0A

        /**
         * Reads one byte at a time so nothing past the terminator is consumed from input. Shifting
         * last4 left by 8 pushes the oldest byte out of the Int, keeping only the last four.
         * Returns null on EOF or an oversized block, and strips the terminator: "GET /
         * HTTP/1.1\r\n\r\n" yields "GET / HTTP/1.1".
         */
        @JvmStatic
        fun readHeaderBlock(input: BufferedInputStream): ByteArray? {
            val buf = ByteArrayOutputStream(512)
            var last4 = 0
            while (true) {
                val b = input.read()
                if (b < 0) return null
                buf.write(b)
                if (buf.size() > MAX_HEADER_BYTES) return null
                last4 = (last4 shl 8) or b
                if (buf.size() >= 4 && last4 == HEADER_END) break
            }
            val bytes = buf.toByteArray()
            return bytes.copyOf(bytes.size - 4)
        }

        /**
         * 把 [input] 接下来的 [expected] 字节写入 [dest]。
         * 返回实际写入字节数；EOF 提前抛 [IOException]。
         */
        @JvmStatic
        fun saveChunk(
            input: BufferedInputStream,
            dest: File,
            expected: Long,
        ): Long {
            val buf = ByteArray(65536)
            var received = 0L
            BufferedOutputStream(dest.outputStream()).use { out ->
                while (received < expected) {
                    // Each read asks for at most 64 KiB and never more than what remains, so bytes
                    // of a following request stay in input.
                    val want = minOf(buf.size.toLong(), expected - received).toInt()
                    val n = input.read(buf, 0, want)
                    if (n < 0) throw IOException("unexpected EOF at $received/$expected")
                    out.write(buf, 0, n)
                    received += n
                }
            }
            return received
        }

        @JvmStatic
        fun writeRawResponse(
            out: BufferedOutputStream,
            status: Int,
            statusText: String,
            type: String,
            body: ByteArray,
            keepAlive: Boolean,
        ) {
            // Content-Length is the body's byte count; the header text is encoded as ISO-8859-1.
            val head = "HTTP/1.1 $status $statusText\r\n" +
                    "Content-Type: $type\r\n" +
                    "Content-Length: ${body.size}\r\n" +
                    "Cache-Control: no-store\r\n" +
                    "Connection: ${if (keepAlive) "keep-alive" else "close"}\r\n\r\n"
            out.write(head.toByteArray(Charsets.ISO_8859_1))
            out.write(body)
            out.flush()
        }

        @JvmStatic
        fun writeJsonResponse(
            out: BufferedOutputStream,
            status: Int,
            json: JSONObject,
            keepAlive: Boolean,
        ) {
            val statusText = STATUS_TEXTS[status] ?: "Unknown"
            // The body is encoded as UTF-8 before sizing, so non-ASCII messages are counted in
            // bytes.
            val body = json.toString().toByteArray(Charsets.UTF_8)
            writeRawResponse(out, status, statusText, CT_JSON, body, keepAlive)
        }

        @JvmStatic
        fun errorJson(message: String): JSONObject {
            return JSONObject().put("error", message)
        }

        @JvmStatic
        fun readJsonBody(
            request: HttpRequest,
            input: BufferedInputStream,
        ): JSONObject {
            // A missing Content-Length becomes a 400 through RequestException.
            val len = request.headers["content-length"]?.toLongOrNull()
                ?: throw RequestException("content-length required")
            // A length outside 0..262144 is rejected. A length of 0 passes this check but fails
            // the empty-body check below.
            if (len !in 0..MAX_JSON_BODY_BYTES) {
                throw RequestException("body too large")
            }
            val bytes = ByteArray(len.toInt())
            var off = 0
            // Loops until exactly len bytes are read, since a single read may return fewer.
            while (off < bytes.size) {
                val n = input.read(bytes, off, bytes.size - off)
                if (n < 0) throw IOException("body truncated")
                off += n
            }
            val text = String(bytes, Charsets.UTF_8)
            if (text.isEmpty()) throw RequestException("empty body")
            // Malformed JSON throws JSONException here, which handleRequest reports as 500.
            return JSONObject(text)
        }

        @JvmStatic
        fun requireMethod(ok: Boolean) {
            if (!ok) throw RequestException("method not allowed")
        }
    }
}
