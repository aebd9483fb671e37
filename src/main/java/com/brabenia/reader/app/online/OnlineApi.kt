/*
 * Fetches pages over OnlineHttp and extracts book lists, book details, chapter lists and page
 * image URLs by evaluating the BookSource rules with a RuleEngine. Search and browse both feed
 * their HTML into parseEntries. Detail and chapters read HTML through fetchDetailHtml, which keeps
 * it in a companion map shared by every instance and locked on that map. pages strips an optional
 * trailing @Header block from the content rule before evaluating it, and returns those headers
 * alongside the image URLs.
 */
package com.brabenia.reader.app.online

import java.io.UnsupportedEncodingException
import org.json.JSONObject

/**
 * 联网入口：搜索 / 浏览 / 详情 / 目录章节 / 正文图片，全部走规则引擎。
 * 封面 url/header 原样透出。
 */
class OnlineApi(private val source: BookSource) {

    private val engine = RuleEngine(source)

    // 详情页 HTML 的 LRU 缓存，详情与目录共用，所有实例共享。
    private val htmlCache = detailHtmlCache

    private fun fetchDetailHtml(url: String): String {
        // The check and the fetch both run under the lock, so a slow request blocks every other
        // cache user. Even a plain get must hold the lock, because the access-ordered map reorders
        // entries on reads.
        synchronized(htmlCache) {
            return htmlCache[url] ?: OnlineHttp.getText(url, source.effectiveUa, source.baseUrl).also {
                htmlCache[url] = it
            }
        }
    }

    /** 清空详情页 HTML 缓存。 */
    fun clearCache() { synchronized(htmlCache) { htmlCache.clear() } }

    @Throws(UnsupportedEncodingException::class)
    fun search(keyword: String, page: Int): List<OnlineBookEntry>? {
        // Returning null marks a source that has no search rule, which callers can tell apart from
        // a search that found nothing.
        if (source.ruleSearchUrl.isBlank()) return null
        val url = source.expandUrl(source.ruleSearchUrl, page, keyword)
        return parseEntries(OnlineHttp.getText(url, source.effectiveUa, source.baseUrl))
    }

    @Throws(UnsupportedEncodingException::class)
    fun browse(exploreUrl: String, page: Int): List<OnlineBookEntry> {
        val url = source.expandUrl(exploreUrl, page)
        val html = OnlineHttp.getText(url, source.effectiveUa, source.baseUrl)
        return parseEntries(html)
    }

    private fun parseEntries(html: String): List<OnlineBookEntry> {
        val items = engine.evalList(source.ruleSearchList, html)
        // An item is dropped when it has no name or no detail URL. A missing cover becomes an
        // empty URL with no headers.
        return items.mapNotNull { it ->
            val name = engine.evalString(source.ruleSearchName, it) ?: return@mapNotNull null
            val cover = engine.evalUrlResult(source.ruleSearchCoverUrl, it)
            val noteUrl = engine.evalUrlResult(source.ruleSearchNoteUrl, it) ?: return@mapNotNull null
            OnlineBookEntry(
                title = name,
                coverUrl = cover?.url ?: "",
                detailUrl = noteUrl.url,
                coverHeaders = cover?.headers ?: emptyMap(),
            )
        }
    }

    fun detail(noteUrl: String): OnlineBookDetail {
        val html = fetchDetailHtml(noteUrl)
        val cover = engine.evalUrlResult(source.ruleCoverUrl, html)
        return OnlineBookDetail(
            name = engine.evalString(source.ruleBookName, html) ?: "",
            coverUrl = cover?.url ?: "",
            introduce = engine.evalString(source.ruleIntroduce, html) ?: "",
            coverHeaders = cover?.headers ?: emptyMap(),
        )
    }

    fun chapters(tocUrl: String): List<OnlineChapter> {
        val html = fetchDetailHtml(tocUrl)
        val items = engine.evalList(source.ruleChapterList, html)
        // The index is taken before any item is dropped, so indices can have gaps: with items 0, 1
        // and 2 where item 1 has no name, the chapters keep indices 0 and 2.
        var i = 0
        return items.mapNotNull {
            val idx = i++
            val name = engine.evalString(source.ruleChapterName, it) ?: run {
                // 章节名取不到时回退取 Obj 的 "title" 字段
                val obj = it as? RuleEngine.RuleItem.Obj
                obj?.map?.get("title")?.toString()
            } ?: return@mapNotNull null
            // 空规则按 "url" 取；仍取不到时回退取 Obj 的 "url" 字段
            val rawUrl = source.ruleContentUrl.ifBlank { "url" }
            // The fallback builds a UrlResult from only the absolutized string, so that chapter
            // carries no extra headers.
            val urlResult = engine.evalUrlResult(rawUrl, it)
                ?: (it as? RuleEngine.RuleItem.Obj)?.map?.get("url")?.toString()
                    ?.let { s -> RuleEngine.UrlResult(engine.absolutize(s)) }
                ?: return@mapNotNull null
            OnlineChapter(index = idx, title = name, url = urlResult.url, headers = urlResult.headers)
        }
    }

    fun pages(contentUrl: String, headers: Map<String, String> = emptyMap()): OnlinePageImages {
        // The chapter's headers apply to this page request only. Headers parsed from the rule are
        // returned for the image requests.
        val html = OnlineHttp.getText(contentUrl, source.effectiveUa, source.baseUrl, headers)
        // 正文规则末尾可带 @Header:{...}，先剥离得到取法与图片请求头
        val (rule, parsedHeader) = splitContentHeader(source.ruleBookContent)
        val elements = engine.evalList(rule, html)
        val urls = elements.mapNotNull {
            when (it) {
                // CSS 元素取 src 属性
                is RuleEngine.RuleItem.Css -> engine.evalUrl("src", it)
                // 文本项本身即图片地址，空白跳过
                is RuleEngine.RuleItem.Text -> if (it.s.isBlank()) null else it.s
                is RuleEngine.RuleItem.Obj -> it.map["url"]?.toString()?.takeIf { s -> s.isNotBlank() }
            }
        }
        return OnlinePageImages(urls, parsedHeader)
    }

    /** 剥离正文规则末尾的 @Header:{...} 块，得到取法与请求头；JSON 解析失败时请求头为空。 */
    private fun splitContentHeader(ruleRaw: String): Pair<String, Map<String, String>> {
        // When there is no trailing block, the rule is used unchanged and no headers are added.
        val m = HEADER_RE.find(ruleRaw) ?: return ruleRaw to emptyMap()
        val headers = runCatching {
            val o = JSONObject(m.groupValues[1])
            buildMap { o.keys().asSequence().forEach { k -> put(k, o.optString(k)) } }
        }.getOrElse { emptyMap() }
        // For example, a rule of img@Header:{"Referer":"x"} yields the rule img and the headers
        // Referer to x.
        return ruleRaw.replaceRange(m.range, "") to headers
    }

    companion object {
        // 规则末尾的 @Header:{...}（可跨行）
        private val HEADER_RE = Regex("@Header:(\\{.*\\})\\s*$", RegexOption.DOT_MATCHES_ALL)

        // accessOrder=true 按访问顺序淘汰最久未读，最多 8 条；所有实例共享。
        private val detailHtmlCache = object : LinkedHashMap<String, String>(16, 0.75f, true) {
            // This runs after each insert: once the map reaches nine entries, the least recently
            // accessed one is removed, so at most 8 pages stay cached.
            override fun removeEldestEntry(eldest: Map.Entry<String, String>): Boolean = size > 8
        }
    }
}
