/*
 * Keeps each book's offline cache in app-private storage: one directory per book holding a JSON
 * manifest of its chapters and the rendered page images as WebP files. All paths start from
 * bookCacheDir, and savePage and pageFile use the same "%03d_%04d.webp" name inside the directory
 * from FileManager.pageDirName, so the two must be changed together. Writes of the manifest and of
 * pages go to a ".part" file first and are then renamed, falling back to copy and delete when the
 * rename fails. clearCache and cacheSize act on the whole book directory at once.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.statics.FileUtils

/** 缓存存放处：{filesDir}/sr_cache/{sha1(bookId) 前12位}/{manifest.json | p/{由 fingerprint 与 paramKey 得出的目录}/{ch}_{page}.webp} */
object CacheStore {
    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its other children.
     */
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** bookId 取 sha1 十六进制前 12 位，防止目录名过长 */
    fun bookCacheDir(context: Context, bookId: String): File {
        val baseCacheDir: File = File(context.filesDir, "sr_cache")
        val dig = MessageDigest.getInstance("SHA-1")
            .digest(bookId.toByteArray(Charsets.UTF_8))
        // Java's formatter renders a negative Byte as its unsigned value, so -1 gives "ff". SHA-1
        // yields 20 bytes (40 hex chars), and take(12) keeps the first 6 bytes.
        val name = dig.joinToString("") { b ->
            "%02x".format(b)
        }.take(12)
        return File(baseCacheDir, name)
    }

    fun readManifest(ctx: Context, bookId: String): SrManifest? {
        val manifestFile = File(bookCacheDir(ctx, bookId), "manifest.json")
        // A missing manifest, or a directory with that name, returns null instead of throwing.
        if (!manifestFile.isFile) return null

        return SrManifestSerializer.parse(FileUtils.readText(manifestFile))
    }

    @Throws(IOException::class, JSONException::class)
    fun writeManifest(ctx: Context, m: SrManifest) {
        // mkdirs creates the book directory on the first write, and its result is ignored.
        val dir = bookCacheDir(ctx, m.bookId).apply { mkdirs() }
        val tmp = File(dir, "manifest.json.part")
        val dst = File(dir, "manifest.json")
        val arr = JSONArray()
        val fileList = m.queue
        for (c in m.chapters) {
            arr.put(
                JSONObject().put("index", c.index).put("title", c.title).put(
                    "pages",
                    c.pages
                ).put("done", c.done).put("digest", c.digest)
            )
        }
        val json = JSONObject()
        // The version field is fixed at 1.
        json.put("v", 1)
            .put("bookId", m.bookId)
            .put("fingerprint", m.fingerprint)
            .put("paramKey", m.paramKey)
            .put("digest", m.digest)
            .put("createdAt", m.createdAt)
        // These keys are written only when set: modelId when non-empty, cap when zero or more (so
        // a cap of -1 is omitted), and queue when non-empty.
        if (m.modelId.isNotEmpty()) json.put("modelId", m.modelId)
        if (m.cap >= 0) json.put("cap", m.cap)
        if (fileList.isNotEmpty()) json.put("queue", JSONArray(fileList))
        json.put("chapters", arr)
        // The whole JSON goes to the .part file first, so a write that stops partway leaves the
        // previous manifest.json untouched.
        FileUtils.writeText(tmp, json.toString())
        if (!tmp.renameTo(dst)) {
            FileUtils.copyFile(tmp, dst)
            tmp.delete()
        }
    }

    /** 单页 webp 写入：先写 .part 再改名；失败时返回 0。 */
    @JvmStatic
    fun savePage(
        ctx: Context, bookId: String, fingerprint: String, paramKey: String,
        ch: Int, page: Int, bmp: Bitmap
    ): Long {
        // Only ARGB_8888 bitmaps are stored; any other config returns 0 without writing, the same
        // value a failure gives.
        if (bmp.config != Bitmap.Config.ARGB_8888) return 0L
        // runCatching turns any exception from mkdirs, the stream, compress or the copy into a
        // result of 0.
        return runCatching {
            val pDir = File(File(bookCacheDir(ctx, bookId), "p"), FileManager.pageDirName(fingerprint, paramKey))
                .apply { mkdirs() }
            // For example, chapter 5 page 12 gives "005_0012.webp".
            val f = File(pDir, "%03d_%04d.webp".format(ch, page))
            val tmp = File(pDir, "${f.name}.part")
            FileOutputStream(tmp).use { out -> bmp.compress(Bitmap.CompressFormat.WEBP, 90, out) }
            if (!tmp.renameTo(f)) {
                FileUtils.copyFile(tmp, f)
                tmp.delete()
            }
            // On success the result is the final file's size in bytes.
            f.length()
        }.getOrDefault(0L)
    }

    /**
     * A zero-length file counts as absent, so an empty leftover does not mark a page as cached.
     */
    fun hasPage(ctx: Context, bookId: String, fp: String, paramKey: String, ch: Int, p: Int) =
        pageFile(ctx, bookId, fp, paramKey, ch, p).let { it.isFile && it.length() > 0L }

    /**
     * Builds the same path savePage writes to, without touching the disk.
     */
    fun pageFile(ctx: Context, bookId: String, fp: String, paramKey: String, ch: Int, p: Int) =
        File(File(File(bookCacheDir(ctx, bookId), "p"), FileManager.pageDirName(fp, paramKey)),
            "%03d_%04d.webp".format(ch, p))

    /** Drops everything cached for [bookId]: its manifest and every rendered page. */
    fun clearCache(ctx: Context, bookId: String) {
        bookCacheDir(ctx, bookId).deleteRecursively()
    }

    /**
     * Returns 0 when the directory is missing. The sum includes the manifest and any leftover
     * .part files.
     */
    fun cacheSize(ctx: Context, bookId: String): Long =
        bookCacheDir(ctx, bookId).takeIf { it.isDirectory }?.walk()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}
