/*
 * Evaluates book-source rule strings against HTML or against items produced earlier. evalList
 * turns an element rule into RuleItems, either by running JS or by CSS matching on the parsed
 * page. evalString, evalUrl and evalUrlResult unwrap one such item and run a pipe-separated chain
 * in which each segment is CSS, CSS followed by JS, or pure JS. The only shared state is the
 * source, whose baseUrl and sourceUrl feed HTML parsing, JS bindings and URL resolution.
 */
package com.brabenia.reader.app.online

import java.net.URI
import org.json.JSONObject
import unnamed.JsoupChecks as Checks
import unnamed.ElementSelectors
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import unnamed.NodeStreams
import unnamed.SelectorParser
import org.jsoup.select.resetForMatching

/**
 * 书源规则引擎。
 *
 * ─── 已支持的规则语法 ─────────────────────────────────
 *  <selector>[@attr]             CSS 选择器取文本/属性（text/html/all/src 等）
 *  @js:<code>                    JS 脚本（result/baseUrl/src/java/cookie 绑定），返回 String 或 List
 *  <链>|<备链>                    | 候补链：首条取到非空即用
 *  -前缀                         去掉 `-` 后按原规则求值，列表结果倒序（仅 evalList）
 *
 *  复合形态：`A@js:code`（CSS 取 result 再 JS）、纯 `@js:`。
 *  JS 注入：`result`/`baseUrl`/`src`/`cookie`/`java`。
 */
class RuleEngine(private val source: BookSource) {

    /**
     * evalList yields these items, and unwrapItem turns them back into an Element, a String or a
     * Map for single-value rules.
     */
    sealed interface RuleItem {
        data class Css(val el: Element) : RuleItem
        data class Text(val s: String) : RuleItem
        /** 结构化对象（JS 返回的 map）。 */
        data class Obj(val map: Map<String, Any?>) : RuleItem
    }

    // ── 对外：列表 / 单值 / URL ─────────────────────

    /**
     * 求节点列表：element = "选择器[@属性]" 或 "@js:..."。
     * 兼容 `-` 前缀：剥离 `-` 后应用原规则。
     */
    fun evalList(element: String?, html: String): List<RuleItem> {
        if (element.isNullOrBlank()) return emptyList()
        if (element.startsWith(JS_PREFIX)) {
            // substring(4) drops the four-character JS_PREFIX, and the JS sees the raw html as
            // result.
            val r = JsBridge.INSTANCE.eval(element.substring(4), baseBindings(html))
            return when (r) {
                is List<*> -> r.map { toItem(it) }
                // List entries go through toItem, so a null entry becomes an empty Text instead of
                // being dropped.
                null -> emptyList()
                else -> listOf(toItem(r))
            }
        }
        // `-` 前缀：strip 后应用原规则；最终结果倒序
        val negated = element.startsWith("-")
        val element0 = if (negated) element.substring(1) else element
        // Parsing with baseUrl lets absUrl resolve relative links below.
        val el = Jsoup.parse(html, source.baseUrl)
        // "CSS_SEL@attr" → 选匹配元素全部属性值（src/href/content 等）
        val lst: List<RuleItem> = if ('@' in element0) {
            // This splits at the first '@', so "img@data-src" gives selector "img" and extractor
            // "data-src".
            val sel = element0.substringBefore('@', element0)
            val xt = element0.substringAfter('@', element0)
            val mm = ElementSelectors.findMatchingEntities(sel, el)
            // mapNotNull drops matches whose text or attribute is blank, but html and all are kept
            // even when empty.
            mm.mapNotNull { m ->
                when (xt) {
                    "text" -> m.text().takeIf { it.isNotBlank() }?.let { RuleItem.Text(it) }
                    "html" -> RuleItem.Text(m.html())
                    "all" -> RuleItem.Text(m.outerHtml())
                    "src", "href", "content", "data-src", "data-original" ->
                        (m.absUrl(xt).ifBlank { m.attr(xt) }).takeIf { it.isNotBlank() }?.let { RuleItem.Text(it) }
                    else -> m.attr(xt).takeIf { it.isNotBlank() }?.let { RuleItem.Text(it) }
                }
            }
        } else {
            // Without '@', whole elements are kept so later single-value rules can run relative to
            // each one.
            ElementSelectors.findMatchingEntities(element0, el).map { RuleItem.Css(it) }
        }
        // A `-` prefix reverses the list (a read-only reversed view).
        if (negated) return lst.asReversed()
        return lst
    }

    /** 单值求值：按顶层 `|` 切多候，首条取到非空即用；括号 `[]` 内的 `|` 不动。结果 trim，空 → null。 */
    fun evalString(rule: String?, item: Any?): String? {
        if (rule.isNullOrBlank()) return null
        val node = if (item is RuleItem) unwrapItem(item) else item
        // Whitespace-only results are trimmed to empty and then reported as null.
        val v = evalChain(rule, node)?.trim()
        return if (!v.isNullOrEmpty()) v else null
    }

    private fun evalChain(rule: String, root: Any?): String? {
        // For "h1@text|title@text", the second segment runs only if the first gives a null or
        // blank value.
        for (raw in rule.splitTopPipes()) {
            val v = evalSegment(raw.trim(), root)
            if (!v.isNullOrBlank()) return v
        }
        return null
    }

    private fun evalSegment(rule: String, root: Any?): String? {
        // `CSS@js:code` 或纯 `@js:code`
        val sep = rule.indexOf(JS_PREFIX)
        if (sep >= 0) {
            val cssPart = rule.substring(0, sep).trim()
            val jsPart = rule.substring(sep + 4)
            // If a CSS part is present but yields null, the JS is skipped, so "a@href@js:..."
            // hands the JS the href string.
            val cur = if (cssPart.isNotEmpty()) evalCssLike(cssPart, root) ?: return null else root
            return JsBridge.INSTANCE.asString(JsBridge.INSTANCE.eval(jsPart, baseBindings(cur)))
        }
        // 纯 CSS
        return evalCssLike(rule, root)
    }

    private fun evalCssLike(css: String, root: Any?): String? {
        if (css.isEmpty()) return null
        // Only Element and String roots are supported, and a String is reparsed as HTML; Obj maps
        // and any other type give null.
        return when (root) {
            is Element -> evalCssOn(css, root)
            is String -> {
                val el = Jsoup.parse(root, source.baseUrl)
                evalCssOn(css, el)
            }
            else -> null
        }
    }

    private fun evalCssOn(css: String, el: Element): String? {
        if (css == "text") return el.text().takeIf { it.isNotBlank() }
        // A single identifier such as "href" is read as an attribute of the current element
        // instead of as a selector.
        if (css.matches(ATTR_NAME)) return el.attr(css).takeIf { it.isNotBlank() }
        val sel = css.substringBefore('@', css)
        // When there is no '@', the extractor defaults to text, so "span.title" yields the text of
        // the first match.
        val xt = css.substringAfter('@', "text")
        // 选择器非空时取第一个匹配的子孙元素，否则直接用当前元素
        val m = if (sel.isNotBlank()) {
            Checks.requireNotEmpty(sel)
            // The selector is compiled on every call, and matching is checked relative to el as
            // the root; the first hit wins, and no hit gives null.
            val fb = SelectorParser.compileOrThrow(sel).apply { resetForMatching() }
            NodeStreams.descendants(el, Element::class.java)
                .filter { fb.matches(el, it) }
                .findFirst().orElse(null)
                ?: return null
        } else el
        // html and all may return empty strings, while the other extractors turn blank into null.
        return when (xt) {
            "text" -> m.text().takeIf { it.isNotBlank() }
            "html" -> m.html()
            "all" -> m.outerHtml()
            "src", "href", "content", "data-src", "data-original" ->
                m.absUrl(xt).ifBlank { m.attr(xt) }.takeIf { it.isNotBlank() }
            else -> m.attr(xt).takeIf { it.isNotBlank() }
        }
    }

    private fun baseBindings(result: Any?): Map<String, Any?> = mapOf(
        "result" to result,
        "baseUrl" to source.baseUrl,
        "src" to source.sourceUrl,
        "java" to JsJavaBridge(source),
        "cookie" to JsCookieStub.INSTANCE
    )

    private fun unwrapItem(item: RuleItem): Any = when (item) {
        is RuleItem.Css -> item.el
        is RuleItem.Text -> item.s
        is RuleItem.Obj -> item.map
    }

    /**
     * Integral doubles print without a fraction, so 3.0 becomes "3" while 2.5 stays "2.5".
     */
    private fun stringify(v: Any): String =
        if (v is String) v else if (v is Double) { if (v == v.toLong().toDouble()) v.toLong().toString() else v.toString() } else v.toString()

    private fun toItem(v: Any?): RuleItem = when (v) {
        null -> RuleItem.Text("")
        is Map<*, *> -> RuleItem.Obj(
            v.entries.associate { (k, vv) -> k.toString() to vv }
        )
        is Element -> RuleItem.Css(v)
        else -> RuleItem.Text(stringify(v))
    }

    /** 求值后转为绝对 URL（空 → null）。 */
    fun evalUrl(rule: String?, item: Any?): String? = evalString(rule, item)?.let(::absolutize)

    // ── URL + `@Header:{JSON}` 后缀展开 ─

    /** evalUrl 的扩展：返回 (绝对 URL, 解析出的 headers map)。无 `@Header:{...}` 后缀时 headers 为空。 */
    data class UrlResult(val url: String, val headers: Map<String, String> = emptyMap())

    /**
     * 求 URL 并展开 `@Header:{JSON}` 后缀。
     */
    fun evalUrlResult(rule: String?, item: Any?): UrlResult? {
        if (rule.isNullOrBlank()) return null
        val (cleanRule, headers) = extractHeader(rule)
        val node = if (item is RuleItem) unwrapItem(item) else item
        val v = evalChain(cleanRule, node)?.trim()
        if (!v.isNullOrEmpty()) {
            return UrlResult(absolutize(v), headers)
        }
        return null
    }

    /** 规则后缀 `@Header:{JSON}` → (去掉后缀的规则, headers)。无后缀时返回原规则 + 空；JSON 解析失败时 headers 为空。 */
    private fun extractHeader(rule: String): Pair<String, Map<String, String>> {
        // For rule "/s?q=1@Header:{\"Referer\":\"x\"}", the clean rule is "/s?q=1" and the headers
        // are Referer→x.
        val m = HEADER_SUFFIX.find(rule) ?: return rule to emptyMap()
        // If the JSON is malformed, the rule is still stripped of its suffix and the headers fall
        // back to empty.
        val headers = runCatching {
            val obj = JSONObject(m.groupValues[1])
            obj.keys().asSequence().associateWith { obj.optString(it) }
        }.getOrNull() ?: emptyMap()
        return rule.removeRange(m.range).toString() to headers
    }

    fun absolutize(url: String): String = runCatching {
        // Spaces become %20 before resolving; with a baseUrl ending in "/book/1", "2" resolves to
        // ".../book/2", and any URI exception returns the input unchanged.
        URI(source.baseUrl).resolve(url.replace(" ", "%20")).toString()
    }.getOrDefault(url)

    /** `|` 候补：按括号深度切分，`[]` 内的 `|` 不当作分隔。 */
    internal fun String.splitTopPipes(): List<String> {
        val result = mutableListOf<String>()
        val cur = StringBuilder()
        // Tracks bracket depth, clamped at zero on a stray ']', so "a[x|y]|b" splits into "a[x|y]"
        // and "b".
        var depth = 0
        for (c in this) {
            when (c) {
                '[' -> { depth++; cur.append(c) }
                ']' -> { depth = maxOf(0, depth - 1); cur.append(c) }
                '|' -> if (depth == 0) { result += cur.toString(); cur.setLength(0) } else cur.append(c)
                else -> cur.append(c)
            }
        }
        // The last piece is always added, so a rule with no pipes gives one segment and a trailing
        // pipe gives an empty one, which evaluates to null.
        result += cur.toString()
        return result
    }

    companion object {
        private const val JS_PREFIX = "@js:"
        private val HEADER_SUFFIX = Regex("@Header:(\\{.*\\})\\s*\$", RegexOption.DOT_MATCHES_ALL)
        /**
         * Requires a leading letter followed by letters, digits or hyphens, so "data-src" matches
         * and "a.b" does not.
         */
        private val ATTR_NAME = Regex("^[a-zA-Z][a-zA-Z0-9-]*$")
    }
}
