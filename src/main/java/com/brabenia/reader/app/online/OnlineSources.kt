/*
 * Caches parsed BookSource objects by id for the life of the process. get returns a cached entry,
 * or loads the row and parses its json.
 */
package com.brabenia.reader.app.online

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import unnamed.getSourceById
import java.util.concurrent.ConcurrentHashMap

/**
 * 进程内图源缓存，按 id 缓存解析后的 BookSource。
 */
object OnlineSources {

    private val cache = ConcurrentHashMap<Long, BookSource>()

    /** 加载指定图源；找不到或解析失败返回 null */
    suspend fun get(ctx: Context, id: Long): BookSource? {
        cache[id]?.let { return it }
        val row = AppDatabase.baseMigration.getInstance(ctx).onlineSourceDao().getSourceById(id) ?: return null
        // Missing rows and json that fails to parse are never cached, so each call queries the
        // database again.
        val parsed = BookSource.parse(row.json) ?: return null
        cache[id] = parsed
        return parsed
    }

    fun invalidate(id: Long) { cache.remove(id) }
    fun invalidateAll() { cache.clear() }
}
