/*
 * Builds an online book source from a source JSON object. parse reads fixed keys with optString,
 * rejects entries whose name or URL is blank, and turns the multi-line find rule into FindCategory
 * entries through parseFind. The object derives a site root from sourceUrl and a user agent that
 * falls back to a desktop default. expandUrl fills the page and keyword placeholders of a search
 * URL template.
 */
package com.brabenia.reader.app.online

import java.net.URI
import java.net.URLEncoder
import org.json.JSONObject

/**
 * 在线书源：从书源 JSON 中取出的名称、地址和各项规则。
 *
 * [sourceUrl] 是书源地址，[baseUrl] 由它得出。
 */
class BookSource(
    val name: String,
    val sourceUrl: String,
    val groupLabel: String,
    val userAgent: String,
    val enabled: Boolean,
    // 搜索规则：URL（可含 searchPage/searchKey 占位）+ 结果列表 + 各字段规则
    val ruleSearchUrl: String,
    val ruleSearchList: String,
    val ruleSearchName: String,
    val ruleSearchCoverUrl: String,
    val ruleSearchNoteUrl: String,
    // 发现入口（来自 "标题::url" 每行一条的规则）
    val findCategories: List<FindCategory>,
    // 详情
    val ruleBookName: String,
    val ruleCoverUrl: String,
    val ruleIntroduce: String,
    // 目录
    val ruleChapterList: String,
    val ruleChapterName: String,
    val ruleContentUrl: String,
    // 正文
    val ruleBookContent: String,
) {
    data class FindCategory(val title: String, val url: String)

    /** 站点根地址（scheme://host[:port]/）；sourceUrl 解析失败时就用 sourceUrl 本身。 */
    val baseUrl: String = runCatching {
        /**
         * URI.getPort returns -1 when no port is written, so the colon part appears only for an
         * explicit port. A syntax error throws, and runCatching then falls back to sourceUrl.
         */
        val u = URI(sourceUrl)
        "${u.scheme}://${u.host}${if (u.port > 0) ":${u.port}" else ""}/"
    }.getOrDefault(sourceUrl)

    /** 书源没配 UA 时用 [DEFAULT_UA]。 */
    val effectiveUa = userAgent.ifBlank { DEFAULT_UA }

    /** 把 searchUrl 的占位符换成具体页码/关键字（关键字 URL 编码）。 */
    fun expandUrl(template: String, page: Int, key: String = ""): String {
        // Every occurrence of each placeholder is replaced. The page goes in first, so the
        // inserted keyword is never rescanned for the page placeholder. A page below 1 is clamped,
        // so page 0 or -3 both become "1".
        return template
            .replace("searchPage", if (page < 1) "1" else "$page")
            .replace("searchKey", encodeQuery(key))
    }

    companion object {
        // 默认 UA：桌面 Chrome
        const val DEFAULT_UA =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"

        /** 从书源 JSON 抽出能用的字段；名称或地址为空、或 JSON 不合法时返回 null。 */
        fun parse(json: String): BookSource? = runCatching {
            // A malformed string makes JSONObject throw; runCatching turns that into a null
            // result. optString gives an empty string for missing keys, so absent rules become
            // empty strings.
            val o = JSONObject(json)
            val name = o.optString("bookSourceName")
            val url = o.optString("bookSourceUrl")
            // The lambda is inline, so this return exits parse itself with null.
            if (name.isBlank() || url.isBlank()) return null
            BookSource(
                name = name,
                sourceUrl = url,
                groupLabel = o.optString("bookSourceGroup"),
                userAgent = o.optString("httpUserAgent"),
                enabled = o.optBoolean("enable", true),
                ruleSearchUrl = o.optString("ruleSearchUrl"),
                ruleSearchList = o.optString("ruleSearchList"),
                ruleSearchName = o.optString("ruleSearchName"),
                ruleSearchCoverUrl = o.optString("ruleSearchCoverUrl"),
                ruleSearchNoteUrl = o.optString("ruleSearchNoteUrl"),
                findCategories = parseFind(o.optString("ruleFindUrl")),
                ruleBookName = o.optString("ruleBookName"),
                ruleCoverUrl = o.optString("ruleCoverUrl"),
                ruleIntroduce = o.optString("ruleIntroduce"),
                ruleChapterList = o.optString("ruleChapterList"),
                ruleChapterName = o.optString("ruleChapterName"),
                ruleContentUrl = o.optString("ruleContentUrl"),
                ruleBookContent = o.optString("ruleBookContent"),
            )
        }.getOrNull()

        /**
         * Form-style encoding, so a space becomes '+' and non-ASCII characters become UTF-8
         * percent escapes.
         */
        private fun encodeQuery(key: String): String = URLEncoder.encode(key, "UTF-8")

        /**
         * 解析发现规则：每行一条 "标题::url"。
         * 没有 "::"、标题为空或 url 为空的行跳过。
         */
        fun parseFind(rule: String): List<FindCategory> {
            val out = mutableListOf<FindCategory>()
            // Lines are split on '\n' only; a trailing '\r' is removed by the trim below.
            for (raw in rule.split('\n')) {
                val line = raw.trim()
                val sep = line.indexOf("::")
                // sep < 0 means no separator and sep == 0 means an empty title; sep == length - 2
                // means "::" ends the line, so the url is empty. For example "Hot::/rank" has sep
                // 3 and length 10, so it is kept, while "Hot::" has sep 3 == 5 - 2 and is skipped.
                // Because the line is trimmed first, neither part can be empty after its own trim.
                if (sep <= 0 || sep == line.length - 2) continue
                out += FindCategory(
                    title = line.substring(0, sep).trim(),
                    url = line.substring(sep + 2).trim(),
                )
            }
            return out
        }
    }
}
