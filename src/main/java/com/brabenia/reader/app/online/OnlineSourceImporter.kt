package com.brabenia.reader.app.online

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONArray
import org.json.JSONObject
import unnamed.OnlineSource
import unnamed.findOnlineSource
import unnamed.insert
import unnamed.updateSource

/**
 * 在线书源导入器。支持两种来源：
 *   1) JSON 文本（单个对象或数组，支持标准 bookSourceName / bookSourceUrl 字段）
 *   2) HTTP(S) URL，拉取后按 JSON 处理
 *
 * 按 sourceUrl 匹配已有图源：不存在则新增，
 * 已存在则更新名称、分组和 json 字段。
 */
object OnlineSourceImporter {

    class ImportFail(msg: String) : Exception(msg)

    data class Result(val added: Int, val updated: Int)

    /** 顶层调度：识别字符串是 URL 还是 JSON，分别处理 */
    suspend fun importText(ctx: Context, text: String): Result {
        val t = text.trim()
        return if (t.startsWith("http://") || t.startsWith("https://")) {
            importUrl(ctx, t)
        } else {
            importJson(ctx, t)
        }
    }

    /** 通过 JSON 字符串全量导入；返回新增/覆盖条数 */
    suspend fun importJson(ctx: Context, json: String): Result {
        val items = parseJsonArray(json)
        // This is also reached when the JSON is well formed but BookSource.parse rejects every
        // object.
        if (items.isEmpty()) throw ImportFail("没有可导入的图源（JSON 缺少 bookSourceName/Url 或格式错误）")
        val q = AppDatabase.baseMigration.getInstance(ctx).onlineSourceDao()
        var added = 0
        var updated = 0
        // One timestamp is shared by every row inserted in this batch.
        val now = System.currentTimeMillis()
        for ((source, raw) in items) {
            val existed = q.findOnlineSource(source.sourceUrl)
            if (existed == null) {
                q.insert(OnlineSource(
                    id = 0,
                    sourceUrl = source.sourceUrl,
                    name = source.name,
                    groupLabel = source.groupLabel,
                    json = raw,
                    enabled = source.enabled,
                    addedAt = now
                ))
                added++
            } else {
                // 保留已有记录的 id、地址、启用状态和创建时间
                q.updateSource(OnlineSource(
                    id = existed.id,
                    sourceUrl = existed.sourceUrl,
                    name = source.name,
                    groupLabel = source.groupLabel,
                    json = raw,
                    enabled = existed.enabled,
                    addedAt = existed.addedAt
                ))
                updated++
            }
        }
        // Cached entries were parsed from the old json, so they are dropped once rows are written.
        OnlineSources.invalidateAll()
        return Result(added, updated)
    }

    /** 通过 URL 拉取 JSON 后导入 */
    suspend fun importUrl(ctx: Context, url: String): Result {
        val text = try {
            OnlineHttp.getText(
                url,
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown as is, so the generic catch below cannot turn it into an
            // ImportFail.
            throw e
        } catch (e: Exception) {
            throw ImportFail("下载失败：${e.message}")
        }
        return importJson(ctx, text)
    }

    private fun parseJsonArray(text: String): List<Pair<BookSource, String>> {
        val t = text.trim()
        val arr = mutableListOf<JSONObject>()
        try {
            // A leading "[" selects array mode. If any element is not an object, getJSONObject
            // throws and the whole import fails.
            if (t.startsWith("[")) {
                val ja = JSONArray(t)
                for (i in 0 until ja.length()) arr.add(ja.getJSONObject(i))
            } else {
                arr.add(JSONObject(t))
            }
        } catch (e: Throwable) {
            // Every error thrown while parsing becomes ImportFail.
            throw ImportFail("JSON 解析失败：${e.message}")
        }
        return arr.mapNotNull { obj ->
            val raw = obj.toString()
            BookSource.parse(raw)?.let { it to raw }
        }
    }
}
