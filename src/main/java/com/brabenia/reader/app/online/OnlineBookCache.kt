/*
 * Stores online book details and search or category result pages as small JSON files in one
 * app-private folder, and reads them back. The write side maps each entry to short keys tagged
 * with version 1, confirms the target file stays inside the folder, writes it, then trims the
 * folder. The read side reverses this and returns null for a missing file, a path outside the
 * folder, a version other than 1, or any parse error. Reads return stale data as well, and each
 * entry's isStale lets the caller decide whether to refetch.
 */
package com.brabenia.reader.app.online

import android.content.Context
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * 在线书籍本地缓存(1 天过期)。
 * - 详情缓存:<filesDir>/online_cache/<key>.json(简介 / 封面 / 全量章节,含每章 header)
 * - 列表缓存:<filesDir>/online_cache/<key>.json(搜索 / 分类某页的少量条目,含分页元数据)
 */
object OnlineBookCache {

    /** 1 天。 */
    const val STALE_MS = 24L * 60 * 60 * 1000

    /**
     * Cached detail of one book: its text fields, cover headers and the full chapter list with
     * each chapter's own headers.
     */
    data class Entry(
        val name: String,
        val coverUrl: String,
        val introduce: String,
        val coverHeaders: Map<String, String> = emptyMap(),
        val chapters: List<OnlineChapter>,
        val cachedAt: Long
    ) {
        /**
         * Uses a strict comparison, so an entry cached exactly 24 hours ago is still fresh. An
         * entry without a stored "at" reads back with cachedAt 0 and is always stale.
         */
        val isStale: Boolean get() = System.currentTimeMillis() - cachedAt > STALE_MS
    }

    /** 搜索 / 分类某一页的缓存结果。 */
    data class ListEntry(
        val entries: List<OnlineBookEntry>,
        val endReached: Boolean,
        val nextPage: Int,
        val cachedAt: Long
    ) {
        val isStale: Boolean get() = System.currentTimeMillis() - cachedAt > STALE_MS
    }

    /**
     * mkdirs runs on every call, so the first write works even before the folder exists.
     */
    private fun dir(context: Context): File = File(context.filesDir, "online_cache").apply { mkdirs() }

    private fun file(context: Context, sourceUrl: String): File =
        File(dir(context), "$sourceUrl.json")

    /**
     * Resolves both paths canonically, so a key holding ".." or separators cannot reach files
     * outside the folder. The folder itself does not count as inside. Any exception yields false.
     */
    private fun isInside(folder: File, f: File): Boolean = runCatching {
        f.canonicalFile.toPath().startsWith(folder.canonicalFile.toPath()) &&
            f.canonicalFile != folder.canonicalFile
    }.getOrDefault(false)

    /**
     * Detail files and list files share the folder, so this limit covers both kinds together.
     */
    private const val MAX_ENTRIES = 200

    /** 列表缓存的 key:按「源 + 分类 / 查询」区分。 */
    fun listKey(sourceKey: Long, group: String?, kw: String): String =
        "list-$sourceKey-" + OnlineDocument.sha1(group ?: "search:$kw")

    fun readList(context: Context, key: String): ListEntry? {
        val d = dir(context)
        val f = File(d, "$key.json")
        if (!isInside(d, f)) return null
        if (!f.exists()) return null
        return runCatching {
            val obj = JSONObject(f.readText())
            // Because runCatching is inline, this return exits readList itself with null.
            if (obj.optInt("v") != 1) return null
            val ja = obj.optJSONArray("e") ?: JSONArray()
            // Drops rows that lack a title or a detail URL. The cover may be empty.
            val entries = (0 until ja.length()).mapNotNull {
                val o = ja.getJSONObject(it)
                val title = o.optString("t"); val u = o.optString("d")
                if (title.isBlank() || u.isBlank()) null
                else OnlineBookEntry(title, o.optString("c"), u)
            }
            // A page with no usable rows counts as a cache miss. A stored next of 0, or none at
            // all, becomes 1.
            if (entries.isEmpty()) null
            else ListEntry(entries, obj.optBoolean("end"), obj.optInt("next", 1).coerceAtLeast(1),
                obj.optLong("at"))
        }.getOrNull()
    }

    fun writeList(context: Context, key: String, entry: ListEntry) {
        runCatching {
            val d = dir(context)
            val obj = JSONObject().put("v", 1).put("end", entry.endReached)
                .put("next", entry.nextPage).put("at", entry.cachedAt)
            val ja = JSONArray()
            entry.entries.forEach {
                ja.put(JSONObject().put("t", it.title).put("c", it.coverUrl).put("d", it.detailUrl))
            }
            obj.put("e", ja)
            val target = File(d, "$key.json")
            // Skips the write without any error when the key would leave the folder.
            if (!isInside(d, target)) return@runCatching
            target.writeText(obj.toString())
            // Trimming runs after the write, so the new file counts toward the limit and is the
            // newest one.
            trim(d)
        }
    }

    fun read(context: Context, sourceUrl: String): Entry? {
        val f = file(context, sourceUrl)
        if (!isInside(dir(context), f)) return null
        if (!f.exists()) return null
        return runCatching {
            val obj = JSONObject(f.readText())
            if (obj.optInt("v") != 1) return null
            val arr = obj.optJSONArray("chapters") ?: JSONArray()
            // Chapters are numbered before filtering and renumbered after it. If chapter 1 of 0..2
            // has a blank URL, the remaining two become 0 and 1.
            val chapters = (0 until arr.length()).map {
                val o = arr.getJSONObject(it)
                OnlineChapter(it, o.optString("t"), o.optString("u"), o.readHeaders())
            }
                .filter { it.title.isNotBlank() && it.url.isNotBlank() }
                .mapIndexed { index, chapter -> chapter.copy(index = index) }
            Entry(
                name = obj.optString("n"),
                coverUrl = obj.optString("c"),
                introduce = obj.optString("i"),
                coverHeaders = obj.readHeaders("ch2"),
                chapters = chapters,
                cachedAt = obj.optLong("at")
            )
        }.getOrNull()
    }

    /** 只保留最近 [MAX_ENTRIES] 个缓存文件(按修改时间), 避免无限累积。 */
    private fun trim(folder: File) {
        // A null listing, such as after an I/O error, leaves the folder untouched.
        val files = folder.listFiles() ?: return
        if (files.size <= MAX_ENTRIES) return
        // With 205 files, the 5 oldest by modification time are deleted. A failed delete is
        // ignored.
        files.sortedBy { it.lastModified() }.take(files.size - MAX_ENTRIES)
            .forEach { runCatching { it.delete() } }
    }

    fun write(context: Context, sourceUrl: String, entry: Entry) {
        runCatching {
            val d = dir(context)
            val obj = JSONObject()
                .put("v", 1)
                .put("n", entry.name)
                .put("c", entry.coverUrl)
                .put("i", entry.introduce)
                .put("ch2", entry.coverHeaders.writeHeaders())
                .put("at", entry.cachedAt)
            val arr = JSONArray()
            entry.chapters.forEach {
                arr.put(JSONObject().put("t", it.title).put("u", it.url)
                    .put("h", it.headers.writeHeaders()))
            }
            obj.put("chapters", arr)
            val target = File(d, "$sourceUrl.json")
            if (!isInside(d, target)) return@runCatching
            target.writeText(obj.toString())
            trim(d)
        }
    }

    /**
     * Chapters keep their headers under "h" and the cover headers sit under "ch2". A missing or
     * unreadable object gives an empty map.
     */
    private fun JSONObject.readHeaders(key: String = "h"): Map<String, String> = runCatching {
        val headers = optJSONObject(key) ?: return emptyMap()
        // Each value is read with optString, so non-string JSON values come back as their string
        // form.
        headers.keys().asSequence().associateWith(headers::optString)
    }.getOrDefault(emptyMap())

    private fun Map<String, String>.writeHeaders(): JSONObject {
        val headers = JSONObject()
        forEach { (key, value) -> headers.put(key, value) }
        return headers
    }
}
